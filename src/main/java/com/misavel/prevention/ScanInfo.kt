/*
 * Holds the scan part number, whether that part is the final one, and the scan's id.
 */
package com.misavel.prevention

data class ScanInfo(
    val scanPartNumber: Int,
    val isScanPartFinal: Boolean,
    val scanUUID: String
)
