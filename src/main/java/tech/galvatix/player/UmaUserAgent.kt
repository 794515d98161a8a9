package tech.galvatix.player

import android.os.Build
import tech.galvatix.player.internal.feature.useragent.UserAgent
import tech.galvatix.player.internal.feature.useragent.exoplayer.ExoPlayerUserAgent
import tech.galvatix.player.internal.feature.useragent.okhttp.OkHttpUserAgent
import tech.galvatix.player.internal.feature.useragent.sdk.SdkUserAgent

/**
 * All values are read once, when the object is first initialized. The User-Agent joins the SDK,
 * ExoPlayer and OkHttp parts in that order, separated by single spaces.
 */
public object UmaUserAgent {

    /** Android manufacturer */
    public val manufacturer: String = Build.MANUFACTURER

    /** Android device name */
    public val device: String = Build.DEVICE

    /** Android device model */
    public val model: String = Build.MODEL

    /** Android version release */
    public val release: String = Build.VERSION.RELEASE

    /** Development codename if exists. "REL" if not */
    public val codename: String = Build.VERSION.CODENAME

    /** User-Agent string for requests */
    public val userAgent: String = arrayOf<UserAgent>(
        SdkUserAgent(),
        ExoPlayerUserAgent(),
        OkHttpUserAgent(),
    ).joinToString(separator = " ") { it.stringValue() }
}
