package tech.galvatix.player.internal.feature.caption

import androidx.media3.datasource.DefaultHttpDataSource

/**
 * Holder of the data source factory used for caption requests.
 */
class CaptionsHttpDataSourceFactory(
    val factory: DefaultHttpDataSource.Factory
)
