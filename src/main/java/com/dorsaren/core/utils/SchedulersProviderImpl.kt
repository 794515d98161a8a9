/*
 * Maps each SchedulersProvider role to a standard coroutine dispatcher: Default for CPU work, IO
 * for blocking calls, Main for the UI thread.
 */
package com.dorsaren.core.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class SchedulersProviderImpl: SchedulersProvider {
    override fun default(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    override fun io(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    override fun main(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}
