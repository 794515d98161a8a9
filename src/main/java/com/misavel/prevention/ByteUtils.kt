/*
 * Helpers for hashing a string, reading a file as text and turning bytes into hex characters
 * through the HEX_DIGITS table. Failures in hashing or file reading are caught by runCatching and
 * returned as null instead of being thrown.
 */
package com.misavel.prevention

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.security.MessageDigest

internal object ByteUtils {
    private val HEX_DIGITS = charArrayOf()

    /**
     * Encodes with the platform default charset, so the same string can hash differently where
     * defaults differ. An unknown algorithm name gives null.
     */
    fun digest(str: String, algorithm: String): ByteArray? =
        runCatching {
            MessageDigest.getInstance(algorithm).apply {
                update(str.toByteArray(Charset.defaultCharset()))
            }.digest()
        }.getOrNull()

    /**
     * Rebuilds the text line by line and ends every line, including the last, with \r\n regardless
     * of the file's own line endings. use closes the reader on both success and failure.
     */
    fun readFileAsText(filePath: String): String? =
        runCatching {
            BufferedReader(InputStreamReader(FileInputStream(filePath), Charset.defaultCharset())).use { reader ->
                val text = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    text.append(line).append("\r\n")
                }

                text.toString()
            }
        }.getOrNull()

    fun toHexString(bytes: ByteArray?): String {
        // A null array gives an empty string.
        return bytes?.let { toHexStringRange(it, 0, it.size) } ?: ""
    }

    fun toHexStringRange(bytes: ByteArray?, offset: Int, length: Int): String {
        var length = length
        // An offset at or past the end gives an empty string. For example, with 10 bytes, offset 8
        // and length 5, the length is clamped to 2.
        if (bytes == null || offset >= bytes.size) return ""
        // Clamp the length to the end of the array.
        if (offset + length > bytes.size) length = bytes.size - offset

        val sb = StringBuilder(length * 2)
        for (index in offset until offset + length) {
            val b = bytes[index]
            // Masking with 255 turns a negative byte such as -1 into 255 before the shift, so ushr
            // 4 yields the high nibble 15 rather than a sign-extended value.
            val value = b.toInt() and 255
            sb.append(HEX_DIGITS[value ushr 4])
            sb.append(HEX_DIGITS[b.toInt() and 15])
        }
        return sb.toString()
    }

    fun toHexStringWithSeparator(value: ByteArray?, separator: Char): String {
        if (value == null || value.isEmpty()) return ""

        val len = value.size
        // Capacity is two characters per byte plus one separator between each pair, so 3 bytes
        // need 6 + 2 = 8.
        val res = StringBuilder(len * 2 + len - 1)
        for (i in value.indices) {
            val v = value[i].toInt() and 0xFF
            if (i != 0) {
                res.append(separator)
            }
            res.append(HEX_DIGITS[v ushr 4])
            res.append(HEX_DIGITS[value[i].toInt() and 0x0F])
        }
        return res.toString()
    }
}
