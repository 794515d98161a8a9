/*
 * Download and upload traffic for one id, with a generated Moshi adapter.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatDetailsRow(
    val id: String,
    val download: Traffic,
    val upload: Traffic
)
