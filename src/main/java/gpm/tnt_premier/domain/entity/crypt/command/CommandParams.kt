/*
 * Carries the key, text, cipher transformation and spec from an algorithm to a command; byteValue
 * re-encodes value as UTF-8 on each read.
 */
package gpm.tnt_premier.domain.entity.crypt.command

import java.security.Key
import java.security.spec.AlgorithmParameterSpec

import kotlin.text.Charsets

data class CommandParams(
    val key: Key,
    val value: String,
    val transformAlgorithm: String,
    val spec: AlgorithmParameterSpec
) {
    val byteValue: ByteArray
        get() = value.toByteArray(Charsets.UTF_8)
}
