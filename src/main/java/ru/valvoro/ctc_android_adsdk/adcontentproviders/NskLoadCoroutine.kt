/*
 * Starts NskDataLambda's load for the provider as a Deferred on the main dispatcher, within the
 * caller's scope.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class NskLoadCoroutine(
    private val scope: CoroutineScope,
    private val provider: NskContentProvider,
) {
    fun invokeSuspend() =
        scope.async(context = Dispatchers.Main) { NskDataLambda(provider).invokeSuspend() }
}
