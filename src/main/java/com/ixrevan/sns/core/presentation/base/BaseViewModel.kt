/*
 * Base for screen view models, built from the two repositories directly or through a
 * ServiceLocator. It exposes error and closeResult state flows and a lazily built screenState
 * flow. Collecting screenState reads the strings from the dynamic repository, passes them to
 * loadOptions, which subclasses override, and keeps the returned flow for later collectors.
 * throwError sets the error at once, and finish sets the close result after an optional delay
 * inside viewModelScope.
 */
package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.core.common.CloseResult
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

abstract class BaseViewModel<Intent : BaseIntent, ViewState : BaseViewState>(
    val commonRepository: CommonRepository,
    val dataRepository: DynamicRepository,
) : ViewModel() {

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.commonRepository, serviceLocator.dataRepository)

    /** The strings the screen starts from. */
    data class InitData(val strings: Map<String, String>?)

    data class ScreenError(val throwable: Throwable, val type: String)

    private val mutableError = MutableStateFlow<ScreenError?>(null)
    val error: StateFlow<ScreenError?> = mutableError

    private val mutableCloseResult = MutableStateFlow<CloseResult?>(null)
    /** Set once the screen finishes. */
    val closeResult: StateFlow<CloseResult?> = mutableCloseResult

    private var loaded: Flow<ViewState>? = null

    /** The screen's states: the first collector loads the strings and hands them to loadOptions, once. */
    val screenState: Flow<ViewState> = flow {
        // Only the flow is cached, so each collector still runs it from the start; if getStrings
        // throws, the exception reaches the collector and loaded stays null, so the next
        // collection tries again.
        val states = loaded ?: loadOptions(InitData(dataRepository.getStrings())).also { loaded = it }
        emitAll(states)
    }

    open fun loadOptions(data: InitData): Flow<ViewState> = emptyFlow()

    open fun handleIntent(intent: Intent) {}

    fun throwError(e: Throwable, type: String) {
        mutableError.value = ScreenError(e, type)
    }

    suspend fun getString(key: String): String? = dataRepository.getString(key)

    fun finish(result: CloseResult, finishDelay: Long = 0) {
        viewModelScope.launch {
            delay(finishDelay)
            mutableCloseResult.value = result
        }
    }
}
