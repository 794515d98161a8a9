package ru.valvoro.tvis.models

/**
 * A VAST error that can be thrown and reported to the ad's error URLs; [code] is its VAST error
 * code, e.g. 100 for XML parsing and 303 for an empty response.
 */
abstract class ErrorTracking : Throwable() {
    abstract val code: Int
}
