package com.misavel.prevention

import okio.ByteString.Companion.encodeUtf8

internal object ExtensionsUtil2 {
    fun sha256Hex(input: String?): String {
        // Null input yields an empty string, not a hash. Non-null input is hashed over its UTF-8
        // bytes.
        return input?.encodeUtf8()?.sha256()?.hex() ?: ""
    }


    private fun String?.isNotEmpty(): Boolean {
        return isNullOrEmpty().not()
    }

    /**
     * Parses the first three non-empty dot-separated decimal components of [version] into an Int,
     * one byte per component with the first component in the lowest byte.
     * Returns null if there are fewer than three components or parsing fails.
     */
    fun parseDottedVersion(version: String?): Int? {
        // runCatching turns a NumberFormatException from toInt into the null return below.
        runCatching {
            return version?.split("\\.".toRegex())?.asSequence()
                ?.filter { it.isNotEmpty() }
                ?.take(3)
                ?.map { it.toInt() }
                ?.toList()
                ?.takeIf { it.size == 3 }?.toByte4Int()
        }
        return null
    }

    private fun List<Number>.toLong(): Long {
        // Each value keeps only its low 8 bits and is shifted 8 bits per position. [1, 2, 3] gives
        // 0x030201 = 197121, and 256 contributes 0.
        return mapIndexed { index, byte -> (byte.toLong() and 0xFF).shl(index * 8) }
            .toList()
            .sum()
    }

    // Packs the low byte of each element little-endian, truncated to Int
    private fun List<Number>.toByte4Int(): Int = toLong().toInt()



    /**
     * Parses the first three non-empty colon-separated hex components of [version] into an Int,
     * one byte per component with the first component in the lowest byte.
     * Returns null if there are fewer than three components or parsing fails.
     */
    fun parseColonTriplet(version: String?): Int? {
        runCatching {
            // Components are hex. "0a:1b:ff" packs to 0xFF1B0A.
            return version?.split(":".toRegex())
                ?.asSequence()
                ?.filter { it.hasCharacters() }
                ?.take(3)
                ?.map { it.parseHexInt() }
                ?.toList()
                ?.takeIf { it.size == 3 }?.toByte4Int()
        }
        return null
    }

    private fun String.hasCharacters(): Boolean {
        return this.isEmpty().not()
    }

    private fun String.parseHexInt(): Int {
        return this.toInt(16)
    }

    fun getSdkName(): String = "KfpMobileKit"

}
