/*
 * Immutable pair of code and state strings, compared by value.
 */
package ru.ralveto.sdk.objects

data class OpenAuthInfo(
    val code: String,
    val state: String
)
