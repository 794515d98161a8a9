/*
 * Wraps NskMetaCoroutine in scope.async, giving a Deferred NskMeta that runs on the scope's own
 * dispatcher.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class NskMetaLoadCoroutine(
    private val scope: CoroutineScope,
) {
    fun invokeSuspend() =
        scope.async {
            NskMetaCoroutine().invokeSuspend()
        }
}
