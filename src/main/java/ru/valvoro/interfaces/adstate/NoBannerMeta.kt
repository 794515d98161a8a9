/*
 * Singleton no-banner meta; first access starts two GlobalScope deferreds, yielding Unit and the
 * singleton itself.
 */
package ru.valvoro.interfaces.adstate

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object NoBannerMeta : NoBannerAdMeta {
    val dataPromise: Deferred<Unit> = GlobalScope.async {
    }

    val metaPromise: Deferred<NoBannerMeta> = GlobalScope.async {
        NoBannerMeta
    }
}
