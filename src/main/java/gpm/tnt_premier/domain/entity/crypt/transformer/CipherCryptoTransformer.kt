/*
 * Runs one javax.crypto encrypt or decrypt pass, as described by a TransformParams.
 */
package gpm.tnt_premier.domain.entity.crypt.transformer

import javax.crypto.Cipher
import javax.inject.Inject

class CipherCryptoTransformer @Inject constructor() : CryptoTransformer {

    private fun getCipherMode(mode: TransformParams.Mode): Int = when (mode) {
        TransformParams.Mode.ENCRYPT -> Cipher.ENCRYPT_MODE
        TransformParams.Mode.DECRYPT -> Cipher.DECRYPT_MODE
    }

    /**
     * A new Cipher is created and initialised on each call, so no state carries between calls; an
     * unknown transformation name throws from getInstance, and an unsuitable key or spec throws
     * from init.
     */
    override fun doFinal(params: TransformParams): ByteArray {
        val cipher = Cipher.getInstance(params.transformAlgorithm)
        cipher.init(
            getCipherMode(params.mode),
            params.key,
            params.spec
        )
        return cipher.doFinal(params.value)
    }
}
