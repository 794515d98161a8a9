package ru.valvoro.tvis.models

/** General non linear error  */
class GeneralNonLinearAdsError : ErrorTracking() {

    override val message = "General NonLinearAds error"
    /**
     * Fixed error code and message reported for this error.
     */
    override val code = 500
}
