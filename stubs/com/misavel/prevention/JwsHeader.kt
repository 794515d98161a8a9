// Stand-in for the fraud-prevention SDK's JwsHeader (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// the unprotected header of one JWS signature (RFC 7515 section 7.2.1; JwsSignatureModel in the
// tree holds it), which carries the x5c certificate chain CertVerifierImpl checks.
package com.misavel.prevention

import kotlinx.serialization.Serializable

@Serializable
internal data class JwsHeader(
    val x5c: List<String>,
)
