/*
 * Immutable traffic figures that Moshi reads and writes through the generated TrafficJsonAdapter.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Traffic(
    val size: Long,
    val count: Long,
    val time: Long,
    val speed: Float,
)
