package gpm.tnt_premier

import java.security.MessageDigest
import one.premier.features.cipher.datalayer.Cipher
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in, for tests, for the project's native library `native-lib-cipher` (the request signature
 * that Cipher.calculateFull computes), which is not in the tree: loading it is a no-op, and a
 * signature is the SHA-256 of the salt, the URL's path and the body and parameters, in hex.
 */
@Implements(Cipher::class)
class ShadowCipher {

    @Implementation
    fun calculateFull(salt: String, base: String, body: String?, params: Array<out String>): String {
        val digest = MessageDigest.getInstance("SHA-256")
        (listOf(salt, base, body.orEmpty()) + params).forEach { digest.update(it.toByteArray()) }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    @Implements(Cipher.Companion::class)
    class ShadowCompanion {
        @Implementation
        fun initialize() = Unit
    }
}
