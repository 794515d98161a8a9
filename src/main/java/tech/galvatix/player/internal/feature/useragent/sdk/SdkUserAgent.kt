package tech.galvatix.player.internal.feature.useragent.sdk

import android.os.Build
import tech.galvatix.player.internal.feature.useragent.UserAgent

/**
 * Returns SDK headers in the following format:
 *
 * ```
 * UMA/<uma_version> (<manufacturer> <model>; Android <version>)
 * ```
 */
internal class SdkUserAgent : UserAgent() {

    /**
     * Built once at construction, so SdkVersion and Build values are captured then.
     */
    private val parts = arrayOf(
        "UMA/${SdkVersion().stringValue()}",
        "(${Build.MANUFACTURER} ${Build.MODEL};",
        "Android ${Build.VERSION.RELEASE})",
    )

    override fun stringValue(): String {
        // Brackets and ";" sit inside the parts, so one space gives e.g. "UMA/1.2 (Google Pixel;
        // Android 13)".
        return parts.joinToString(separator = " ")
    }
}
