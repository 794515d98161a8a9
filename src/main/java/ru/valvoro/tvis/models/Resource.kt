/*
 * Pairs a URL with its FileType; data-class equality compares both fields.
 */
package ru.valvoro.tvis.models

data class Resource(
    val url: String,
    val fileType: FileType
)
