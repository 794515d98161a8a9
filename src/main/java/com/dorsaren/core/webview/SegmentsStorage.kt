package com.dorsaren.core.webview

import okio.BufferedSource

internal class SegmentsStorage {

    /**
     * Holds at most one source per segment id. putData replaces any earlier one.
     */
    private val segmentData = mutableMapOf<String, BufferedSource>()

    @Synchronized
    fun clear() {
        segmentData.clear()
    }

    /**
     * this call removes the entry from the storage
     * assume that every key is retrieve once, so it's just remove
     *
     * @param segmentId for which you want to get data
     */
    @Synchronized
    fun getData(segmentId: String): BufferedSource? {
        // Each stored segment can be read once. A second call returns null.
        return segmentData.remove(segmentId)
    }


    /**
     * @param segmentId for which you want to save data
     * @param buffer data to save
     */
    @Synchronized
    fun putData(segmentId: String, buffer: BufferedSource) {
        segmentData[segmentId] = buffer
    }

    @Synchronized
    fun remove(segmentId: String) {
        segmentData.remove(segmentId)
    }

}
