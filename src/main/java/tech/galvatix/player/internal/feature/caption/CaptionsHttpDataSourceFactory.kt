package tech.galvatix.player.internal.feature.caption

import valvovia.Q2.q

/**
 * Holder of the data source factory used for caption requests.
 */
class CaptionsHttpDataSourceFactory(
    val factory: q.a
)
