/*
 * Serializable snapshot of one running service, with its process, client, crash and timing fields
 * plus the nested service component.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded data unchanged if this class is renamed or moved.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ProcessListRunningServicesModel")
data class ProcessListRunningServicesModel(
    val activeSince: Long,
    val clientCount: Int,
    val clientLabel: Int,
    val clientPackage: String,
    val crashCount: Int,
    val flags: Int,
    val foreground: Boolean,
    val lastActivityTime: Long,
    val pid: Int,
    val process: String,
    val restarting: Long,
    val started: Boolean,
    val uid: Int,
    val service: ProcessListComponentModel
)
