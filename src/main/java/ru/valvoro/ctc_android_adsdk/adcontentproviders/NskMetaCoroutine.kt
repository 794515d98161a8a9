/*
 * Builds a fresh NskContentProvider.NskMeta on each invokeSuspend call.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

internal class NskMetaCoroutine() {
    fun invokeSuspend() = NskContentProvider.NskMeta()
}
