/*
 * Holds one snapshot of device, display, network, SIM, sensor and input-device attributes as an
 * immutable value that kotlinx.serialization can encode and decode. Values enter through the
 * constructor and leave through the generated serializer. Because the nested lists hold
 * InputDeviceModel, SensorModel and SimCardModel, those types must be serializable too or this
 * class will not compile. For the properties with their own SerialName, the key on the wire comes
 * from that annotation rather than from the Kotlin name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the default descriptor name and is the type value written
 * when this class is encoded polymorphically. Fields without a default, such as androidId or
 * inputDevices, must be present when decoding, or a MissingFieldException is thrown. Fields that
 * default to null may be absent and then decode as null. Some keys differ from the property names:
 * deviceHardware is read and written as deviceHardwareString, and simSerialNumber as
 * simSerialHash.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.DeviceDataModel")
internal data class DeviceDataModel(
    val androidId: String,
    val mediaDrmId: String,
    val batteryStatus: String,
    val checksumOfWallpaperImage: String,
    val cpuFamily: String,
    val cpuFeatures: String,
    val deviceBootloaderVersion: String,
    val deviceBrand: String,
    val deviceBuildTags: String,
    val deviceBuildType: String,
    val deviceBuildVersion: String,
    @SerialName("deviceHardwareString")
    val deviceHardware: String,
    val deviceHasVibrator: Boolean,
    val deviceInternalFingerprint: String,
    val deviceLabel: String,
    val deviceBoard: String,
    val deviceDevice: String,
    val deviceManufacturer: String,
    val deviceManufacturerSoc: String,
    val deviceModel: String,
    val deviceModelSoc: String,
    val deviceModelString: String,
    val deviceSku: String,
    val deviceSkuOdm: String,
    val deviceProduct: String,
    val deviceSerial: String,
    val deviceSoftwareVersionHash: String,
    val displayMetrics: String? = null,
    val displayName: String? = null,
    val displayRealSize: String? = null,
    val displayRefreshRate: String,
    val displaySize: String? = null,
    val encryptionStatus: String,
    val gsmCellIdHash: String,
    val gsmLocationAreaCodeHash: String,
    val imeiHash: String? = null,
    @SerialName("imei2Hash")
    val imeiHash2: String? = null,
    val inputDevices: List<InputDeviceModel>,
    val ipAddress3: String? = null,
    val ipAddressHash: String? = null,
    val ipv6: String? = null,
    val localeInformation: String,
    val macAddress3: String? = null,
    val macAddressHash: String? = null,
    val mmsUserAgent: String? = null,
    val mmsUserAgentProfileUrl: String? = null,
    @SerialName("nameOfDefaultRington")
    val nameOfDefaultRingtone: String? = null,
    val networkOperator: String,
    val networkOperatorName: String,
    val networkType: String,
    val networkCountryIso: String,
    val numberOfAvailableSensors: String,
    val numberOfDeviceUsers: String,
    val numberOfSimCards: String,
    val numberOfInputDevices: String,
    @SerialName("pathToDataDir")
    val pathToDataDirectory: String,
    @SerialName("pathToSystemRootDir")
    val pathToSystemRootDirectory: String,
    val procCpuInfo: String? = null,
    val procMemInfo: String? = null,
    val procVersion: String? = null,
    val roamingStatus: Boolean,
    val sensors: List<SensorModel>,
    val simCountryIso: String,
    val simOperator: String,
    val simOperatorName: String,
    @SerialName("simSerialHash")
    val simSerialNumber: String? = null,
    val simCards: List<SimCardModel>,
    val defaultVoiceSubscriptionId: Int? = null,
    val defaultDataSubscriptionId: Int? = null
)
