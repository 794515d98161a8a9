/*
 * Serializable wrapper around one environment data model, identified by a fixed serial name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.region.RegionCheckerModel")
internal data class RegionCheckerModel(
    val environmentData: EnvironmentDataModel2,
)
