/*
 * Abstracts Base64 encoding and decoding, with a default flag value, for the crypto commands.
 */
package gpm.tnt_premier.domain.entity.crypt

interface Base64Delegate {
    val DEFAULT: Int

    fun encodeToString(input: ByteArray, flags: Int): String
    fun decode(str: String, flags: Int): ByteArray
}
