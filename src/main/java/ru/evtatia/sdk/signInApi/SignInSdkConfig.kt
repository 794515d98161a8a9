/*
 * Settings for the sign-in SDK; host, token and isDebug must be given, and the other three default
 * to null.
 */
package ru.evtatia.sdk.signInApi

data class SignInSdkConfig(
    val host: String,
    val token: String,
    val isDebug: Boolean,
    val userAgent: String? = null,
    val applicationUserAgent: String? = null,
    val acceptLanguage: String? = null,
)
