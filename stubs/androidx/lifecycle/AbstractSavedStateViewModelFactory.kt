// Stand-in for androidx.lifecycle.AbstractSavedStateViewModelFactory (Android-only lifecycle-viewmodel-savedstate).
package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner

abstract class AbstractSavedStateViewModelFactory(
    val owner: SavedStateRegistryOwner,
    val defaultArgs: Bundle?,
) : ViewModelProvider.Factory {
    abstract fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T
}
