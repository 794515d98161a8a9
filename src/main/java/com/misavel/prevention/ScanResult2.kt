/*
 * An Event2 holding one scan's outcome, UUID, reported packages, completeness and millisecond
 * duration.
 */
package com.misavel.prevention

class ScanResult2(
    val success: Boolean,
    val status: Int,
    val scanUUID: String,
    val reportedPackageList: String,
    val complete: Boolean,
    val durationMillis: Long
) : Event2()
