package com.misavel.prevention

import android.app.ActivityManager
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class  ProcessListEventModel constructor(
    private val activityManager: ActivityManager?,
    override val eventId: Int,
    override val commonParameters: CommonParameters
): BaseEvent3(
    eventId,
    commonParameters
) {
    private val version = 1
    override val name = "ProcessListEvent"
    /**
     * Built once at construction, in declaration order, so the process list is a snapshot taken
     * when this object is created. Later fields such as runningServices and enabled are not yet
     * assigned here.
     */
    override val model: BaseEvent4 = ProcessListEvent(
        version = version,
        deviceId = deviceId(),
        category = category(),
        installationId = installationId(),
        sharedParameter = sharedParameter(),
        runningProcesses = collectRunningProcesses(),
        runningServices = collectRunningServices(),
    )

    // Still unset while the model above is built, so the services list starts out empty.
    private var runningServices: List<ActivityManager.RunningServiceInfo>? = null

    /**
     * Private and assigned only here, so isEnabled() reports false.
     */
    private var enabled: Boolean = false
    override fun isEnabled(): Boolean {
        return enabled
    }

    private fun collectRunningProcesses(): List<ProcessListRunningProcessesModel> = buildList {
        // A null activityManager or a null runningAppProcesses yields an empty list rather than an
        // error.
        activityManager?.runningAppProcesses?.forEach {
            // A missing importanceReasonComponent still becomes a component, with empty package
            // and class names, so the field is never null.
            add(
                ProcessListRunningProcessesModel(
                    importance = it.importance,
                    importanceReasonCode = it.importanceReasonCode,
                    importanceReasonPid = it.importanceReasonPid,
                    lru = it.lru,
                    pid = it.pid,
                    pkgList = it.pkgList,
                    processName = it.processName,
                    uid = it.uid,
                    importanceReasonComponent = ProcessListComponentModel(
                        pkg = it.importanceReasonComponent?.packageName.orEmpty(),
                        cls = it.importanceReasonComponent?.className.orEmpty()
                    ),
                )
            )
        }
    }

    private fun collectRunningServices(): List<ProcessListRunningServicesModel> = buildList {
        // A missing service component likewise maps to empty names, and a null clientPackage to an
        // empty string.
        runningServices?.forEach {
            add(
                ProcessListRunningServicesModel(
                    activeSince = it.activeSince,
                    clientCount = it.clientCount,
                    clientLabel = it.clientLabel,
                    clientPackage = it.clientPackage.orEmpty(),
                    crashCount = it.crashCount,
                    flags = it.flags,
                    foreground = it.foreground,
                    lastActivityTime = it.lastActivityTime,
                    pid = it.pid,
                    process = it.process,
                    restarting = it.restarting,
                    started = it.started,
                    uid = it.uid,
                    service = ProcessListComponentModel(
                        pkg = it.service?.packageName.orEmpty(),
                        cls = it.service?.className.orEmpty()
                    ),
                )
            )
        }
    }
}

/**
 * Renaming the class leaves the encoded name unchanged, but editing the SerialName string changes
 * it. Both process lists are required on decode, though they may be empty.
 */
@Serializable
@SerialName("ProcessListEvent")
internal data class ProcessListEvent(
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
