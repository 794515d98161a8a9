/*
 * Wraps MRAID markup as an ad source. The constructor rejects markup that contains neither
 * "mraid.js" nor "<script", and the companion create turns that rejection into null. getData runs
 * the accepted markup through MraidIntegration.verify, and its string result becomes the data.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.AdMeta

class MraidContentProvider @Throws(Exception::class) constructor(
    private val initData: String,
    val context: Context
) : AdContentProvider<MraidView> {

    init {
        // Only markup that loads mraid.js or carries a script is accepted
        if (!initData.contains("mraid.js") && !initData.contains("<script"))
            throw Exception()
    }

    /**
     * Built on the first adView call and reused after that, so every caller gets the same view.
     */
    private val view: MraidView by lazy {
        MraidView(
            context,
            initData
        )
    }

    override fun adView(): MraidView = view


    /**
     * coroutineScope waits for its async child, so the returned Deferred is already complete when
     * getData returns; an exception thrown by verify propagates out of this call.
     */
    override suspend fun getData(): Deferred<Any?> = coroutineScope {
        async {

            var result : String? = null
            launch {
                result =  MraidIntegration(context)
                    .verify(initData)
            }.join()

            return@async result
        }
    }

    override suspend fun getMeta(): Deferred<AdMeta?> = coroutineScope {
        async<AdMeta?> {
            null
        }
    }
    companion object {
        /**
         * For markup such as "<div>ad</div>", the constructor throws and null is returned instead
         * of a provider.
         */
        fun create(initData: String, context: Context): MraidContentProvider? {
            return try {
                MraidContentProvider(
                    initData,
                    context
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
