/*
 * Builds the certificate verifier, with the config holder's stream provider as its root
 * certificate source.
 */
package com.misavel.prevention

internal object CertVerifierFactory {

    fun createCertVerifier(
            certProvider: ConfigHolder,
            base64Decoder: Decoder2,
    ): ValueProvider = CertVerifierImpl(
        rootCertProvider = certProvider.streamProvider,
        base64Decoder = base64Decoder
    )
}
