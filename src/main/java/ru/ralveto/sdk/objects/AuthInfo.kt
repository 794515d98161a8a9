/*
 * Immutable holder of three token strings, an expiry length, scope and type.
 */
package ru.ralveto.sdk.objects

data class AuthInfo(
    val idToken: String,
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long,
    val scope: String,
    val tokenType: String)
