package ru.valvoro.ctc_android_adsdk.adcontentproviders

import kotlinx.coroutines.Deferred
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerMeta

/**
 * Stands for the no-banner case: there is no view, and data and meta come straight from
 * NoBannerMeta.dataPromise and metaPromise.
 */
object NoBannerContentProvider: AdContentProvider<Nothing> {
    override fun adView(): Nothing? = null
    override suspend fun getData(): Deferred<Unit> =
        NoBannerMeta.dataPromise

    override suspend fun getMeta(): Deferred<AdMeta> =
        NoBannerMeta.metaPromise
}
