/*
 * Defines the iOS device fingerprint event as a kotlinx.serialization data class that extends
 * BaseEvent4 and overrides its five shared properties. Only structVersion, eventDateTime and
 * environmentData are required. Every other property is nullable and defaults to null, so input
 * that lacks those keys still decodes. Nested models such as battery, fontsInfo and sysctlbyname
 * carry the grouped device details.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("IOSFingerprintEvent")
data class IosFingerprintEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData2,
    val screenSettings: ScreenSettingsModel? = null,
    val deviceMultitaskingSupported: Boolean? = null,
    val deviceName: String? = null,
    val deviceSystemName: String? = null,
    val deviceSystemVersion: String? = null,
    val deviceModel: String? = null,
    val deviceLocalizedModel: String? = null,
    val deviceIdentifierForVendor: String? = null,
    val bundleUrl: String? = null,
    val bundleIdentifier: String? = null,
    val deviceCurrentLocale: String? = null,
    val deviceSystemLocale: String? = null,
    @SerialName(value = "devicePreferedLanguages")
    val devicePreferredLanguages: List<String>? = null,
    @SerialName("iOSVersion")
    val iosVersion: String? = null,
    val processName: String? = null,
    val hostName: String? = null,
    val processorsCount: Int? = null,
    val activeProcessorsCount: Int? = null,
    val amountOfPhysicalMemory: Long? = null,
    val lowPowerModeEnabled: Boolean? = null,
    @SerialName("wiFiSSID")
    val wifiSsid: String? = null,
    @SerialName("wiFiBSSID")
    val wifiBssid: String? = null,
    val ipAddress: String? = null,
    val macAddress: String? = null,
    val ipAddress3: Int? = null,
    val macAddress3: Int? = null,
    val currentTimestampInLocaleFormat: String? = null,
    val currentTimestampIsoFormat: String? = null,
    val currentTimestampUnixTimestamp: String? = null,
    @SerialName("ipv6")
    val ipv6: String? = null,
    val carrierName: String? = null,
    val carrierIsoCountryCode: String? = null,
    val carrierMobileCountryCode: String? = null,
    val carrierMobileNetworkCode: String? = null,
    @SerialName("carrierAllowsVOIP")
    val carrierAllowsVoip: Boolean? = null,
    val filesystemProperties: FilesystemPropertiesModel? = null,
    val fontsInfo: FontsInfo? = null,
    val battery: Battery? = null,
    val sysctlbyname: SysCtlByNameModel? = null,
    val simCards: List<SimCardsModel>? = null,
    val deviceNameXor: String? = null,
    val hostNameHash: String? = null,
    val ipAddressHash: String? = null,
    val macAddressHash: String? = null,
    @SerialName("wiFiBSSIDHash")
    val wifiBssidHash: String? = null,
    val iosAppOnMac: Boolean? = null,
    val macCatalystApp: Boolean? = null,
) : BaseEvent4()
