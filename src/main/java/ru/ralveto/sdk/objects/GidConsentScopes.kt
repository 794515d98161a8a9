/*
 * Holds a string-to-string map of consent scopes, empty by default.
 */
package ru.ralveto.sdk.objects

data class GidConsentScopes(
    val scopes: Map<String, String> = emptyMap(),
)
