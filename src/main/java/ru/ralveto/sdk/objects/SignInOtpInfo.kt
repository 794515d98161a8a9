/*
 * Parcelable sign-in OTP details; waitSeconds falls back to 60 when omitted.
 */
package ru.ralveto.sdk.objects

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInOtpInfo(val smsId: String, val otpSid: String, val waitSeconds: Int = 60) : Parcelable {
}
