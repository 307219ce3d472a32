package com.ixrevan.sns.internal.core.presentation.form

/** Gives the current value of each form item. */
interface FormStateProvider {
    fun getValueFor(sectionId: String, itemId: String): String
}
