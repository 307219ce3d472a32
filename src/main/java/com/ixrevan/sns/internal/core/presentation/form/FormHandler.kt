package com.ixrevan.sns.internal.core.presentation.form

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import kotlinx.coroutines.flow.MutableStateFlow

/** What a form shown on a screen reads from and reports to. */
interface FormHandler {
    val formStateProvider: FormStateProvider
    val optionsState: MutableStateFlow<FormState>

    fun onOptionToggled(field: FormItem, value: String?)
}
