/*
 * Bundles the text to transform with factories that supply the key and the parameter spec;
 * CryptoAlgorithm chooses the key algorithm name and spec size, and this class forwards them.
 */
package gpm.tnt_premier.domain.entity.crypt.algorithm

import gpm.tnt_premier.domain.entity.crypt.key.KeyFactory
import gpm.tnt_premier.domain.entity.crypt.spec.SpecFactory

import java.security.Key
import java.security.spec.AlgorithmParameterSpec

data class AlgorithmParameters(
    private val keyFactory: KeyFactory,
    private val specFactory: SpecFactory,
    val value: String,
) {
    fun getKey(algorithm: String): Key = keyFactory.getKey(algorithm)

    fun getSpec(size: Int): AlgorithmParameterSpec = specFactory.getSpec(size)
}
