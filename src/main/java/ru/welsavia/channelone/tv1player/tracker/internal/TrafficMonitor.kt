/*
 * Keeps process-wide byte totals per delivery source and hands them out as a Base64-encoded JSON
 * snapshot. The feed methods add to the totals. Each snapshot drains them, so consecutive
 * snapshots report disjoint amounts of traffic.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import android.util.Base64

import java.util.concurrent.atomic.AtomicLong

import kotlin.text.Charsets

import org.json.JSONObject

import ru.welsavia.channelone.tv1player.util.Loggi

object TrafficMonitor {
    private val cdnBytes = AtomicLong(0)
    private val p2pBytes = AtomicLong(0)
    private val nodrBytes = AtomicLong(0)

    fun onCdnTraffic(bytes: Long) {
        if (bytes <= 0) return
        cdnBytes.addAndGet(bytes)
    }

    /**
     * The source id is matched case-insensitively. Zero or negative byte counts are ignored.
     */
    fun onTeleportTraffic(sourceId: String, bytes: Long) {
        if (bytes <= 0) return
        when (sourceId.uppercase()) {
            "CDN" -> cdnBytes.addAndGet(bytes)
            "NDR" -> nodrBytes.addAndGet(bytes)
            "PDN" -> p2pBytes.addAndGet(bytes)
            else -> p2pBytes.addAndGet(bytes) // Fallback for unknown sources
        }
    }

    /**
     * Each counter is swapped to zero on its own, so bytes added between the three swaps land in
     * either this snapshot or the next. For example, {"cdn":10,"p2p":0,"nodr":0} is returned as
     * UTF-8 Base64 without line breaks.
     */
    fun getAndResetTrafficData(): String {
        val jsonObject = JSONObject()
        val cdn = cdnBytes.getAndSet(0)
        val p2p = p2pBytes.getAndSet(0)
        val nodr = nodrBytes.getAndSet(0)

        try {
            jsonObject.put("cdn", cdn)
            jsonObject.put("p2p", p2p)
            jsonObject.put("nodr", nodr)
            Loggi.d(TAG, "Traffic JSON = $jsonObject")
            val jsonString = jsonObject.toString()
            val bytes = jsonString.toByteArray(Charsets.UTF_8)
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            Loggi.e(TAG, "Error encoding traffic data", e)
            return ""
        }
    }

    private const val TAG = "TRAFFIC_MONITOR"
}
