/*
 * Caches one value of type T in a StateFlow of DataResult that starts empty and is filled by the
 * updater. Readers call getAsResult or getOrThrow, which refresh when forced or when no data is
 * held. refresh guards the shared updateJob with a mutex, so concurrent callers wait on one
 * running update instead of starting several. update and clear write the state directly.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataKeeper<T, P>(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val updater: suspend (P?, T?) -> T,
    private val tag: String,
) {

    private val mutex = Mutex()
    private var updateJob: Job? = null

    private val mutableState: MutableStateFlow<DataResult<T>> = MutableStateFlow(DataResult.Empty<T>())
    val state: StateFlow<DataResult<T>> = mutableState

    suspend fun getAsResult(force: Boolean, params: P? = null) =
        if (force || !state.value.isLoaded()) {
            Logger.debug(tag, "DataKeeper $tag getAsResult, need to refresh, force=$force")
            refresh(params)
            // StateFlow.first returns the current value at once, so after refresh has joined the
            // job this is the newest result.
            state.first()
        } else state.value

    suspend fun getOrThrow(force: Boolean, params: P? = null): T {
        if (!force) {
            // Cached data is returned without a refresh, and null data falls through to a refresh.
            state.value.dataOrNull()?.let { return it }
        }
        Logger.debug(tag, "DataKeeper $tag getOrThrow, need to refresh, force=$force")
        refresh(params)
        return state.first().dataOrThrow()
    }

    // Starts a new update unless one is still running, then waits for the current update to finish.
    suspend fun refresh(params: P? = null) = mutex.withLock {
        // The join in also runs after the lock is released, so later callers can take the lock and
        // wait on this same job.
        if (updateJob?.isActive == true) Logger.debug(tag, "DataKeeper $tag refresh: waiting for existing update job to finish") else {
            when {
                // This is true when no job exists yet or the last one has finished.
                updateJob?.isCompleted != false -> {
                    Logger.debug(tag, "DataKeeper $tag Updating ...")
                    updateJob = refreshInternal(params)
                }
                else -> {
                    Logger.debug(tag, "DataKeeper $tag refresh: waiting for existing update job to finish")
                }
            }
        }
    }.also { updateJob?.join() }

    fun refreshInternal(params: P?): Job = scope.launch(dispatcher) {
        // The previous data goes to the updater and into the failure result, so a failed update
        // keeps what was cached.
        val oldValue = state.value.dataOrNull()
        try {
            updater(params, oldValue).run {
                mutableState.value = DataResult.success(this)
            }
            Logger.debug(tag, "DataKeeper $tag Updated")
        } catch (e: Throwable) {
            Logger.error(tag, "DataKeeper $tag Updating failed: ${e.message}")
            mutableState.value = DataResult.failure(oldValue, e)
        }
    }

    /**
     * A running update that finishes later replaces this value.
     */
    fun update(value: T) {
        Logger.debug(tag, "DataKeeper $tag Update")

        mutableState.value = DataResult.success(value)
    }

    suspend fun refreshIfEmpty() {
        if (!state.value.isLoaded()) {
            Logger.debug(tag, "DataKeeper $tag refreshIfEmpty, refreshing")
            refresh()
        } else Logger.debug(tag, "DataKeeper $tag refreshIfEmpty, no need to refresh")
    }

    fun clear() {
        Logger.debug(tag, "DataKeeper $tag Cleared")
        mutableState.value = DataResult.Empty()
    }
}
