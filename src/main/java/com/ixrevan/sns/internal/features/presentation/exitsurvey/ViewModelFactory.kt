/*
 * Builds ExitSurveyViewModel instances for a SavedStateRegistryOwner. Each gets the
 * SavedStateHandle supplied by AbstractSavedStateViewModelFactory, plus repositories and a new
 * ExitSurvey taken from the ServiceLocator.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.domain.ExitSurvey

internal class ViewModelFactory(
    owner: SavedStateRegistryOwner,
    val serviceLocator: ServiceLocator,
    val args: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Ignores key and modelClass and always builds an ExitSurveyViewModel; the unchecked cast to T
     * means a request for another class is not caught here.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = ExitSurveyViewModel(
        handle = handle,
        commonRepository = serviceLocator.commonRepository,
        dataRepository = serviceLocator.dataRepository,
        exitSurvey = ExitSurvey(serviceLocator)
    ) as T

}
