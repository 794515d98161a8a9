package com.dorsaren.core.utils

import kotlinx.coroutines.CoroutineDispatcher

internal interface SchedulersProvider {
    fun default(): CoroutineDispatcher

    fun io(): CoroutineDispatcher

    fun main(): CoroutineDispatcher
}
