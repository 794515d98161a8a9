/*
 * Contract for a single-shot transform of the bytes in TransformParams.
 */
package gpm.tnt_premier.domain.entity.crypt.transformer

interface CryptoTransformer {

    fun doFinal(params: TransformParams): ByteArray
}
