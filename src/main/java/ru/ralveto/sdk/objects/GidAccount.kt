/*
 * Pairs an account name with its OpenAuthToken; both fields are non-null and required.
 */
package ru.ralveto.sdk.objects

data class GidAccount(val name: String, val token: OpenAuthToken)
