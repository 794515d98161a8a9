/*
 * Converts segment data between Base64 text and okio byte sources, decoding into a fresh Buffer
 * and encoding whatever the source holds.
 */
package com.dorsaren.core.webview

import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.decodeBase64

internal class Base64DataConverter : SegmentDataConverter.DataConverter {

    override fun convert(data: String): BufferedSource {
        return Buffer().use { bufferWriter ->
            val bytes = checkNotNull(data.decodeBase64()) { "Can`t decode Base64" }
            bufferWriter.write(bytes)
        }
    }

    override fun convert(data: BufferedSource): String {
        return data.readByteString().base64()
    }
}
