/*
 * Serializable model holding one alg string under a fixed, fully qualified serial name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.data.jws.ProtectedModel")
internal data class ProtectedModel(
    val alg: String,
)
