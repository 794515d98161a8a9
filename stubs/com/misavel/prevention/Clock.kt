// Stand-in for the fraud-prevention SDK's Clock (KFP Mobile Kit, com.misavel.prevention), which no
// registry serves: the current time, read as now() by the SDK's loggers and senders.
package com.misavel.prevention

import kotlin.time.Duration

fun interface Clock {
    fun now(): Duration
}
