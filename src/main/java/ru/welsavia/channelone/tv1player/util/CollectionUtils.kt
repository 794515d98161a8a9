/*
 * Builds a URL list or a concurrent queue from an optional primary URL and optional extra URLs,
 * dropping null and empty entries.
 */
package ru.welsavia.channelone.tv1player.util

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.jvm.JvmStatic

object CollectionUtils {

    @JvmStatic
    fun createValidList(url: String?, urls: List<String?>?): List<String> {
        return ArrayList<String>().apply {
            if (!url.isNullOrEmpty()) {
                this.add(url)
            }
            // The primary URL comes first and the extra URLs follow in random order, so (a, [b,
            // null, c]) gives a, then b and c in either order.
            urls?.shuffled()?.forEach { url ->
                if (!url.isNullOrEmpty()) {
                    this.add(url)
                }
            }
        }
    }

    @JvmStatic
    fun createValidQueue(url: String?, urls: List<String?>?): Queue<String> {
        return ConcurrentLinkedQueue<String>().apply {
            if (!url.isNullOrEmpty()) {
                this.add(url)
            }
            urls?.shuffled()?.forEach { url ->
                if (!url.isNullOrEmpty()) {
                    this.add(url)
                }
            }
        }
    }
}
