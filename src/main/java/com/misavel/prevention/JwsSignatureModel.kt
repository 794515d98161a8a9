/*
 * Serializable JWS signature entry of protected part, signature and header; the protected part
 * uses the key protected, which toString also uses as its label.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.data.jws.JwsSignatureModel")
internal data class JwsSignatureModel(
        @SerialName("protected")
        val protectedData: String,
        val signature: String,
        val header: JwsHeader
) {
    override fun toString(): String =
        "JwsSignatureModel(protected=$protectedData, signature=$signature, header=$header)"
}
