/*
 * Immutable holder for five string values with value-based equality.
 */
package com.misavel.prevention

internal data class RLBECompressObject(
    val valuesX: String,
    val valuesY: String,
    val valuesZ: String,
    val valuesTin: String,
    val valuesTgen: String
)
