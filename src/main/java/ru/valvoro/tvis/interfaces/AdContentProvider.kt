/*
 * Supplies ad data and metadata as deferred results, plus a view that is both a View and an
 * AdView.
 */
package ru.valvoro.tvis.interfaces

import android.view.View
import kotlinx.coroutines.Deferred
import ru.valvoro.tvis.adstate.AdMeta

interface AdContentProvider<T> where T: View, T: AdView {
    suspend fun getData(): Deferred<Any?>?
    suspend fun getMeta(): Deferred<AdMeta?>?
    fun adView(): T?
}
