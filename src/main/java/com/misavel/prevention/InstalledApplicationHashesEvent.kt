/*
 * Packages one part of an installed-application hash scan as an event whose payload combines the
 * hash items, the scan part data and the inherited event fields.
 */
package com.misavel.prevention

// Порядок полей не менять
internal class InstalledApplicationHashesEvent internal constructor(
    private val applicationHashItems: List<InstalledApplicationHashesItem>,
    private val scanInfo: ScanInfo,
    override val eventCode: Int,
    override val commonParameters: CommonParameters
) : EventWrapper(eventCode, commonParameters) {

    override var completed: Boolean = false
    override val eventName: String = "InstalledApplicationHashesEvent"
    override val version: Int = 1
    /**
     * Recomputed on every access, mapping each item to a model with its package name and both
     * hashes.
     */
    val installedApplications: List<InstalledApplicationHashesModel>
        get() = applicationHashItems.map {
        InstalledApplicationHashesModel(
            packageName = it.packageName,
            md5 = it.md5,
            sha256 = it.sha256
        )
    }

    /**
     * Built once at construction: version must already be set, which holds because it is declared
     * above, while installedApplications is a getter evaluated here on demand.
     */
    override val event: com.misavel.prevention.BaseEvent? = InstalledApplicationHashesEvent2(
            version = version,
            eventDateTime = eventDateTime,
            serverEventDateTime = serverEventDateTime,
            permissions = permissions,
            environmentData = environmentData,
            installedApplications = installedApplications,
            scanPart = ScanPart(
                scanInfo.scanUUID,
                scanInfo.scanPartNumber,
                scanInfo.scanPartFinal
            )
        )
}
