/*
 * Serializable pair of client ID and product version whose serial name is fixed, so it does not
 * follow the Kotlin class name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.region.EnvironmentDataModel")
data class EnvironmentDataModel2(val clientId: String, val productVersion: String) {
    override fun toString(): String = "EnvironmentDataModel(clientId=$clientId, productVersion=$productVersion)"
}
