package o5

import kotlinx.coroutines.flow.MutableStateFlow

object k0_2 {
    /** A mutable state flow holding initial. */
    fun <T> c(initial: T): c0_2<T> = c0_2(MutableStateFlow(initial))
}
