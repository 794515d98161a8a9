package ru.evtatia.sdk.signInApi.model

import kotlinx.serialization.Serializable

/**
 * Signin QR check response DTO.
 *
 * @property geolocation           geographical position.
 * @property ipAddress             user IP address.
 * @property application           application information.
 */
@Serializable
data class SigninQrCheckResponse(
    val geolocation: String? = null,
    val ipAddress: String,
    val application: String? = null,
)
