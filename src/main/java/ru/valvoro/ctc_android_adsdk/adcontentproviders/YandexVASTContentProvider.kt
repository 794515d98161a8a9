/*
 * Supplies VAST ad content built from a list of Yandex ads. getData builds the VAST in the
 * background, and getMeta reads metadata on the main thread from a single VASTHolderView. create
 * returns null if construction throws.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.models.VAST
import ru.valvoro.models.YandexAd

class YandexVASTContentProvider(
    val adList: List<YandexAd>,
    context: Context
) : AdContentProvider<VASTHolderView> {

    override suspend fun getData() =
        GlobalScope.async { VAST.createFromVmap(adList) }

    /**
     * The view is created on first use and then reused, so adView and getMeta share the same
     * instance.
     */
    private val view by lazy { VASTHolderView(context) }

    override suspend fun getMeta() =
        GlobalScope.async(Dispatchers.Main) { adView().getMeta() }

    override fun adView() = view

    companion object {
        fun create(adList: List<YandexAd>, context: Context) = try {
            YandexVASTContentProvider(adList, context)
        } catch (e: Exception) {
            null
        }
    }
}
