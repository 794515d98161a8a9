/*
 * Holds a request's start timestamp and five named stage timings as longs.
 */
package com.dorsaren.core

public data class RequestTimings(
    val requestStartTimestamp: Long,
    val timeToHave: Long,
    val timeToSent: Long,
    val timeToFirstByte: Long,
    val timeToLastByte: Long,
    val timeToFinish: Long
)
