package o5

import kotlinx.coroutines.flow.MutableStateFlow

/** A mutable state flow. */
class c0_2<T>(private val mutableFlow: MutableStateFlow<T>) : v0_2<T>(mutableFlow) {
    /** Sets the value. */
    fun o(value: T) {
        mutableFlow.value = value
    }
}
