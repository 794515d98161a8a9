/*
 * Loads an instream ad from the provider's page id, parameters and optional category id, then
 * turns it into an inroll queue. Every outcome returns a DataWrapper that carries the provider's
 * params. A failed load, a null ad or an error while building the queue gives a null queue instead
 * of throwing.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import com.yandex.mobile.ads.instream.InstreamAd
import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import com.yandex.mobile.ads.instream.inroll.InrollQueueProvider

import ru.valvoro.extensions.loadAd

internal class YandexInstreamLoadCoroutine(
    private val provider: YandexInstreamContentProvider,
) {
    suspend fun invokeSuspend(): YandexInstreamContentProvider.DataWrapper {
        return provider.run {
            var builder = InstreamAdRequestConfiguration.Builder(pageId)
                .setParameters(params)

            if (categoryId != null)
                builder = builder.setCategoryId(categoryId)

            val loader = InstreamAdLoader(context)

            var instreamAd: InstreamAd? = null

            try {
                // loadAd is a suspending extension, and any exception from it is logged and turned
                // into an empty result.
                instreamAd = loader.loadAd(context, builder.build())
            } catch (e: Exception) {
                e.printStackTrace()
                return@run DataWrapper(null, params)
            }

            try {
                // A null ad also ends with a null queue.
                instreamAd ?: return@run DataWrapper(null, params)

                val queueProvider = InrollQueueProvider(
                    context,
                    instreamAd
                )

                return@run DataWrapper(
                    queueProvider.queue,
                    params
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return@run DataWrapper(null, params)
            }
        }
    }
}
