package l5

import kotlinx.coroutines.CoroutineDispatcher

/** A coroutine dispatcher. */
class v_2(val dispatcher: CoroutineDispatcher)
