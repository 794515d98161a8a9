/*
 * Serializable snapshot of one running process: its pid, uid, LRU rank, package list, and the
 * component behind its importance.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default value, so decoding fails when any key is missing.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.ProcessListRunningProcessesModel")
data class ProcessListRunningProcessesModel(
    val importance: Int,
    val importanceReasonCode: Int,
    val importanceReasonPid: Int,
    val lru: Int,
    val pid: Int,
    val pkgList: Array<String>,
    val processName: String,
    val uid: Int,
    val importanceReasonComponent: ProcessListComponentModel
)
