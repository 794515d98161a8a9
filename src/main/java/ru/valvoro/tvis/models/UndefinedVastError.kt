/*
 * Error-tracking entry with code 900, for a VAST error with no more specific code.
 */
package ru.valvoro.tvis.models

class UndefinedVastError: ErrorTracking() {
    override val code: Int = 900
    override val message: String = "Undefined VAST 3 error"
}
