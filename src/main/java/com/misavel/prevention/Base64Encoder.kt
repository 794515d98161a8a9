/*
 * Wraps the Android Base64 encoder. Each boolean adds one flag (URL_SAFE, NO_PADDING, NO_WRAP),
 * and encodeString encodes the string's UTF-8 bytes and reads the output back as UTF-8.
 */
package com.misavel.prevention

import android.util.Base64

internal object Base64Encoder : Encoder2 {
    override fun encodeBytes(payload: ByteArray, urlSafe: Boolean, omitPadding: Boolean, omitNewlines: Boolean): ByteArray {
        var flags = 0
        // This assigns instead of ORing, but flags is still 0 here, so the result is the same as
        // ORing.
        if (urlSafe) flags = 0 or Base64.URL_SAFE
        if (omitPadding) flags = flags or Base64.NO_PADDING
        if (omitNewlines) flags = flags or Base64.NO_WRAP

        return Base64.encode(payload, flags)
    }

    override fun encodeString(payload: String, urlSafe: Boolean, omitPadding: Boolean, omitNewlines: Boolean): String {
        return String(
            encodeBytes(payload.toByteArray(Charsets.UTF_8), urlSafe, omitPadding, omitNewlines),
            Charsets.UTF_8)
    }
}
