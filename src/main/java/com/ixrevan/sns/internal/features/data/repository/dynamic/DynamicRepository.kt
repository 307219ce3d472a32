package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Keeps the localized strings, loaded by loader on first use, in a DataKeeper. */
class DynamicRepository(scope: CoroutineScope, dispatcher: CoroutineDispatcher, loader: suspend () -> Map<String, String>) {

    private val strings = DataKeeper<Map<String, String>, Unit>(scope, dispatcher, { _, _ -> loader() }, "strings")

    suspend fun getStrings(): Map<String, String> = strings.getOrThrow(false)

    suspend fun getString(key: String): String? = getStrings()[key]
}
