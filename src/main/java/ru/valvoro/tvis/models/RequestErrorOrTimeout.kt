package ru.valvoro.tvis.models

/** VAST redirect timeout error (code 301). */
class RequestErrorOrTimeout : ErrorTracking() {
    override val message = "VAST redirect timeout reached"
    /**
     * Fixed error code and message reported for this error.
     */
    override val code = 301
}
