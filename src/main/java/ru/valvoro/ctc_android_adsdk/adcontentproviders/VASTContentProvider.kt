/*
 * Serves a VAST object that is already parsed. getData hands back the instance given to the
 * constructor without loading anything, the meta is always null, and the view is a lazily created
 * VASTHolderView.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.models.VAST

class VASTContentProvider(
    val url: String,
    private val vast: VAST,
    private val context: Context
): AdContentProvider<VASTHolderView> {
    private val view : VASTHolderView by lazy {
        VASTHolderView(context)
    }

    override fun adView(): VASTHolderView  = view

    /**
     * The async block only returns the stored vast, so the Deferred is complete as soon as
     * coroutineScope returns.
     */
    override suspend fun getData(): Deferred<VAST?> = coroutineScope {
        async {
            vast
        }
    }

    override suspend fun getMeta(): Deferred<AdMeta?> = coroutineScope {
        async<AdMeta?> {
            null
        }
    }


    companion object {
        /**
         * Unlike the other factories, this one has no try block and returns a new provider every
         * time.
         */
        fun create(url: String, vast: VAST, context: Context): VASTContentProvider?
                = VASTContentProvider(
                    url,
                    vast,
                    context
                )

    }

}
