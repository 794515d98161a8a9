package ru.ralveto.sdk.objects

/**
 * expires is the lifetime from the "x-gid-expires" response header.
 */
data class QrInfo(
    val qrUrl: String,
    val expires: Int
)
