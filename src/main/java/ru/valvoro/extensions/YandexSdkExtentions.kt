/*
 * Wraps the listener-based instream ad load in a suspending call that resumes with the loaded ad,
 * or with an Exception carrying the failure message.
 */
package ru.valvoro.extensions

import android.content.Context
import com.yandex.mobile.ads.instream.InstreamAd
import com.yandex.mobile.ads.instream.InstreamAdLoadListener
import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun InstreamAdLoader.loadAd(
    context: Context,
    configuration: InstreamAdRequestConfiguration
) = suspendCoroutine<InstreamAd> {
    val listener: InstreamAdLoadListener = object : InstreamAdLoadListener {
        override fun onInstreamAdFailedToLoad(message: String) {
            it.resumeWithException(Exception(message))
        }

        override fun onInstreamAdLoaded(instreamAd: InstreamAd) {
            it.resume(instreamAd)
        }
    }

    // The listener is set after the load is started, and a synchronous throw from either call
    // resumes the coroutine with that exception's message, or empty text if it has none.
    try {
        loadInstreamAd(context, configuration)
        setInstreamAdLoadListener(listener)
    } catch (e: Exception) {
        it.resumeWithException(Exception(e.message ?: ""))
    }
}
