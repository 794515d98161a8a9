/*
 * Maps each ISO-8859-1 character to one byte and back, moving segment data between strings and
 * okio byte sources.
 */
package com.dorsaren.core.webview

import okio.Buffer
import okio.BufferedSource

internal class Latin1DataConverter : SegmentDataConverter.DataConverter {

    override fun convert(data: String): BufferedSource {
        return Buffer().use { bufferWriter ->
            bufferWriter.writeString(data, Charsets.ISO_8859_1)
        }
    }

    override fun convert(data: BufferedSource): String {
        // Consumes the source to its end.
        return data.readByteString().string(Charsets.ISO_8859_1)
    }
}
