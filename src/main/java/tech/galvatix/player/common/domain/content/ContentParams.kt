package tech.galvatix.player.common.domain.content

import android.os.Handler
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import tech.galvatix.player.components.captions.CaptionErrorLoadListener
import tech.galvatix.player.components.captions.CaptionsHttpDataSourceFactory
import tech.galvatix.player.internal.feature.playback.content.TrackChangeListener

/**
 * Класс-обертка на параметры контента, передающиеся в [MediaSourceHelper].
 *
 * @property trackChangeListener слушатель изменения качества видео
 * @property httpDataSourceFactory фабрика создания объектов [com.google.android.exoplayer2.upstream.HttpDataSource]
 * @property defaultDataSourceFactory фабрика создания объектов
 * @property captionErrorLoadListener обработчик ошибки загрузки субтитров
 * @property captionsHttpDataSourceFactory провайдер для сабов
 */
internal class ContentParams(
    val callbackHandler: Handler,
    val trackChangeListener: TrackChangeListener,
    val httpDataSourceFactory: DefaultHttpDataSource.Factory,
    var defaultDataSourceFactory: DefaultDataSourceFactory,
    val captionErrorLoadListener: CaptionErrorLoadListener,
    val captionsHttpDataSourceFactory: CaptionsHttpDataSourceFactory,
)
