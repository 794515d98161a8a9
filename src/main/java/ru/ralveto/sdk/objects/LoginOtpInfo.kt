/*
 * Holds four values together, all required, and compares instances field by field, including the
 * whole-number waitSeconds.
 */
package ru.ralveto.sdk.objects

data class LoginOtpInfo(
    val status: String,
    val waitSeconds: Int,
    val smsId: String,
    val otpSid: String
)
