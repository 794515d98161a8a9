package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming the class leaves the encoded name unchanged, but editing the SerialName string changes
 * it. Both process lists are required on decode, though they may be empty.
 */
@Serializable
@SerialName("ProcessListEvent")
internal data class ProcessListEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData,
    /** список запущенных процессов приложений */
    val runningAppProcesses: List<ProcessListRunningProcessesModel>,
    /** список запущенных сервисов */
    val runningServices: List<ProcessListRunningServicesModel>,
) : BaseEvent()
