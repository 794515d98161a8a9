/*
 * Keeps one process-wide list of error URLs and reports error codes to them through
 * NetworkManager, using the shared https and user-agent settings.
 */
package ru.valvoro.tvis.tracking

import ru.valvoro.tvis.models.ErrorTracking
import ru.valvoro.tvis.network.NetworkManager

object ErrorTracker {

    private val errorUrls: ArrayList<String> = ArrayList()

    var userAgent: String = ""
    var forceHttps: Boolean = false

    /**
     * Replaces the list rather than appending, so earlier URLs are dropped first.
     */
    fun addErrorUrls(urls: List<String>) {
        this.clearErrorUrls()
        this.errorUrls.addAll(urls)
    }


    fun clearErrorUrls() {
        this.errorUrls.clear()
    }

    suspend fun trackError(error: ErrorTracking) {
        if(this.errorUrls.isEmpty()) {
            return
        }

        NetworkManager.error(error.code, this.errorUrls, this.forceHttps, this.userAgent)
    }

}
