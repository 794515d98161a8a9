/*
 * Singleton ad meta for the no-banner case; its metaPromise completes with the object itself once
 * dataPromise's 500 ms delay ends.
 */
package ru.valvoro.tvis.adstate

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal object NoBannerMeta : AdMeta {
    val dataPromise: Deferred<Unit> = GlobalScope.async {
        delay(500)
    }
    val metaPromise: Deferred<NoBannerMeta> = GlobalScope.async {
        dataPromise.await()
        return@async NoBannerMeta
    }
}
