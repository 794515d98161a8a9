package com.dorsaren.core.utils

/**
 * The clock for measurements: wall-clock milliseconds.
 */
class Time {
    fun now(): Long = System.currentTimeMillis()
}
