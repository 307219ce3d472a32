/*
 * Runs an exit-survey screen that shows one form field of toggleable options and closes with a
 * result when the user continues or skips. loadOptions builds that field from ExitSurvey's option
 * ids and localized strings, publishes it through optionsState, and returns viewState, which
 * starts as Loading and becomes Showing. onOptionToggled keeps the chosen ids in a set backed by
 * the SavedStateHandle and enables the button only while at least one is chosen. Continue switches
 * the state to Success with the selection and finishes after a delay, while Skip finishes at once.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseIntent
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.BaseViewState
import com.ixrevan.sns.internal.core.common.CloseResult
import com.ixrevan.sns.internal.core.presentation.form.FormHandler
import com.ixrevan.sns.internal.core.presentation.form.FormOptions
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormStateProvider
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.screen.base.SavedStateDelegate
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.ExitSurvey
import com.ixrevan.sns.internal.log.AppLog
import com.ixrevan.sns.internal.log.logTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

internal class ExitSurveyViewModel(
    handle: SavedStateHandle,
    commonRepository: CommonRepository,
    dataRepository: DynamicRepository,
    private val exitSurvey: ExitSurvey,
) : BaseViewModel<ExitSurveyViewModel.Intent, ExitSurveyViewModel.ViewState>(
    commonRepository = commonRepository,
    dataRepository = dataRepository,
), FormHandler {

    companion object {
        /**
         * Seconds the Success state is given before finishing; onContinue converts it, so 2
         * becomes 2000 ms.
         */
        private const val SUCCESS_DELAY = 2L
    }

    /**
     * Chosen option ids are kept under "KEY_OPTIONS" in the SavedStateHandle; the LinkedHashSet
     * keeps toggle order, which the log lines and the Success state follow.
     */
    private val selectedOptionsDelegate = SavedStateDelegate(handle, "KEY_OPTIONS", LinkedHashSet<String>())
    private val selectedOptions: MutableSet<String> by selectedOptionsDelegate

    /**
     * An option's value reads "true" when its id is in selectedOptions and "false" otherwise,
     * ignoring sectionId; onOptionToggled parses the same strings back with toBoolean.
     */
    override val formStateProvider: FormStateProvider = object : FormStateProvider {
        override fun getValueFor(sectionId: String, itemId: String): String =
            selectedOptions.contains(itemId).toString()
    }

    /**
     * Starts as an empty form until loadOptions replaces it with the single survey field.
     */
    override val optionsState: MutableStateFlow<FormState> =
        MutableStateFlow(FormState(0, emptyList(), null, FormOptions()))

    private val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)

    /**
     * Kept so a repeated Continue cancels the pending launch before starting another.
     */
    private var continueJob: Job? = null

    override fun loadOptions(data: InitData): Flow<ViewState> {
        val options = exitSurvey.getOptions()
        // An empty option list is an error: it is logged, reported through throwError, and an
        // empty flow is returned, so no view state is emitted.
        if (options.isEmpty()) {
            val e = IllegalArgumentException("Exit Survey is enabled but doesn't have any options.")
            AppLog.e(tag = logTag, msg = e.message.orEmpty(), e)
            throwError(e, "TYPE_UNKNOWN")
            return emptyFlow()
        }
        AppLog.v(tag = "ExitSurvey", msg = "Loaded options: ${options.joinToString()}")

        optionsState.update {
            val titleItem = data.strings?.get("sns_exit_survey_title")
            FormState(
                0,
                listOf(
                    exitSurvey.createField(
                        title = titleItem,
                        options = options.mapNotNull {
                            // Options without a string under "sns_exit_survey_option_<id>" are
                            // dropped; for ids [a, b] with only a's string present, the field gets
                            // the single pair (a, text).
                            val optionText = data.strings?.get("sns_exit_survey_option_$it")
                            if (optionText != null) {
                                it to optionText
                            } else {
                                null
                            }
                        }
                    )
                ),
                null,
                FormOptions(),
            )
        }

        viewState.update {
            AppLog.v(tag = "ExitSurvey", msg = "Initial state, selected options: ${selectedOptions.joinToString()}")
            // The button starts enabled when selections were restored, for example one saved id
            // after recreation.
            ViewState.Showing(
                continueText = data.strings?.get("sns_exit_survey_action_continue"),
                skipText = data.strings?.get("sns_exit_survey_action_skip"),
                buttonEnabled = selectedOptions.isNotEmpty(),
            )
        }
        return viewState
    }

    override fun onOptionToggled(field: FormItem, value: String?) {
        val id = field.item.id ?: return
        // A null value changes nothing; "true" in any letter case adds the id, and any other
        // string removes it.
        if (value != null) {
            if (value.toBoolean()) {
                selectedOptions.add(id)
            } else {
                selectedOptions.remove(id)
            }
            (viewState.value as? ViewState.Showing)?.copy(
                buttonEnabled = selectedOptions.isNotEmpty()
            )?.let { newState ->
                AppLog.v(tag = "ExitSurvey", msg = "Updated selected options: ${selectedOptions.joinToString()}")
                // Only a Showing state is republished; in Loading or Success the set still changes
                // but the button state is not updated.
                viewState.update { newState }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Continue -> onContinue()
            Intent.Skip -> onSkip()
        }
    }

    private fun onContinue() {
        AppLog.v(tag = "ExitSurvey", msg = "Clicked continue, selected options: ${selectedOptions.joinToString()}")
        continueJob?.cancel()
        continueJob = viewModelScope.launch {
            viewState.update {
                ViewState.Success(
                    successText = getString("sns_exit_survey_thanks"),
                    selectedOptions = selectedOptions,
                )
            }
            // Closes with a finishDelay of 2000 ms, after the Success state has been set.
            finish(
                result = CloseResult(),
                finishDelay = TimeUnit.SECONDS.toMillis(SUCCESS_DELAY),
            )
        }
    }

    private fun onSkip() {
        AppLog.v(tag = "ExitSurvey", msg = "Clicked skip…")
        // Uses the same CloseResult as Continue but with no Success state and no delay.
        finish(result = CloseResult())
    }

    /**
     * Loading comes before loadOptions, Showing is used while choosing, and Success follows
     * Continue.
     */
    sealed class ViewState : BaseViewState() {
        data class Showing(
            val continueText: String?,
            val skipText: String?,
            val buttonEnabled: Boolean,
        ) : ViewState()

        data class Success(
            val successText: String?,
            val selectedOptions: Set<String>,
        ) : ViewState()

        object Loading : ViewState()
    }

    sealed interface Intent : BaseIntent {
        object Continue : Intent
        object Skip : Intent
    }
}
