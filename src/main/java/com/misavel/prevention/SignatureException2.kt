/*
 * Signature check failures: two fixed cases with empty messages, and an unsupported-algorithm case
 * whose message names the algorithm.
 */
package com.misavel.prevention

sealed class SignatureException2(
    message: String
) : Exception(message) {

    data object NoSignatures : SignatureException2("")

    data object InvalidSignature : SignatureException2("")

    data class UnsupportedAlgorithm(val alg: String) : SignatureException2(
        "Unsupported algorithm: '$alg'."
    )
}
