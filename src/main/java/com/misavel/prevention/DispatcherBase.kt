/*
 * Abstract base for components that run suspend blocks, passing its coroutine dispatcher,
 * Dispatchers.Default unless given, to EventContext2.
 */
package com.misavel.prevention

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class DispatcherBase(dispatcher: CoroutineDispatcher = Dispatchers.Default) : EventContext2(dispatcher) {
    abstract fun getScope2(): ActivityTracker

    abstract fun runBlock(block: suspend CoroutineScope.() -> Unit)
}
