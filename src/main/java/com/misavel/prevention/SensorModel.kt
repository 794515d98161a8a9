/*
 * Serializable description of a device sensor. All values are strings, and mode and stringType may
 * be null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its serial name is this fully qualified string, not the simple class name.
 */
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.SensorModel")
@Serializable
internal data class SensorModel(
    val mode: String? = null,
    val name: String,
    val power: String,
    val resolution: String,
    val stringType: String? = null,
    val type: String,
    val vendorName: String,
    val version: String,
) {
    /**
     * Fields appear in declaration order. A missing mode or stringType prints as "null".
     */
    override fun toString(): String {
        return "SensorModel(" +
            "mode=$mode, " +
            "name=$name, " +
            "power=$power, " +
            "resolution=$resolution, " +
            "stringType=$stringType, " +
            "type=$type, " +
            "vendorName=$vendorName, " +
            "version=$version" +
            ")"
    }
}
