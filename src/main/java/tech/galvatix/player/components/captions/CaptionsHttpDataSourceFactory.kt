package tech.galvatix.player.components.captions

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * Holder of the HTTP data source factory used for captions.
 */
internal class CaptionsHttpDataSourceFactory(val factory: DefaultHttpDataSource.Factory)
