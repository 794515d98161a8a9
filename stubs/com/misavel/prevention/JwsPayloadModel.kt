// Stand-in for the fraud-prevention SDK's JWS payload model (KFP Mobile Kit, com.misavel.prevention),
// which no registry serves: a JWS in the general JSON serialization (RFC 7515 section 7.2.1): the
// Base64 payload and its signatures (JwsSignatureModel in the tree is one).
package com.misavel.prevention

import kotlinx.serialization.Serializable

@Serializable
internal data class JwsPayloadModel(
    val payload: String,
    val signatures: List<JwsSignatureModel> = emptyList(),
)
