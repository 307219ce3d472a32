/*
 * Robolectric tests of the exit survey view model, created through ViewModelFactory over a
 * ServiceLocator. In that locator, a DynamicRepository serves a fixed string map and a
 * CommonRepository lists option IDs. The tests check the shown screen state and option toggling
 * saved in SavedStateHandle under KEY_OPTIONS. They also check that Continue leads to a success
 * state and a close result two seconds later, that Skip closes at once, and the error reported
 * when there are no options. The last test covers the hints of the eID scanning view model, built
 * on the same locator.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.SNSEidMainViewModel
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ExitSurveyViewModelTest {

    /**
     * An unconfined test dispatcher installed as Main runs launched coroutines at once and lets
     * the test move virtual time with advanceTimeBy.
     */
    private val main = UnconfinedTestDispatcher()

    /**
     * Only option IDs a and b have titles here, so an option list of a, b, c is expected to show
     * just those two.
     */
    private val strings = mapOf(
        "sns_exit_survey_title" to "Why leave?",
        "sns_exit_survey_option_a" to "Too long",
        "sns_exit_survey_option_b" to "No document",
        "sns_exit_survey_action_continue" to "Continue",
        "sns_exit_survey_action_skip" to "Skip",
        "sns_exit_survey_thanks" to "Thanks",
        "sns_eid_nfcScan_hint_scanning" to "Scanning",
        "sns_eid_nfcScan_hint_searching" to "Searching",
    )

    /**
     * Both getters throw, so any read of them while the factory creates a model would fail the
     * test.
     */
    private val owner = object : SavedStateRegistryOwner {
        override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        override val savedStateRegistry: SavedStateRegistry get() = throw UnsupportedOperationException()
    }

    @Before
    fun setUp() = Dispatchers.setMain(main)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun locator(options: List<String>): ServiceLocator {
        // getStrings runs once under runBlocking before the locator is returned, so the strings
        // are fetched before any model is created.
        val repository = DynamicRepository(CoroutineScope(SupervisorJob()), Dispatchers.Default) { strings }
        runBlocking { repository.getStrings() }
        return ServiceLocator(CommonRepository(options), repository)
    }

    /**
     * Building a second model over the same handle is how the test checks that saved selections
     * are restored.
     */
    private fun create(locator: ServiceLocator, handle: SavedStateHandle) =
        ViewModelFactory(owner, locator, Bundle()).create("key", ExitSurveyViewModel::class.java, handle)

    @Test
    fun selectsOptionsThenContinueShowsSuccessAndFinishesAfterTwoSeconds() {
        val locator = locator(listOf("a", "b", "c"))
        val handle = SavedStateHandle()
        val model = create(locator, handle)

        val shown = runBlocking { model.screenState.first() }
        assertEquals(ExitSurveyViewModel.ViewState.Showing("Continue", "Skip", false), shown)
        val field = model.optionsState.value.items.single()
        assertEquals("Why leave?", field.item.title)
        assertEquals(listOf("a" to "Too long", "b" to "No document"), field.options.map { it.id to it.title })

        // The toggles turn a on, b on, then b off, which leaves only a selected; that enables the
        // button and is saved as the set {a}.
        model.onOptionToggled(FormItem(field.sectionId, field.options[0]), "true")
        model.onOptionToggled(FormItem(field.sectionId, field.options[1]), "true")
        model.onOptionToggled(FormItem(field.sectionId, field.options[1]), "false")
        assertEquals(ExitSurveyViewModel.ViewState.Showing("Continue", "Skip", true), runBlocking { model.screenState.first() })
        assertEquals("true", model.formStateProvider.getValueFor(field.sectionId, "a"))
        assertEquals(setOf("a"), handle.get<Set<String>>("KEY_OPTIONS"))
        // A new model on the same handle starts with the button enabled, which shows the selection
        // was restored from KEY_OPTIONS.
        assertEquals(true, (runBlocking { create(locator, handle).screenState.first() } as ExitSurveyViewModel.ViewState.Showing).buttonEnabled)

        model.handleIntent(ExitSurveyViewModel.Intent.Continue)
        assertEquals(ExitSurveyViewModel.ViewState.Success("Thanks", setOf("a")), runBlocking { model.screenState.first() })
        // 1999 ms of virtual time is one short of the two-second delay, and the next 2 ms pass it,
        // so the close result appears only then.
        main.scheduler.advanceTimeBy(1999)
        assertNull(model.closeResult.value)
        main.scheduler.advanceTimeBy(2)
        assertNotNull(model.closeResult.value)
    }

    @Test
    fun skipFinishesAtOnce() {
        val model = create(locator(listOf("a", "b")), SavedStateHandle())
        runBlocking { model.screenState.first() }
        model.handleIntent(ExitSurveyViewModel.Intent.Skip)
        assertNotNull(model.closeResult.value)
    }

    @Test
    fun surveyWithoutOptionsReportsUnknownErrorAndShowsNothing() {
        val model = create(locator(emptyList()), SavedStateHandle())
        // toList returning means screenState completes, and with no options it emits nothing
        // before doing so.
        assertEquals(emptyList<ExitSurveyViewModel.ViewState>(), runBlocking { model.screenState.toList() })
        assertEquals("TYPE_UNKNOWN", model.error.value?.type)
        assertEquals(emptyList<FormItem>(), model.optionsState.value.items)
    }

    @Test
    fun eidScanningStateSetsHints() {
        // The eID model takes the same locator and reads its scanning and searching hints from the
        // same string map.
        val model = SNSEidMainViewModel(locator(emptyList()))
        model.setScanningState(true)
        assertEquals("Scanning", model.scanningHint.value)
        model.setScanningState(false)
        assertEquals("Searching", model.scanningHint.value)
        assertNull(model.searchHint.value)
    }
}
