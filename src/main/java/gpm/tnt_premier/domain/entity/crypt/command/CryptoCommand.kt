/*
 * Encrypts or decrypts a CommandParams value through a CryptoTransformer and converts between text
 * and bytes around that call. Encrypt feeds the UTF-8 bytes of the text to the transformer and
 * returns the cipher bytes as Base64. Decrypt expects that Base64 text, decodes it first and turns
 * the plain bytes back into a string, so the two commands form a round trip.
 */
package gpm.tnt_premier.domain.entity.crypt.command

import gpm.tnt_premier.domain.entity.crypt.Base64Delegate
import gpm.tnt_premier.domain.entity.crypt.transformer.CryptoTransformer
import gpm.tnt_premier.domain.entity.crypt.transformer.TransformParams

sealed class CryptoCommand {
    abstract fun execute(params: CommandParams): String

    class Encrypt(
        private val base64Delegate: Base64Delegate,
        private val cryptoTransformer: CryptoTransformer
    ) : CryptoCommand() {
        override fun execute(params: CommandParams): String {
            val result = cryptoTransformer.doFinal(
                TransformParams(
                    key = params.key,
                    value = params.byteValue,
                    transformAlgorithm = params.transformAlgorithm,
                    spec = params.spec,
                    mode = TransformParams.Mode.ENCRYPT
                )
            )
            // Base64 lets the binary ciphertext travel as a String; Decrypt reverses it using the
            // same DEFAULT flag.
            return base64Delegate.encodeToString(result, base64Delegate.DEFAULT)
        }
    }

    class Decrypt(
        private val base64Delegate: Base64Delegate,
        private val cryptoTransformer: CryptoTransformer
    ) : CryptoCommand() {
        override fun execute(params: CommandParams): String {
            val result = cryptoTransformer.doFinal(
                TransformParams(
                    key = params.key,
                    value = base64Delegate.decode(params.value, base64Delegate.DEFAULT),
                    transformAlgorithm = params.transformAlgorithm,
                    spec = params.spec,
                    mode = TransformParams.Mode.DECRYPT
                )
            )
            return String(result)
        }
    }
}
