/*
 * Maps an ad quartile number to one of three quartile constants.
 */
package ru.welsavia.channelone.tv1player.player.model

enum class AdQuartile {
    FIRST, SECOND, THIRD;

    companion object {
        /**
         * Any number except 1 or 2, such as 0 or 4, yields THIRD.
         */
        fun getQuartileByNumber(number: Int) = when (number) {
            1 -> FIRST
            2 -> SECOND
            else -> THIRD
        }
    }
}
