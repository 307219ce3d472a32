/*
 * Holds two nullable hint texts for an eID NFC scan screen and exposes them read-only.
 * setScanningState switches the texts, and collectors of the flows see the changes.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SNSEidMainViewModel(
    appServices: AppServices,
) : BaseViewModel<Nothing, Nothing>(appServices) {

    /**
     * Both hints stay null until setScanningState is first called.
     */
    private val scanningHintFlow = MutableStateFlow<String?>(null)

    private val searchHintFlow = MutableStateFlow<String?>(null)

    val scanningHint: StateFlow<String?> get() = scanningHintFlow
    val searchHint: StateFlow<String?> get() = searchHintFlow

    /**
     * With false, the scanning hint shows the searching text and the search hint is cleared. With
     * true, only the scanning hint changes, and any search hint is kept.
     */
    fun setScanningState(scanning: Boolean) {
        // The updates run in a coroutine, so they may land after this call returns.
        viewModelScope.launch {
            if (!scanning) {
                scanningHintFlow.value = getString("sns_eid_nfcScan_hint_searching")
                searchHintFlow.value = null
            } else {
                scanningHintFlow.value = getString("sns_eid_nfcScan_hint_scanning")
            }
        }
    }
}
