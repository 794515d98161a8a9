package com.misavel.prevention

/**
 * Sensor device data
 */
data class SensorsData internal constructor(
    val reportingMode: Int,
    val name: String,
    val power: Float,
    val resolution: Float,
    val stringType: String,
    val type: Int,
    val vendorName: String,
    val version: Int,
)
