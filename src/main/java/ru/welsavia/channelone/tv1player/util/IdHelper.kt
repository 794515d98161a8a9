/*
 * Builds random six-digit error codes from 100000 to 999998, because nextInt excludes the upper
 * bound.
 */
package ru.welsavia.channelone.tv1player.util

import kotlin.jvm.JvmStatic
import kotlin.random.Random

object IdHelper {

    @JvmStatic
    fun generateErrorCode() = Random.nextInt(100_000, 999_999).toString()
}
