/*
 * Groups the settings for NskSettings users; everestSettings has no default, so callers must pass
 * it, even as null.
 */
package ru.valvoro.ctc_android_adsdk.nsk

import android.os.Bundle

data class NskSettings(
    val bundleId: String,
    val streamId: String,
    val adType: AdType,
    val deviceType: NskDeviceType = NskDeviceType.Mobile,
    val uid: String,
    val huaweiId: String = "",
    val lmt: String = "0",
    val bundle: Bundle? = null,
    val upid: Int? = null,
    val everestSettings: EverestSettings?
)
