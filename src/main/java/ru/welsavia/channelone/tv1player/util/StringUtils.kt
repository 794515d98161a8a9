/*
 * Gathers stateless string helpers for the player: Base64 conversion, hex digests, a
 * video-type-to-extension mapping, an error title, URL placeholder substitution, and parsing of a
 * pipe-separated consent string. Most failures are logged and become an empty string or a default
 * value instead of being thrown.
 */
package ru.welsavia.channelone.tv1player.util

import android.util.Base64
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import ru.welsavia.channelone.tv1player.api.model.SocioDemographic
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

object StringUtils {
    const val TAG = "STRING_UTILS"

    fun String.base64Decode(): String {
        return try {
            // Malformed Base64 input throws, which is caught here and turned into an empty string.
            String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: Exception) {
            Loggi.w(TAG, "Error during Base64 decoding")
            ""
        }
    }

    fun String.base64Encode(): String {
        return try {
            // The DEFAULT flag wraps the output into lines, so the result ends with a newline.
            String(this.toByteArray().run { Base64.encode(this, Base64.DEFAULT) })
        } catch (e: Exception) {
            Loggi.w(TAG, "Error during Base64 encoding")
            ""
        }
    }

    fun convertVideoTypeToExtension(type: VideoType?): String? = when (type) {
        // Both MPD variants share one extension, and null or any other type gives null.
        VideoType.MPDP, VideoType.MPD -> ".mpd"
        VideoType.HLS -> ".m3u8"
        else -> null
    }

    /** Create default error title with error id */
    fun createErrorTitle(errorId: ErrorId): String =
        "Не удалось воспроизвести видео прямого вещания ${errorId.errorId}"

    @Throws(NoSuchAlgorithmException::class)
    fun String.md5(): String {
        // BigInteger's hex form drops leading zeros, so padding restores the width; a digest
        // starting with byte 0x0a would otherwise print 31 digits.
        return MessageDigest.getInstance("MD5").digest(this.toByteArray())
            .run { BigInteger(1, this) }.toString(16)
            .padStart(32, '0')
    }

    /** Replace mustaches in url */
    fun String.replaceMustachesInUrl(apiMustacheResolver: ApiMustacheResolver?) =
        apiMustacheResolver?.createValidUrl(this) ?: this

    fun String.sha256(): String {
        return MessageDigest.getInstance("SHA-256").digest(this.toByteArray())
            .run { BigInteger(1, this) }.toString(16)
            .padStart(64, '0')
    }

    fun String.toSocioDemographics(): SocioDemographic {
        return try {
            // Expects "gdpr|consent|iab". With fewer than three fields an index error is thrown
            // and caught below, which returns the default. For example, "true||a/b" gives true,
            // the current time as consent, and the list [a, b].
            val vals = this.split("|")

            // Any value other than "true", in any letter case, becomes false.
            val gdprStatus = vals[0].toBoolean()

            val consentString = vals[1]
                .ifEmpty {
                    TimeUtils.dateToStringNotNullable(
                        Date(), TimeUtils.UTC_DATE_TIME_WITHOUT_MS_PATTERN
                    )
                }

            val iabStandardStatus = if (vals[2].isNotEmpty())
                vals[2].split("/") else emptyList()

            SocioDemographic(gdprStatus, consentString, iabStandardStatus)
        } catch (e: Exception) {
            Loggi.w(TAG, "current string is not have socdem format: ${e.message}")
            SocioDemographic.getDefaultSocioDemographic()
        }
    }

}
