package ru.ralveto.sdk.objects

/**
 * anchorApp may be omitted and stays null; equality compares all three fields.
 */
data class GidUser(
    val id: String,
    val name: String,
    val anchorApp: String? = null
)
