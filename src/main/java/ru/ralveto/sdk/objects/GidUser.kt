package ru.ralveto.sdk.objects

/**
 * type, hasToken and anchorApp may be omitted; equality compares all fields.
 */
data class GidUser(
    val id: String,
    val name: String,
    val type: String? = null,
    val hasToken: Boolean = false,
    val anchorApp: String? = null
)
