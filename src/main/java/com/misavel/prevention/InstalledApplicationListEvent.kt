/*
 * Builds an event that lists installed applications for one part of a scan, on top of the common
 * fields that BaseEvent3 supplies. The payload is computed once during construction, mapping each
 * ApplicationListItem into an ApplicationModel and reading the scan UUID, part number and final
 * flag from ScanInfo.
 */
package com.misavel.prevention

internal class InstalledApplicationListEvent(
    applicationListItems: List<ApplicationListItem>,
    private val scanInfo: ScanInfo,
    override val eventType: Int,
    private val commonParameters: CommonParameters
) : BaseEvent3(eventType, commonParameters) {

    override val eventName: String
        get() = "InstalledApplicationListEvent"

    /**
     * Must stay declared above payload: initializers run in order, so moved below it the payload
     * would read 0 instead of 1.
     */
    val version: Int = 1

    override val payload: BaseEvent4 =
        InstalledApplicationListEvent2(
            version = version,
            eventDateTime = eventDateTime,
            serverEventDateTime = serverEventDateTime,
            permissions = permissions,
            deviceInfo = deviceInfo,
            applicationList = applicationListItems.map {
                // Install and update dates are turned into ISO 8601 strings; package name and
                // version are copied unchanged.
                ApplicationModel(
                    packageName = it.packageName,
                    appVersion = it.appVersion,
                    appInstallationDate = DateFormatter.formatIso8601(it.installationDate),
                    appLastUpdateDate = DateFormatter.formatIso8601(it.lastUpdateDate)
                )
            },
            scanPart = ScanPart(
                scanUUID = this.scanInfo.getScanUUID(),
                scanPartNumber = this.scanInfo.getScanPartNumber(),
                scanPartFinal = this.scanInfo.isScanPartFinal()
            )
        )

    override var isCompleted: Boolean = false

    override fun getCommonParameters(): CommonParameters = commonParameters
}
