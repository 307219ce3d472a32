package o5

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/** A read-only state flow. */
open class v0_2<T>(val flow: StateFlow<T>) {
    val value: T get() = flow.value

    /** The next value collected; a state flow always has one, so this is the value in place now. */
    suspend fun n(): T = flow.first()
}
