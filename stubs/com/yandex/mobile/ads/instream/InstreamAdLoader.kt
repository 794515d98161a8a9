// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which Maven Central does
// not serve. Only the members the project calls; no ad is ever served.
package com.yandex.mobile.ads.instream

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Loads in-stream ads. Without the SDK there is no ad to load: each request fails, reported on the
 * main thread (as the SDK reports) to the listener set by then.
 */
class InstreamAdLoader(context: Context) {
    private var listener: InstreamAdLoadListener? = null

    fun setInstreamAdLoadListener(listener: InstreamAdLoadListener?) {
        this.listener = listener
    }

    fun loadInstreamAd(context: Context, configuration: InstreamAdRequestConfiguration) {
        Handler(Looper.getMainLooper()).post {
            listener?.onInstreamAdFailedToLoad("Yandex Mobile Ads SDK is not available")
        }
    }
}
