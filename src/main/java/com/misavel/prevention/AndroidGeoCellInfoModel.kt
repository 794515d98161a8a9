/*
 * Serializable holder pairing an optional cell identity with its signal strength; either may be
 * missing and defaults to null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.AndroidGeoCellInfoModel")
data class AndroidGeoCellInfoModel(
    val cellIdentity: CellIdentity? = null,
    val cellSignalStrength: AndroidGeoCellSignalStrengthModel? = null
)
