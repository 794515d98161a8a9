/*
 * Decodes Base64 with Android's codec, using the URL-safe or the default alphabet according to the
 * flag. The string form goes through UTF-8 bytes in both directions.
 */
package com.misavel.prevention

import android.util.Base64

/**
 * Реализация [BaseDecoder], базирующаяся на Base64
 */
object Base64Decoder : BaseDecoder, Decoder2 {

    override fun decodeBytes(payload: ByteArray, urlSafe: Boolean): ByteArray =
        Base64.decode(payload, if (urlSafe) Base64.URL_SAFE else Base64.DEFAULT)

    override fun decodeString(payload: String, urlSafe: Boolean): String =
        String(decodeBytes(payload.toByteArray(Charsets.UTF_8), urlSafe), Charsets.UTF_8)

}
