package tech.galvatix.player.internal.feature.playback.content

import android.os.Handler
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListener
import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory

/**
 * Used within [MediaSourceHelperImpl] class.
 */
internal class ContentParams(
    val callbackHandler: Handler,
    val trackChangeListener: TrackChangeListener,
    val httpDataSourceFactory: DefaultHttpDataSource.Factory,
    var defaultDataSourceFactory: DefaultDataSourceFactory,
    val captionErrorLoadListener: CaptionErrorLoadListener,
    val captionsHttpDataSourceFactory: CaptionsHttpDataSourceFactory,
)
