/*
 * Reads the exit survey option ids from the common repository and builds the survey's choice
 * field, whose section and item id are both exit_survey. Each (id, text) pair becomes one option,
 * in list order.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

class ExitSurvey(private val serviceLocator: ServiceLocator) {

    fun getOptions(): List<String> = serviceLocator.commonRepository.exitSurveyOptions

    /** One choice field titled title, with options as (id, text) pairs. */
    fun createField(title: String?, options: List<Pair<String, String>>): FormItem =
        FormItem(
            sectionId = "exit_survey",
            item = FormItem.Item("exit_survey", title),
            options = options.map { FormItem.Item(it.first, it.second) },
        )
}
