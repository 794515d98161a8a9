/*
 * Exposes an X509 certificate's fields as strings. Most of them are computed once, when the object
 * is built. Byte fields are Base64 encoded, and missing names fall back to empty strings.
 */
package com.misavel.prevention

import java.security.cert.X509Certificate

internal class AppSignatureInfo(
    private val base64Encoder: Encoder2,
    private val certificate: X509Certificate
) : SignatureInfo2 {
    /**
     * The BigInteger serial number is written in decimal.
     */
    override val serialNumber: String = certificate.serialNumber.toString()
    /**
     * This holds the Base64 text of the raw signature bytes, not a decoding of them.
     */
    override val signature: String = certificate.signature.decodeToString()
    override val sigAlgParams: String = certificate.sigAlgParams.decodeToString()
    override val tbsCertificate: String = certificate.tbsCertificate.decodeToString()
    override val subjectDnName: String = certificate.getSubjectX500Principal().name ?: ""
    override val sigAlgName: String = certificate.sigAlgName ?: ""
    override val sigAlgOid: String = certificate.sigAlgOID ?: ""
    override val extendedKeyUsage: List<String> = certificate.getExtendedKeyUsage() ?: emptyList()

    /**
     * This getter formats the date again on every read instead of storing it.
     */
    override val notAfter: String
        get() = DateFormatter.formatIsoOffset(certificate.notAfter.time)

    override val notBefore: String
        get() = DateFormatter.formatIsoOffset(certificate.notBefore.time)

    override val issuerDnName: String = certificate.getIssuerX500Principal().name ?: ""

    // Base64-encodes the bytes; empty for null input or on failure.
    private fun ByteArray?.decodeToString(): String {
        // For null input, return@runCatching leaves only the lambda, so the result is an empty
        // string.
        return runCatching {
            String(
                base64Encoder.encodeBytes(
                    data = this ?: return@runCatching "",
                    urlSafe = false,
                    delimit = false,
                    padded = true
                ),
                Charsets.UTF_8
            )
        }
            .getOrDefault("")
    }
    override fun toString(): String {
        // Prints the whole certificate as well as each string derived from it.
        return "AppSignatureInfo(base64Encoder=$base64Encoder, certificate=$certificate, certificateSerialNumber='$serialNumber', signature='$signature', sigAlgParams='$sigAlgParams', tbsCertificate='$tbsCertificate', subjectDnName='$subjectDnName', sigAlgName='$sigAlgName', sigAlgOId='$sigAlgOid', extendedKeyUsage=$extendedKeyUsage, issuerDnName='$issuerDnName')"
    }


}
