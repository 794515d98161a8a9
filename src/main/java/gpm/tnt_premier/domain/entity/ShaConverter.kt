/*
 * Hashes a string with the named digest algorithm and returns the digest as lowercase hex; an
 * unknown algorithm name throws NoSuchAlgorithmException.
 */
package gpm.tnt_premier.domain.entity

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ShaConverter {
    @Throws(NoSuchAlgorithmException::class)
    fun convert(type: String, input: String): String {
        val messageDigest = MessageDigest.getInstance(type)
        val hash = messageDigest.digest(input.toByteArray())
        var result : String = ""
        // Each byte becomes two hex digits, so SHA-256's 32 bytes give 64 characters.
        hash.forEachIndexed {   index, byte ->
            result += "%02x".format(hash[index])
        }
        return result
    }

    companion object {
        const val SHA_256 = "SHA-256"
    }
}
