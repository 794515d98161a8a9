/*
 * Serializable envelope that nests an error payload of any type under "error".
 */
package ru.evtatia.sdk.signInApi.error

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorResponse<out T>(val error: T)
