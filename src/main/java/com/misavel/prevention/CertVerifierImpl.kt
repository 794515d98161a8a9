package com.misavel.prevention

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.serialization.json.Json

/**
 * CertVerifierImpl class for certificate verification.
 *
 * @constructor Creates an instance of CertVerifierImpl.
 *
 * @param rootCertProvider A StreamProvider that provides the input stream with the root certificates.
 * @param base64Decoder A Decoder2 instance for decoding base64-encoded data.
 */
internal class CertVerifierImpl(
    private val rootCertProvider: StreamProvider,
    private val base64Decoder: Decoder2
) : com.misavel.prevention.ValueProvider {

    /**
     * JSON parser that ignores unknown keys.
     */
    private val json = Json {
        // Extra fields in the JWS JSON are skipped instead of failing decoding.
        ignoreUnknownKeys = true
    }

    /**
     * Verifies the certificates and signatures within the JWS data string and decodes its payload.
     *
     * @param jwsJsonStr JWS data object as a string.
     * @return A Result containing either the decoded payload or the error that made verification fail.
     */
    override fun getValue(jwsJsonStr: String): Result<String> {
        // Any exception, including malformed JSON or a failed chain check, becomes a failed Result
        // instead of escaping to the caller.
        return runCatching {
            val jws: JwsPayloadModel = json.decodeFromString(JwsPayloadModel.serializer(), jwsJsonStr)
            
            // Verify signatures presence
            if (jws.signatures.isEmpty()) {
                // Without this, the forEach over signatures would pass vacuously and the payload
                // would be returned unverified.
                throw com.misavel.prevention.SignatureException2.NoSignatures
            }
            
            // Check the validity of the root certificates and verify every signature
            runCatching {
                // use closes the stream even when parsing throws.
                val rootCerts = rootCertProvider.openStream().use { rootCertInput ->
                    parseCertificates(rootCertInput)
                }
                // One expired or not-yet-valid root fails every verification, even if no chain
                // uses it.
                rootCerts.forEach { cert ->
                    cert.checkValidity()
                }
                
                // Verify certificate chains
                jws.signatures.forEach { signature ->
                    verifyCertificateChain(jws, signature, rootCerts)
                }
            }.onFailure { e ->
                com.misavel.prevention.Logger2.logDebug(this, "Error: ${e.message}")
                // Rethrown after logging so the outer runCatching records the failure.
                throw e
            }.getOrThrow()
            
            // Base64 decoding
            base64Decoder.decodeString(jws.payload, true)
        }
    }

    /**
     * Verifies the certificate chain for a specific signature in the JWS data.
     *
     * @param jws The parsed JWS model.
     * @param signature The signature model containing the certificate chain.
     * @param rootCertificates The root certificates for verification.
     * @throws SignatureException2.UnsupportedAlgorithm if the signature does not use RS256.
     */
    fun verifyCertificateChain(
        jws: JwsPayloadModel,
        signature: JwsSignatureModel,
        rootCertificates: Collection<X509Certificate>
    ) {
        val certificates = mutableListOf<X509Certificate>()
        
        // Decode certificates from the signature header
        for (base64Cert in signature.header.x5c) {
            // One x5c entry may hold several certificates, since parsing returns a collection.
            certificates.addAll(decodeCertificates(base64Cert))
        }

        // Every certificate from every x5c entry must be within its validity period at call time.
        for (certificate in certificates) {
            certificate.checkValidity()
        }

        // After reversing, last() is the first certificate taken from x5c, the one whose key
        // checks the signature below.
        certificates.reverse()

        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // An empty in-memory store must be loaded before entries can be added, or
            // setCertificateEntry throws.
            load(null)
        }

        // Each index gives a distinct alias ("root 0", "root 1"), so no root overwrites another.
        rootCertificates.forEachIndexed { i, root ->
            store.setCertificateEntry("root $i", root)
        }

        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            init(store)
        }

        val trustManager = factory.trustManagers[0] as X509TrustManager

        // Throws CertificateException when the chain does not lead to one of the stored roots,
        // which fails the whole call.
        trustManager.checkClientTrusted(certificates.reversed().toTypedArray(), "RSA")
        
        // Decode the protected data and validate the algorithm
        val protectedData = base64Decoder.decodeString(signature.protectedData, true)
        val protectedDto = json.decodeFromString(ProtectedModel.serializer(), protectedData)
        // Only RS256 is accepted. Any other alg fails even though the chain has already been
        // trusted.
        if (protectedDto.alg == "RS256") {
            verifySignature(jws, signature, certificates.last())
        }
        else {
            throw com.misavel.prevention.SignatureException2.UnsupportedAlgorithm(protectedDto.alg)
        }
    }

    /**
     * Verifies the signature of the JWS data.
     *
     * @param jws The parsed JWS model.
     * @param signature The signature model to verify.
     * @param certificate The certificate to use for verification.
     * @throws SignatureException2.InvalidSignature if the signature verification fails.
     */
    fun verifySignature(
        jws: JwsPayloadModel,
        signature: JwsSignatureModel,
        certificate: Certificate
    ) {
        val sig = base64Decoder.decodeBytes(signature.signature.toByteArray(), true)
        val verifier = Signature.getInstance("SHA256withRSA").apply {
            initVerify(certificate)
            // The signed input is the protected header and payload exactly as sent, as base64 text
            // joined by a dot, not the decoded bytes.
            update("${signature.protectedData}.${jws.payload}".toByteArray())
        }
        
        if (!verifier.verify(sig)) {
            throw com.misavel.prevention.SignatureException2.InvalidSignature
        }
    }

    /**
     * Parses X.509 certificates from an input stream.
     *
     * @param input The input stream containing the certificates.
     * @return A collection of parsed X509Certificates.
     */
    fun parseCertificates(input: InputStream): Collection<X509Certificate> {
        val factory = java.security.cert.CertificateFactory.getInstance("X.509")
        val certificates = factory.generateCertificates(input)
        // An X.509 factory yields X509Certificate objects, so the cast holds for every element.
        return certificates.map { it as X509Certificate }
    }

    /**
     * Decodes a Base64-encoded certificate and parses it into X509Certificates.
     *
     * @param base64Cert The Base64-encoded certificate.
     * @return A collection of parsed X509Certificates.
     */
    fun decodeCertificates(base64Cert: String): Collection<X509Certificate> {
        val certBytes = base64Decoder.decodeBytes(base64Cert.toByteArray(), false)
        return ByteArrayInputStream(certBytes).use { parseCertificates(it) }
    }
}
