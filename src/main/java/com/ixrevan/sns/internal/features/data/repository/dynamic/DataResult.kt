/*
 * Three-way load result. dataOrNull returns any held value, including the previous value kept by
 * Failure, while dataOrThrow rethrows Failure's error and throws IllegalStateException on Empty.
 * isLoaded is true for both Success and Failure.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

/** What a DataKeeper holds: nothing yet, a value, or an error next to the previous value. */
sealed class DataResult<T> {
    class Empty<T> : DataResult<T>()

    data class Success<T>(val data: T) : DataResult<T>()

    data class Failure<T>(val data: T?, val error: Throwable) : DataResult<T>()

    fun isLoaded(): Boolean = this !is Empty

    fun dataOrNull(): T? = when (this) {
        is Success -> data
        is Failure -> data
        is Empty -> null
    }

    fun dataOrThrow(): T = when (this) {
        is Success -> data
        is Failure -> throw error
        is Empty -> throw IllegalStateException("No data loaded")
    }

    companion object {
        fun <T> success(data: T): DataResult<T> = Success(data)

        fun <T> failure(data: T?, error: Throwable): DataResult<T> = Failure(data, error)
    }
}
