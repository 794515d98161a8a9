/*
 * Serializable record naming one part of a scan by scan id and part number, with a flag marking
 * the final part.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.InstalledApplicationScanPartModel")
internal data class ScanPart(val scanId: String, val scanPartNumber: Int, val isScanPartFinal: Boolean) {
    /**
     * Prints under the model's serial name rather than ScanPart.
     */
    override fun toString(): String =
        "InstalledApplicationScanPartModel(scanId=$scanId, scanPartNumber=$scanPartNumber, isScanPartFinal=$isScanPartFinal)"
}
