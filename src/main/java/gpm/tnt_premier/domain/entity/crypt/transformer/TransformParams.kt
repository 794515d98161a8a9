/*
 * Bundles key, input bytes, transformation name, parameter spec and direction for one
 * CryptoTransformer.doFinal call.
 */
package gpm.tnt_premier.domain.entity.crypt.transformer

import java.security.Key
import java.security.spec.AlgorithmParameterSpec

data class TransformParams(
    val key: Key,
    val value: ByteArray,
    val transformAlgorithm: String,
    val spec: AlgorithmParameterSpec,
    val mode: Mode,
) {
    enum class Mode {
        ENCRYPT, DECRYPT
    }
}
