// Stand-in for the fraud-prevention SDK's BaseDecoder (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// decodes a Base64 payload, plain or URL-safe (Base64Decoder implements it).
package com.misavel.prevention

interface BaseDecoder {
    fun decodeBytes(payload: ByteArray, urlSafe: Boolean = false): ByteArray

    fun decodeString(payload: String, urlSafe: Boolean = false): String
}
