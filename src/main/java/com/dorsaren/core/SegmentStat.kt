/*
 * Records one segment request's outcome together with its request data, timings and timestamp.
 */
package com.dorsaren.core

public data class SegmentStat(
    val timestamp: Long,
    val result: SegmentStatResult,
    val request: SegmentRequestData,
    val timings: RequestTimings
)
