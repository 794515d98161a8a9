package ru.valvoro.tvis.providers

import kotlinx.coroutines.Deferred
import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.adstate.NoBannerMeta
import ru.valvoro.tvis.interfaces.AdContentProvider

/**
 * This implementation of the AD Content Provider is a plug to fill the AD View if there is no banner
 */
object NoBannerContentProvider: AdContentProvider<Nothing> {
    /**
     * Always null: Nothing has no instances, so this provider never supplies a view.
     */
    override fun adView(): Nothing? {
        return null
    }

    override suspend fun getMeta(): Deferred<AdMeta> {
        return NoBannerMeta.metaPromise
    }

    /**
     * Returns the shared NoBannerMeta promises, so every caller gets the same Deferred instances.
     */
    override suspend fun getData(): Deferred<Nothing?> {
        return NoBannerMeta.dataPromise
    }
}
