/*
 * Callback that receives the URL of a clicked ad.
 */
package ru.welsavia.channelone.tv1player.ad

interface AdClickListener {
    fun onAdClicked(url: String)
}
