/*
 * Builds a cipher IV from the SHA-256 digest of a fixed string, encoded as UTF-8 by toByteArray.
 */
package gpm.tnt_premier.domain.entity.crypt.spec

import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.spec.IvParameterSpec

class Sha256SpecFactory(private val specValue: String) : SpecFactory {

    override fun getSpec(size: Int): AlgorithmParameterSpec {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.reset()
        val finalIv = digest.digest(specValue.toByteArray())

        // Keeps the first size bytes of the 32-byte digest: size 16 takes bytes 0 to 15, and a
        // size above 32 throws IllegalArgumentException.
        return IvParameterSpec(finalIv, 0, size)
    }
}
