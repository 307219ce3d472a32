/*
 * Tests DataKeeper's refresh rules using an updater that counts its calls, waits on a gate and can
 * be made to fail. Concurrent reads should share one refresh, and forced reads refresh again. A
 * failure keeps the last data, update bypasses the updater, and clear makes the next
 * refreshIfEmpty fetch again.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

class DataKeeperTest {

    private val calls = AtomicInteger()
    private val gate = CompletableDeferred<Unit>()
    private var failWith: Throwable? = null

    /**
     * The updater receives the previous value as old, so each result nests the one before it; the
     * second call yields "v2 (was v1 (was null))".
     */
    private val keeper = DataKeeper<String, Unit>(
        CoroutineScope(SupervisorJob()),
        Dispatchers.Default,
        { _, old ->
            val n = calls.incrementAndGet()
            // Holding each call on the gate keeps the first refresh running while the second
            // caller arrives, which lets the test see both share one call.
            gate.await()
            failWith?.let { throw it }
            "v$n (was $old)"
        },
        "test",
    )

    @Test
    fun refreshesOnceForConcurrentCallsAgainWhenForcedAndKeepsDataOnFailure() = runBlocking {
        val first = async(Dispatchers.Default) { keeper.getOrThrow(false) }
        val second = async(Dispatchers.Default) { keeper.getAsResult(false) }
        // The loop waits until the updater has started, then a further 50 ms so the second async
        // read is most likely already waiting on it.
        while (calls.get() == 0) Thread.sleep(5)
        Thread.sleep(50)
        gate.complete(Unit)
        assertEquals("v1 (was null)", first.await())
        assertEquals("v1 (was null)", second.await().dataOrNull())
        assertEquals(1, calls.get())

        assertEquals("v1 (was null)", keeper.getOrThrow(false))
        assertEquals(1, calls.get())
        assertEquals("v2 (was v1 (was null))", keeper.getOrThrow(true))

        val error = IllegalStateException("offline")
        failWith = error
        val result = keeper.getAsResult(true)
        assertTrue(result is DataResult.Failure)
        assertEquals("v2 (was v1 (was null))", result.dataOrNull())
        assertSame(error, runCatching { keeper.getOrThrow(true) }.exceptionOrNull())
        // There are four calls in all: the shared first refresh, the forced second one and the two
        // forced failing reads.
        assertEquals(4, calls.get())
    }

    @Test
    fun updateStoresWithoutUpdaterAndClearEmpties() = runBlocking {
        // Opening the gate first lets the updater finish at once when refreshIfEmpty later runs
        // it.
        gate.complete(Unit)
        keeper.update("set")
        keeper.refreshIfEmpty()
        assertEquals("set", keeper.getOrThrow(false))
        assertEquals(0, calls.get())

        keeper.clear()
        assertTrue(keeper.state.value is DataResult.Empty)
        keeper.refreshIfEmpty()
        assertEquals(1, calls.get())
        assertEquals("v1 (was null)", keeper.state.value.dataOrNull())
    }
}
