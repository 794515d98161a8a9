/*
 * Groups five authorization strings into one value with generated equality.
 */
package ru.ralveto.sdk.objects

data class AuthParameters(
    val clientId: String,
    val redirectUri: String,
    val state: String,
    val scope: String,
    val nonce: String
)
