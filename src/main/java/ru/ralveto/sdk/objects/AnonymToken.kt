/*
 * Holds a token string and its expiry Long, compared by value.
 */
package ru.ralveto.sdk.objects

data class AnonymToken(val token: String, val expiredAt: Long)
