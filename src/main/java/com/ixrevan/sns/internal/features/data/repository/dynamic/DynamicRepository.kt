package com.ixrevan.sns.internal.features.data.repository.dynamic

import l5.v_2
import l5.y_2

/** Keeps the localized strings, loaded by loader on first use, in a DataKeeper. */
class DynamicRepository(scope: y_2, dispatcher: v_2, loader: suspend () -> Map<String, String>) {

    private val strings = DataKeeper<Map<String, String>, Unit>(scope, dispatcher, { _, _ -> loader() }, "strings")

    suspend fun getStrings(): Map<String, String> = strings.getOrThrow(false)

    suspend fun getString(key: String): String? = getStrings()[key]
}
