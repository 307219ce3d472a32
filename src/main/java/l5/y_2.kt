package l5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A coroutine scope. */
class y_2(val scope: CoroutineScope) {
    fun launch(dispatcher: v_2, block: suspend CoroutineScope.() -> Unit): e0_2 =
        e0_2(scope.launch(dispatcher.dispatcher, block = block))
}
