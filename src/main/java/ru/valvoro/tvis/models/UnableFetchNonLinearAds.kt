/*
 * Error-tracking entry with code 502, for a NonLinear ad resource that cannot be fetched.
 */
package ru.valvoro.tvis.models

class UnableFetchNonLinearAds : ErrorTracking() {
    override val code: Int = 502
    override val message: String = "Unable to fetch NonLinearAds/NonLinear resource"
}
