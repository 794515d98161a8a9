package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the class name, identifies this type when serialized; serverEventDateTime
 * and permissions may be absent.
 */
@Serializable
@SerialName("InstalledApplicationHashesEvent")
internal data class InstalledApplicationHashesEventModel(
    val structVersion: Int,
    val eventDateTime: String,
    val serverEventDateTime: String? = null,
    val permissions: Permissions? = null,
    val environmentData: EnvironmentData2,
    val installedApplicationHashes: List<InstalledApplicationHashesModel>,
    val scanPart: ScanPart
) : BaseEvent4()
