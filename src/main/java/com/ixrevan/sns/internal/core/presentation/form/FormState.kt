/*
 * Immutable snapshot of a form: page index, items, optional error and display options.
 */
package com.ixrevan.sns.internal.core.presentation.form

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

data class FormState(val page: Int, val items: List<FormItem>, val error: String?, val options: FormOptions)
