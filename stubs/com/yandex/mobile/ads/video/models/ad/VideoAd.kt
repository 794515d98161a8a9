// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which Maven Central does
// not serve. Only the members the project calls; no ad is ever served.
package com.yandex.mobile.ads.video.models.ad

/** A video ad of a VAST response. */
interface VideoAd
