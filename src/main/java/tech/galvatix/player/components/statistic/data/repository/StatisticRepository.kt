/*
 * Defines the contract for sending statistic requests and setting their request headers.
 */
package tech.galvatix.player.components.statistic.data.repository

import android.util.ArrayMap

import kotlin.Pair

interface StatisticRepository {

    fun callStatistic(pairUrlBody: Pair<String, String>, method: String?)

    fun setHeaders(headers: ArrayMap<String, String>)
}
