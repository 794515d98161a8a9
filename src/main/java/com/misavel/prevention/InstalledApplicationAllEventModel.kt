/*
 * Holds one event with the installed and deleted application lists, the scan part and environment
 * data, overriding the common event fields of BaseEventModel.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the class name, identifies this model in polymorphic encoding;
 * serverEventDateTime and permissions default to null, so input may omit them.
 */
@Serializable
@SerialName("InstalledApplicationAllEvent")
internal data class InstalledApplicationAllEventModel(
    /** структура */
    override val structVersion: Int,
    /** дата/время события */
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    /** список установленных приложений */
    val installedApplications: List<ApplicationModel>,
    /** список удаленных приложений */
    val deletedApplications: List<DeletedApplicationModel>,
    val scanPart: ScanPart
): BaseEventModel()
