/*
 * Authorization outcomes; names must match API status constants for valueOf conversion.
 */
package ru.evtatia.sdk.two_fa.domain

enum class AuthStatus { PENDING, AUTHORIZED, DENIED, UNKNOWN_ENUM }
