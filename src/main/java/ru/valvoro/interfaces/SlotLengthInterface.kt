/*
 * Reports a nullable current slot length in seconds and accepts updates to it.
 */
package ru.valvoro.interfaces

interface SlotLengthInterface {
    val currentSlotLengthSec: Long?

    fun updateSlotLength(adBlockLengthSec: Long)
}
