package tech.galvatix.player.internal.feature.statistics.data.repository

import android.util.ArrayMap

/**
 * Statistic repository
 */
interface StatisticRepository {

    /**
     * Set headers
     * @param headers headers map
     */
    fun setHeaders(headers: ArrayMap<String, String?>)

    /**
     * Call statistic GET/POST request
     * @param pairUrlBody pair url body
     * @param method request method (ex. POST)
     */
    fun callStatistic(pairUrlBody: Pair<String, String?>, method: String)
}
