/*
 * Subclasses video renderer j with every constructor argument passed through unchanged, and
 * overrides S0 so the MediaFormat the superclass returns also carries the string key
 * "vendor.hisi.output-mode" set to "fb".
 */
package tech.galvatix.player.internal.feature.playback.render

import android.content.Context
import android.media.MediaFormat
import android.os.Handler
import valvovia.e3.C
import valvovia.s3.G
import valvovia.s3.j

internal class CustomVideoRenderer(
    context: Context,
    mediaCodecSelector: C,
    allowedJoiningTimeMs: Long,
    enableDecoderFallback: Boolean,
    eventHandler: Handler?,
    eventListener: G?,
    maxDroppedFramesToNotify: Int
) : valvovia.s3.j(
    context,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    maxDroppedFramesToNotify
) {

    override fun S0(
        format: androidx.media3.common.a,
        mimeType: String?,
        codecMaxValues: j.e?,
        operatingRate: Float,
        tunneling: Boolean,
        audioSessionId: Int
    ): MediaFormat {
        // apply adds the key to the same object the superclass built, so every key it already set
        // is kept.
        return super.S0(
            format, mimeType, codecMaxValues, operatingRate, tunneling, audioSessionId
        ).apply { setString("vendor.hisi.output-mode", "fb") }
    }
}
