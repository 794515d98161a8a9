/*
 * Converts between text and byte sources in two encodings: Base64, and ISO-8859-1, where each
 * character maps to one byte. convert picks a converter by Type and applies it in either
 * direction. Each converter is created lazily on first use and then reused. Reading from a
 * BufferedSource consumes it to the end.
 */
package com.dorsaren.core.webview

import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.decodeBase64

class SegmentDataConverter {

    private val base64Converter: Base64Converter by lazy { Base64Converter() }
    private val iso88591Converter: Iso88591Converter by lazy { Iso88591Converter() }

    /**
     * UNKNOWN, like any Type without its own branch, reaches the else branch and throws.
     */
    private fun converterFor(type: Type): DataConverter {
        return when (type) {
            Type.BASE64 -> base64Converter
            Type.ISO_8859_1 -> iso88591Converter
            else -> throw IllegalArgumentException("Unknown type of converter")
        }
    }

    fun convert(type: Type, data: String): BufferedSource {
        return converterFor(type).convert(data)
    }

    fun convert(type: Type, data: BufferedSource): String {
        return converterFor(type).convert(data)
    }

    private class Base64Converter : DataConverter {
        override fun convert(data: String): BufferedSource {
            return Buffer().apply {
                // decodeBase64 returns null for input that is not valid Base64, and that null
                // becomes an exception instead of an empty buffer.
                val byteString = data.decodeBase64()
                if (byteString != null) {
                    write(byteString)
                } else {
                    throw IllegalStateException("Can`t decode Base64")
                }

            }
        }

        override fun convert(data: BufferedSource): String {
            return data.readByteString().base64()
        }
    }

    private class Iso88591Converter : DataConverter {
        override fun convert(data: String): BufferedSource {
            return Buffer().apply {
                // Characters outside ISO-8859-1 cannot be encoded, and toByteArray replaces them
                // rather than failing.
                write(data.toByteArray(Charsets.ISO_8859_1))
            }
        }

        override fun convert(data: BufferedSource): String {
            return data.readByteString().string(Charsets.ISO_8859_1)
        }
    }

    enum class Type(val encoding: String) {
        BASE64("base64"),
        ISO_8859_1("iso-8859-1"),
        UNKNOWN("");
    }

    interface DataConverter {
        fun convert(data: String): BufferedSource
        fun convert(data: BufferedSource): String
    }
}
