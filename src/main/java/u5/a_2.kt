package u5

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A mutex. */
class a_2 {
    private val mutex = Mutex()

    suspend fun <T> withLock(block: suspend () -> T): T = mutex.withLock { block() }
}
