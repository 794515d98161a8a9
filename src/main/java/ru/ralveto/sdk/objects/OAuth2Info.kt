/*
 * Pairs a code with a state string; both must be supplied, and equality compares both.
 */
package ru.ralveto.sdk.objects

data class OAuth2Info(
    val code: String,
    val state: String
)
