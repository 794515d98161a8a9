// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which Maven Central does
// not serve. Only the members the project calls; no ad is ever served.
package com.yandex.mobile.ads.instream

/** Told the outcome of InstreamAdLoader.loadInstreamAd. */
interface InstreamAdLoadListener {
    fun onInstreamAdLoaded(instreamAd: InstreamAd)

    fun onInstreamAdFailedToLoad(message: String)
}
