/*
 * Counts repeated ad tracking failures in one shared map keyed by tracking URL plus HTTP status;
 * get and remove find entries by the same key.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

object AdTrackingFailedCounter {
    private val trackingByKey: HashMap<String, AdTrackingData> = HashMap()

    private fun buildKey(data: AdTrackingData): String {
        return "${data.adTrackingUrl}${data.adTrackingFailedHttpStatus}"
    }

    fun add(adTrackingData: AdTrackingData) {
        val key: String = buildKey(adTrackingData)
        trackingByKey[key]?.let {
            // Increments the stored entry, not the argument, so other fields of later failures
            // with the same key are dropped.
            trackingByKey[key] = it.inc()
            return
        }

        trackingByKey[key] = adTrackingData
    }

    operator fun get(adTrackingData: AdTrackingData): AdTrackingData? {
        return trackingByKey[buildKey(adTrackingData)]
    }

    fun remove(adTrackingData: AdTrackingData) {
        trackingByKey.remove(buildKey(adTrackingData))
    }
}
