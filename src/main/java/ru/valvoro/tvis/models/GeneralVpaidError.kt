/*
 * Overrides ErrorTracking's message and code with fixed VPAID values, code 901.
 */
package ru.valvoro.tvis.models

/** General VPAID error  */
class GeneralVpaidError : ErrorTracking() {

    override val message = "General VPAID error"
    override val code = 901
}
