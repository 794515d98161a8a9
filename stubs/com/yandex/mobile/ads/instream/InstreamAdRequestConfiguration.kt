// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which Maven Central does
// not serve. Only the members the project calls; no ad is ever served.
package com.yandex.mobile.ads.instream

/** What to request: the ad page id. */
class InstreamAdRequestConfiguration private constructor(val pageId: String) {

    class Builder(private val pageId: String) {
        fun build(): InstreamAdRequestConfiguration = InstreamAdRequestConfiguration(pageId)
    }
}
