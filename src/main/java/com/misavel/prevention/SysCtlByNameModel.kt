/*
 * Serializable record of optional hardware and kernel values; every field defaults to null, so
 * missing keys still decode.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName string, not this package path, becomes the type's serialized name.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.SysCtlByNameModel")
data class SysCtlByNameModel(
    val hwmachine: String? = null,
    val hwmodel: String? = null,
    val hwncpu: Int? = null,
    val hwphysmem: Long? = null,
    val kernhostid: String? = null,
    val kernhostname: String? = null,
    val kernosrevision: String? = null,
    val kernostype: String? = null,
)
