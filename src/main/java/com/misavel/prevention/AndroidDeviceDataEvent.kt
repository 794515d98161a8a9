/*
 * Builds the device-data event from the DeviceInfo2 passed in. Because eventData is a property
 * initializer, creating the object calls buildDataModel, which calls buildAppInfoList for the SIM
 * list. Identifiers such as the serial number, IMEI, software version hash, IPv6 and cell codes
 * are sent only as sha256Hex digests. IP and MAC addresses are sent both parsed and hashed.
 * Numeric and status readings are turned into strings before they go into DeviceDataModel.
 */
package com.misavel.prevention

internal class AndroidDeviceDataEvent(
    private val deviceDataInfo: DeviceInfo2,
    override val structVersion: Int,
    override val commonParameters: CommonParameters
) :
    BaseEvent3(structVersion, commonParameters) {

    override val eventName: String = "AndroidDeviceDataEvent"
    /**
     * This must stay declared above eventData, because property initializers run top to bottom. If
     * it were moved below, eventData would capture schemaVersion as 0 instead of 1.
     */
    override val schemaVersion = 1

    override val isEnabled: Boolean = true

    /**
     * This is evaluated once, in the constructor. Later changes in the device data are not
     * reflected unless a new event is created.
     */
    override val eventData: BaseEvent4 = AndroidDeviceDataEvent2(
        schemaVersion,
        eventDateTime(),
        serverEventDateTime(),
        permissions(),
        environmentData(),
        buildDataModel()
    )

    companion object

    /**
     * Walks SIM slots from 0 to numberOfSimCards minus one and skips any slot whose simCard lookup
     * returns null. With 2 slots and slot 1 empty, the list has one entry. mnc and mcc are stored
     * as strings.
     */
    fun buildAppInfoList(): List<SimCardModel> {
        return mutableListOf<SimCardModel>().apply {
            for (i in 0 until deviceDataInfo.numberOfSimCards()) {
                val simCardInfo = deviceDataInfo.simCard(i) ?: continue
                add(
                    SimCardModel(
                        simCardInfo.subscriptionId,
                        simCardInfo.countryIso,
                        simCardInfo.displayName,
                        simCardInfo.carrierName,
                        simCardInfo.mnc.toString(),
                        simCardInfo.iccId,
                        simCardInfo.mcc.toString(),
                        simCardInfo.simState,
                        simCardInfo.isRoaming,
                    )
                )
            }
        }
    }

    /**
     * with() makes every unqualified call on the right-hand side resolve against deviceDataInfo,
     * and buildAppInfoList supplies the simCards list.
     */
    fun buildDataModel(): DeviceDataModel = with(deviceDataInfo) {
        // The IMEI of slots 0 and 1 is hashed only when present and is otherwise left null. For
        // the IP and MAC address, the parsed form becomes null when parsing returns null, while
        // the hash is always taken from the raw string.
        DeviceDataModel(
            androidId = this.androidId(),
            mediaDrmId = this.mediaDrmId(),
            batteryStatus = this.batteryStatus().toString(),
            checksumOfWallpaperImage = this.checksumOfWallpaperImage(),
            cpuFamily = this.cpuFamily().toString(),
            cpuFeatures = this.cpuFeatures().toString(),
            deviceBootloaderVersion = this.deviceBootloaderVersion(),
            deviceBrand = this.deviceBrand(),
            deviceBuildTags = this.deviceBuildTags(),
            deviceBuildType = this.deviceBuildType(),
            deviceBuildVersion = this.deviceBuildVersion(),
            deviceHardware = this.deviceHardware(),
            deviceHasVibrator = this.deviceHasVibrator(),
            deviceInternalFingerprint = this.deviceInternalFingerprint(),
            deviceLabel = this.deviceLabel(),
            deviceBoard = this.deviceBoard(),
            deviceDevice = this.deviceDevice(),
            deviceManufacturer = this.deviceManufacturer(),
            deviceManufacturerSoc = this.deviceManufacturerSoc(),
            deviceModel = this.deviceModel(),
            deviceModelSoc = this.deviceModelSoc(),
            deviceModelString = this.deviceModelString(),
            deviceSku = this.deviceSku(),
            deviceSkuOdm = this.deviceSkuOdm(),
            deviceProduct = this.deviceProduct(),
            deviceSerial = this.deviceSerial(),
            deviceSoftwareVersionHash = this.deviceSoftwareVersionHash().sha256Hex(),
            displayMetrics = this.displayMetrics(),
            displayName = this.displayName(),
            displayRealSize = this.displayRealSize(),
            displayRefreshRate = this.displayRefreshRate().toString(),
            displaySize = this.displaySize(),
            encryptionStatus = this.encryptionStatus().toString(),
            gsmCellIdHash = this.gsmCellIdHash().toString().sha256Hex(),
            gsmLocationAreaCodeHash = this.gsmLocationAreaCodeHash().toString().sha256Hex(),
            imeiHash = this.imei(0)?.sha256Hex(),
            imeiHash2 = this.imei(1)?.sha256Hex(),
            inputDevices = this.inputDevices().map {
                // Each input device's product id, vendor id and virtual flag are stored as
                // strings; the descriptor, id and name are passed as they are.
                InputDeviceModel(
                    it.descriptor,
                    it.id,
                    it.name,
                    it.productId.toString(),
                    it.vendorId.toString(),
                    it.isVirtual.toString(),
                )
            },
            ipAddress = this.ipAddress().parseDottedVersion()?.toString(),
            ipAddressHash = this.ipAddress().sha256Hex(),
            ipv6 = this.ipv6().sha256Hex(),
            localeInformation = this.localeInformation(),
            macAddress = this.macAddress().parseColonTriplet()?.toString(),
            macAddressHash = this.macAddress().sha256Hex(),
            mmsUserAgent = this.mmsUserAgent,
            mmsUserAgentProfileUrl = this.mmsUserAgentProfileUrl(),
            nameOfDefaultRingtone = this.nameOfDefaultRingtone(),
            networkOperator = this.networkOperator(),
            networkOperatorName = this.networkOperatorName(),
            networkType = this.networkType(),
            networkCountryIso = this.networkCountryIso().toString(),
            numberOfDeviceUsers = this.numberOfDeviceUsers(),
            numberOfSimCards = this.numberOfSimCards().toString(),
            numberOfInputDevices = this.numberOfInputDevices().toString(),
            pathToDataDirectory = this.pathToDataDirectory().toString(),
            pathToSystemRootDirectory = this.pathToSystemRootDirectory().toString(),
            procCpuInfo = this.procCpuInfo(),
            procMemInfo = this.procMemInfo(),
            procVersion = this.procVersion(),
            roamingStatus = this.roamingStatus(),
            simCountryIso = this.simCountryIso(),
            simInRoaming = this.isSimInRoaming(),
            sensors = this.sensors().map {
                // A sensor reportingMode of -1 is sent as null and any other value as its decimal
                // string, so 0 becomes "0". An empty stringType is also sent as null instead of an
                // empty string.
                CellInfoModel(
                    if (it.reportingMode != -1) "" + it.reportingMode else null,
                    it.name,
                    it.power.toString(),
                    it.resolution.toString(),
                    if (it.stringType != "") it.stringType else null,
                    it.type.toString(),
                    it.vendorName,
                    it.version.toString(),
                )
            },
            simOperator = this.simOperator(),
            simOperatorName = this.simOperatorName(),
            simSerialNumber = this.simSerialNumber(),
            // An empty serial number is sent as null, otherwise only its hash is sent
            serialNumber = this.serialNumber().let { if (it.isNotEmpty()) it.sha256Hex() else null },
            simCards = buildAppInfoList(),
            cpuCores = this.cpuCores(),
            ramSize = this.ramSize(),
        )
    }
}
