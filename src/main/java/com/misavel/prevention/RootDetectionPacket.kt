/*
 * Packages root-detection results as a BaseEventPacket whose body is a
 * DeviceRootDetectionEventModel. The model is built in the constructor from the detection flags,
 * and eventBody returns it unchanged. The packet is enabled only after a caller sets rootDetected.
 */
package com.misavel.prevention

class RootDetectionPacket(
    deviceRootDetectionInfo: DeviceRootDetectionInfo,
    private val structVersion: Int,
    private val commonParameters: CommonParameters,
) : BaseEventPacket(structVersion, commonParameters) {
    override val eventName: String
        get() = "DeviceRootDetectionEvent"

    val eventType: Int
        get() = 1


    /**
     * The detection values are read only once, here, so changes made to deviceRootDetectionInfo
     * afterwards are not reflected in the body.
     */
    val model: BaseEvent = DeviceRootDetectionEventModel(
            eventType,
            timeoutText,
            optionalTimeoutText,
            permissions,
            environmentData,
            deviceRootDetectionInfo.isSystemFunctionCallResult,
            deviceRootDetectionInfo.isSuFileAccessible,
            deviceRootDetectionInfo.isMountLogsContainMagisk,
            deviceRootDetectionInfo.isXposedPackage,
            deviceRootDetectionInfo.adbEnabled,
            deviceRootDetectionInfo.isRuntimeXposed,
            deviceRootDetectionInfo.isRuntimeFrida,
            deviceRootDetectionInfo.isZygoteForked,
            deviceRootDetectionInfo.systemEnvironment,
        )

    override val eventBody: BaseEvent
        get() = model

    override fun getCommonParameters(): CommonParameters = commonParameters

    override fun getSchemaVersion(): Int = structVersion

    override fun isEnabled(): Boolean = rootDetected


    /**
     * Starts as false, so isEnabled reports false until a caller sets it; nothing in this class
     * assigns it.
     */
    var rootDetected = false
}
