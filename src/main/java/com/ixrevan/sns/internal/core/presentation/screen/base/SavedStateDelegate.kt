package com.ixrevan.sns.internal.core.presentation.screen.base

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A property kept in the saved-state handle under key; default is stored there on first read. */
class SavedStateDelegate<T : Any>(
    private val handle: SavedStateHandle,
    private val key: String,
    private val default: T,
) : ReadOnlyProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        handle.get<T>(key) ?: default.also { handle[key] = it }
}
