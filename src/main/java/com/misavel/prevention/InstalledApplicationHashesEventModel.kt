/*
 * Describes one serializable event that carries a list of installed-application hash entries and a
 * scan part, along with the common event fields declared in BaseEventModel.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * serverEventDateTime and permissions have null defaults, so decoding accepts input that omits
 * them.
 */
@Serializable
@SerialName("InstalledApplicationHashesEvent")
internal data class InstalledApplicationHashesEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val installedApplicationHashes: List<InstalledApplicationHashesListModel>,
    val scanPart: ScanPart
) : BaseEventModel()
