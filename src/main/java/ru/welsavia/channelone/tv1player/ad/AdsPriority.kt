/*
 * Parses an ads-priority setting, ignoring case, into EPG or MAIN. Any other value, including an
 * empty one, gives EPG.
 */
package ru.welsavia.channelone.tv1player.ad

internal sealed class AdsPriority {
    object EPG : AdsPriority()
    object MAIN : AdsPriority()

    companion object {
        fun getAdsPriority(value: String): AdsPriority =
            when (value.lowercase()) {
                "epg" -> EPG
                "main" -> MAIN
                else -> EPG
            }
    }
}
