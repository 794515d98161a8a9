/*
 * Wraps one string id in a value type, so two tokens are equal exactly when their ids are equal.
 */
package ru.ralveto.sdk.objects

data class GidToken(
    val id: String
)
