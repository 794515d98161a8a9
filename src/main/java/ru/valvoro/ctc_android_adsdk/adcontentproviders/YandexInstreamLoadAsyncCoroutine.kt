/*
 * Runs YandexInstreamLoadCoroutine for the provider on the main dispatcher in the given scope and
 * returns a Deferred DataWrapper for the caller to await.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class YandexInstreamLoadAsyncCoroutine (
    private val scope: CoroutineScope,
    private val provider: YandexInstreamContentProvider,
) {
    fun invokeSuspend() =
        scope.async(context = Dispatchers.Main) { YandexInstreamLoadCoroutine(provider).invokeSuspend() }
}
