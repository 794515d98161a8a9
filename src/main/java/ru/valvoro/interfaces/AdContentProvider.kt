package ru.valvoro.interfaces

import android.view.View
import kotlinx.coroutines.Deferred
import ru.valvoro.interfaces.adstate.AdMeta

/**
 * Loads one ad: its data, the meta told about it once loaded, and the view that shows it (null
 * when the ad has no view of its own).
 */
interface AdContentProvider<T> where T : View, T : AdView {
    suspend fun getData(): Deferred<Any?>?
    suspend fun getMeta(): Deferred<AdMeta?>?
    fun adView(): T?
}
