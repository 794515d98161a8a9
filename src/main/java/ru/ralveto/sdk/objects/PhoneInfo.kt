package ru.ralveto.sdk.objects

data class PhoneInfo(
    val success: Boolean,
    val inactive: Boolean,
    val tos: Boolean,
    val hasPassword: Boolean,
    val acceptTargeting: Boolean,
    val deleted: Boolean,
    val hasResetPassword: Boolean
)
