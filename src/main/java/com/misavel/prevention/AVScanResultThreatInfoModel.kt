/*
 * Carries one antivirus threat finding; severity and the three flags are required, and every other
 * field may be null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not this package, names the type in encoded data.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.AVScanResultThreatInfoModel")
data class AVScanResultThreatInfoModel(
    val categories: List<Int?>?,
    val fileFullPath: String?,
    val objectName: String?,
    val packageName: String?,
    val severityLevel: Int,
    val virusName: String?,
    val isApplication: Boolean,
    val isCloudCheckFailed: Boolean,
    val isDeviceAdminThreat: Boolean,
)
