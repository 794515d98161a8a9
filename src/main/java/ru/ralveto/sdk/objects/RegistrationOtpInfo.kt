package ru.ralveto.sdk.objects

data class RegistrationOtpInfo(
    val id: String,
    val phone: String,
    val smsId: String,
    val otpSid: String
)
