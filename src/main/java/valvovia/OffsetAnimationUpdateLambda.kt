/*
 * Packs many unrelated callback bodies into one Function1. The constructor's kind picks a branch,
 * first and second carry the two captured values, and the single invoke argument is cast to
 * whatever that branch expects. The branches cover Compose drawing, layout placement and gesture
 * animation, LiveData mapping, navigation and semantics setup, HTTP header merging, and SQLite
 * reads and writes on a passed connection. Several branches keep state between calls, either in a
 * captured Ref or in the captured object, so the same instance must be reused for a whole
 * animation or source stream for their deltas and change checks to hold. Kinds 0 to 28 each have
 * their own branch, and every other value falls to the last one.
 */
package valvovia

import android.content.res.TypedArray
import androidx.arch.core.util.Function
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.material3.getSelectorPos
import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.fastForEach
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.compose.composable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.transition.Transition
import androidx.work.Data
import androidx.work.impl.model.WorkTypeConverters
import com.misavel.prevention.r6
import gpm.tnt_premier.feature.analytics.events.content.ContentElementClickChannel
import gpm.tnt_premier.uikit.presentationlayer.TextViewSuffixWrapper
import gpm.tnt_premier.uikit.presentationlayer.widgets.TiledImageView
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin
import one.premier.features.player.mappers.toDomain

/**
 * Shared lambda body: [kind] selects the behaviour, [first] and [second] hold the captured values.
 */
class OffsetAnimationUpdateLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : kotlin.jvm.functions.Function1<Any?, Any?>  {
    /**
     * Tests kind against 0 to 28 in order and returns from the matching branch, so no branch runs
     * on into the next. A captured value or argument of the wrong type throws ClassCastException
     * at its cast. Most branches return Unit, but kinds 6, 7, 20, 23 and 27 and the final branch
     * return a computed value.
     */
    override fun invoke(p1: Any?): Any? {
      if (kind == 0) {
        val textLinkScope = first as TextLinkScope
        val link = second as androidx.compose.ui.text.AnnotatedString.Range<*>
        p1 as androidx.compose.ui.graphics.GraphicsLayerScope
        // Builds a clip path only when shouldMeasureLinks reports true and a layout result exists.
        // Otherwise path stays null and the graphics layer gets no shape or clip.
        val path: androidx.compose.ui.graphics.Path? = if (!(textLinkScope.shouldMeasureLinks).invoke()) {
            null
        } else {
            val layoutResult = textLinkScope.textLayoutResult
            layoutResult?.run {
                // Null positions means there is no range to outline, so the run block yields null.
                val positions = TextLinkScope.b(link, this)
                if (positions == null) {
                    null
                } else {
                    // The end of the range is exclusive, so the last character sits at end minus
                    // one. Its box is compared with the first character's box below.
                    val path = getPathForRange(positions.start, positions.end)
                    val startBounds = getBoundingBox(positions.start)
                    val endBounds = getBoundingBox(positions.end - 1)
                    // When the link fits on one line, x shifts by the smaller left edge of its
                    // first and last characters; a link spanning lines keeps x at 0. Example:
                    // first char left 40 and top 100, last char left 90 on the same line, gives a
                    // translate of (-40, -100).
                    val offsetX =
                        if (getLineForOffset(positions.start) == getLineForOffset(positions.end - 1)) {
                            minOf(endBounds.left, startBounds.left)
                        } else {
                            0f
                        }
                    val offsetY = startBounds.top
                    path.translate(Offset(-offsetX, -offsetY))
                    return@run path
                }
            }
        }
        if (path != null) {
          // The shape wraps this fixed path and ignores the size, direction and density it is
          // given, so the outline stays the same if the layer is resized.
          p1.shape = object : Shape {
              override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
                  Outline.Generic(path)
          }
          p1.clip = true
        }
        return Unit
      }
        if (kind == 1) {
        val placeables = first as List<kotlin.Pair<androidx.compose.ui.layout.Placeable, androidx.compose.ui.unit.IntOffset>>?
        val postOffsetPlaceables = second as List<kotlin.Pair<androidx.compose.ui.layout.Placeable, kotlin.jvm.functions.Function0<androidx.compose.ui.unit.IntOffset>?>>?
        p1 as androidx.compose.ui.layout.Placeable.PlacementScope
        // Fixed positions are placed first and the deferred ones second, so the deferred lambdas
        // run during placement and read the values current at that time.
        placeables?.fastForEach { (placeable, position) ->
            with(p1) { placeable.place(position) }
        }

        // A pair whose position lambda is null is placed at IntOffset.Zero. A null list at either
        // step skips only that step.
        postOffsetPlaceables?.fastForEach { (placeable, position) ->
            with(p1) { placeable.place(position?.invoke() ?: IntOffset.Zero) }
        }
        return Unit
      }
        if (kind == 2) {
        val wrapper = first as gpm.tnt_premier.uikit.presentationlayer.TextViewSuffixWrapper
        val transition = second as Transition
        p1 as CharSequence
        // Applies the captured transition to the wrapper on every call.
        wrapper.applyTransition(transition)
        return Unit
      }
        if (kind == 3) {
        // Reads the view's styled attributes from the TypedArray in p1, with the Context taken
        // from second. Absent attributes fall back to black for the colour and zero for the column
        // count and both paddings.
        first as TiledImageView
        p1 as TypedArray
        first.tile = ContextCompat.getDrawable(second as android.content.Context, p1.getResourceId(gpm.tnt_premier.uikit.R.styleable.TiledImageView_tiv_tile, 0))

        first.color = p1.getColor(gpm.tnt_premier.uikit.R.styleable.TiledImageView_tiv_color, android.graphics.Color.BLACK)

        // The integer attribute is used directly as an index into Direction.entries, so it must be
        // a valid ordinal. A value of 0 picks the first entry and an out-of-range value throws.
        first.direction = gpm.tnt_premier.uikit.presentationlayer.widgets.TiledImageView.Direction.entries[p1.getInt(gpm.tnt_premier.uikit.R.styleable.TiledImageView_tiv_direction, 0)]

        first.columnCount = p1.getInt(gpm.tnt_premier.uikit.R.styleable.TiledImageView_tiv_column_count, 0)

        // The padding attributes are read as pixel sizes, so dimension values are converted and
        // rounded to whole pixels.
        first.itemPaddingEnd = p1.getDimensionPixelSize(gpm.tnt_premier.uikit.R.styleable.TiledImageView_tiv_item_padding_end, 0)

        first.itemPaddingBottom = p1.getDimensionPixelSize(gpm.tnt_premier.uikit.R.styleable.TiledImageView_tiv_item_padding_bottom, 0)
        return Unit
      }
        if (kind == 4) {
        val state = first as AnalogTimePickerState
        val colors = second as TimePickerColors

        p1 as ContentDrawScope

        // The selector position is in Dp and is converted to pixels to give the centre of the
        // handle circle.
        val selectorPosition = getSelectorPos(state)

        val center = Offset(p1.toPx(selectorPosition.x), p1.toPx(selectorPosition.y))
        val clockDialTokens = TimePickerTokens
        // Scales the handle radius by the ratio of the current dial diameter to the token dial
        // size, so a smaller dial gets a smaller handle. Example: a 48 px handle container, a 128
        // px diameter and a 256 px dial container give 24 × 128 / 256 = 12 px.
        val selectorHandleRadius =
            p1.toPx(clockDialTokens.ClockDialSelectorHandleContainerSize) / 2 *
                p1.roundToPx(state.currentDiameter) /
                p1.roundToPx(clockDialTokens.ClockDialContainerSize)
        val color = colors.selectorColor

        // The order of these steps sets the look. Clear first wipes whatever lies under the
        // handle. The content is then drawn. Xor leaves the handle colour only where no content
        // was drawn and clears pixels where both overlap. The final DstOver fills those cleared
        // pixels from behind with the selected content colour.
        p1.drawCircle(
            color = Color.Black,
            radius = selectorHandleRadius,
            center = center,
            blendMode = androidx.compose.ui.graphics.BlendMode.Clear,
        )
        p1.drawContent()
        p1.drawCircle(
            color = color,
            radius = selectorHandleRadius,
            center = center,
            blendMode = androidx.compose.ui.graphics.BlendMode.Xor,
        )

        val selectorTrackWidth = p1.toPx(clockDialTokens.ClockDialSelectorTrackContainerWidth)

        val cx = selectorHandleRadius * cos(state.currentAngle)
        val cy = selectorHandleRadius * sin(state.currentAngle)

        p1.drawLine(
            color = color,
            start = p1.size.center,
            end = center - Offset(cx, cy),
            strokeWidth = selectorTrackWidth,
            blendMode = androidx.compose.ui.graphics.BlendMode.SrcOver,
        )

        // A filled dot marks the dial centre, drawn with the default blend mode.
        p1.drawCircle(
            color = color,
            radius = p1.toPx((clockDialTokens.ClockDialSelectorCenterContainerSize)) / 2,
            center = p1.size.center,
        )

        p1.drawCircle(
            color = colors.clockDialContentColor(true),
            radius = selectorHandleRadius,
            center = center,
            blendMode = androidx.compose.ui.graphics.BlendMode.DstOver,
        )
        return Unit
      }
        if (kind == 5) {
        val next = first as kotlinx.collections.immutable.ImmutableList<ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer>
        val second = second as androidx.compose.runtime.State<*>

        p1 as androidx.compose.ui.graphics.drawscope.DrawScope

        // Copies the state read from the captured State with this pass's canvas size, so every
        // drawer sees the size being drawn.
        val state = (second.value as ru.renritec.player.ui.timebar.common.api.TimebarStateInfo).copy(
            p1.size,
        )

        // Drawers run in list order, so each later drawer paints over the earlier ones.
        next.forEach { drawer ->
            drawer.draw(p1, state)
        }
        return Unit
      }
        if (kind == 6) {
        val onDraw = first as Function2<CacheDrawScope, Any?, DrawResult>
        val tooltipScope = second as TooltipScopeImpl
        // Delegates to onDraw and returns its DrawResult unchanged.
        return onDraw.invoke(p1 as CacheDrawScope, tooltipScope.a.invoke())
      }
        if (kind == 7) {
        val appearance = first as gpm.tnt_premier.objects.uma.AppearanceDto?
        val trackInfo = second as gpm.tnt_premier.objects.uma.TrackInfoDto
        p1 as gpm.tnt_premier.objects.uma.CuePointDto
        // Only chapters of type "CAPTIONS" get a seek target; every other chapter type sets it to
        // null. A missing duration, time or limit counts as 0.
        return p1.toDomain().copy(
            seekToDuration = when (p1.chapterType) {
                "CAPTIONS" -> {
                    ((trackInfo.duration ?: 0L) - (p1.time ?: 0L)).run {
                        val default = appearance?.showButtonWatchNextTime ?: 0L
                        // The time left in the track after the cue point is kept only within
                        // 0..showButtonWatchNextTime. Anything else, negatives included, becomes
                        // that limit. Example: duration 3,600,000, time 3,590,000 and limit 15,000
                        // give 10,000. A time of 3,500,000 would give 100,000, which is replaced
                        // by 15,000.
                        if (this in 0L..default) {
                            this
                        } else {
                            default
                        }
                    }
                }

                else -> {
                    null
                }
            },
        )
      }
        if (kind == 8) {
        first as Ref.ObjectRef<GestureTransformState>
        val transformScope = second as TransformScope
        p1 as AnimationScope<GestureTransformState, *>

        // Turns the absolute animated transform into deltas from the previous frame held in the
        // ObjectRef, which is the form transformBy takes. Zoom is a ratio, so a previous zoom of 0
        // gives 1 instead of dividing by zero. Example: zoom 2 to 3 gives 1.5, and rotation 10 to
        // 25 gives 15.
        val scaleDelta = if (first.element.zoom == 0f) {
            1f
        } else {
            p1.value.zoom / first.element.zoom
        }
        val rotationDelta = p1.value.rotation - first.element.rotation
        transformScope.transformBy(
            scaleDelta,
            p1.value.offset - first.element.offset,
            rotationDelta
        )

        // Storing this frame's value makes the next call measure from it. Without it, every frame
        // would apply the whole change since the start again.
        first.element = p1.value
        return Unit
      }
        if (kind == 9) {
        // The previous animated offset is kept as its packed value.
        first as Ref.LongRef
        val transformScope = second as TransformScope
        p1 as AnimationScope<Offset, *>

        // Pan is the difference from the previous frame's offset, unpacked from the Long. Example:
        // previous (10, 20) and current (15, 18) give a pan of (5, -2).
        val panDelta = p1.value - Offset(first.element)
        transformScope.transformBy(panChange = panDelta)
        // Saves this frame's offset for the next delta.
        first.element = p1.value.packedValue

        return Unit
      }
        // Each source value is passed through the captured mapper and set on the mediator with no
        // equality check, so an equal result still notifies observers.
        if (kind == 10) {
        (first as MediatorLiveData<Any?>).value = (second as kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?>).invoke(p1)
        return Unit
      }
        if (kind == 11) {
        val mediatorLiveData = first as androidx.lifecycle.MediatorLiveData<kotlin.Any?>
        val inited = second as kotlin.jvm.internal.Ref.BooleanRef
        val current = mediatorLiveData.value
        // Forwards p1 only when it differs from the current value by equals. While inited holds
        // true, the value passes regardless and the flag is then cleared, so that value is set
        // even if it is equal. Example: with the flag cleared, "a" over "a" does nothing, null
        // over null does nothing, and "a" over null sets it.
        if (inited.element || (current == null && p1 != null) || (current != null && current != p1)) {
            inited.element = false
            mediatorLiveData.value = p1
        }
        return Unit
      }
        // Works like kind 10, but the mapper is an arch Function called through apply.
        if (kind == 12) {
        (first as MediatorLiveData<Any?>).value = (second as Function<Any?, Any?>).apply(p1)
        return Unit
      }
        if (kind == 13) {
        val onOpenChannel = first as kotlin.jvm.functions.Function1<gpm.tnt_premier.objects.channels.ChannelV2, kotlin.Unit>
        val currentChannelActionContext = second as androidx.compose.runtime.State<*>
        p1 as gpm.tnt_premier.objects.channels.ChannelV2

        // The click event is sent before the channel is opened. The State value must be a String
        // at that moment, or the cast throws.
        ContentElementClickChannel(
            p1.umaId,
            currentChannelActionContext.value as String,
        ).send()
        onOpenChannel.invoke(p1)
        return Unit
      }
        if (kind == 14) {
        first as one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose
        second as androidx.navigation.NavHostController
        p1 as androidx.navigation.NavGraphBuilder

        // Registers the route "TvChannelsPage" in the graph being built. Whenever that destination
        // composes, its content calls the fragment's RootLayout with the captured controller.
        p1.composable("TvChannelsPage") {
            with(first) {
                RootLayout(
                    navHostController = second,
                )
            }
        }
        return Unit
      }
        if (kind == 15) {
        val videoFragment = first as one.premier.video.presentationlayer.videos.UniversalGalleryController
        second as one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickRenderState
        p1 as one.premier.features.showcases.core.presentationlayer.ShowcaseItem

        val item = p1
        // A sport banner whose button was clicked starts watching its item directly. Every other
        // item, including a banner clicked elsewhere, goes to the render state's onClick.
        if (item is one.premier.features.showcases.core.presentationlayer.ShowcaseItem.ShowcaseSportBannerItem && item.isButtonBannerClicked) {
            videoFragment.tryWatchNow(item.item)
        } else {
            second.onClick(item)
        }
        return Unit
      }
        if (kind == 16) {
        val state = first as UpdatableAnimationState
        val callback = second as Function1<Float, Unit>

        p1 as Long

        // Reads e, resets it to 0 and only then calls callback with the read value. Each amount
        // therefore reaches the callback once, and anything stored during the callback waits for
        // the next call.
        val e = state.e
        state.e = 0f
        callback.invoke(e)
        return Unit
      }
        if (kind == 17) {
        val first = first as io.ktor.http.Headers
        val second = second as io.ktor.http.content.OutgoingContent
        p1 as io.ktor.http.HeadersBuilder

        // Both calls append rather than replace, so a header name present in both sets keeps the
        // values from first followed by those from the content.
        p1.appendAll(first)
        p1.appendAll(second.headers)
        return Unit
      }
        if (kind == 18) {
        val dao = first as one.premier.database.downloads.VideoMetadataDao_Impl
        val videoMetadata = second as kotlin.collections.List<one.premier.database.downloads.model.DownloadedVideoMetadata>
        p1 as SQLiteConnection
        // Upserts every item of the list through the dao's upsert adapter on the connection
        // supplied by the caller.
        dao.__upsertAdapterOfDownloadedVideoMetadata.upsert(p1, videoMetadata)
        return Unit
      }
        if (kind == 19) {
        val dao = first as one.premier.database.downloads.VideoMetadataDao_Impl
        val videoMetadata = second as one.premier.database.downloads.model.DownloadedVideoMetadata
        p1 as SQLiteConnection
        // Same as kind 18, for a single record.
        dao.__upsertAdapterOfDownloadedVideoMetadata.upsert(p1, videoMetadata)
        return Unit
      }
        if (kind == 20) {
        first as kotlin.String
        val dao = second as one.premier.database.downloads.VideoMetadataDao_Impl
        p1 as SQLiteConnection
        // Looks up rows by the video id in first, and LIMIT 1 means at most one match is read.
        val _stmt: SQLiteStatement = p1.prepare("SELECT * FROM downloadedvideometadata WHERE videoId = ? LIMIT 1")
        try {
            // SQLite parameters are numbered from 1.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, first)
            // Column indexes are resolved by name once before reading, and a missing column throws
            // rather than reading the wrong field.
            val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
            val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
            val _columnIndexOfFilmThumbUrl: Int = getColumnIndexOrThrow(_stmt, "film_thumb_url")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfFilmType: Int = getColumnIndexOrThrow(_stmt, "film_type")
            val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episode_number")
            val _columnIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_stmt, "season_number")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "download_size")
            val _columnIndexOfAgeRestriction: Int = getColumnIndexOrThrow(_stmt, "age_restriction")
            val _columnIndexOfLastOpenTime: Int = getColumnIndexOrThrow(_stmt, "last_open_time")
            val _columnIndexOfResponseModelTag: Int = getColumnIndexOrThrow(_stmt, "response_model_tag")
            val _columnIndexOfProfileIds: Int = getColumnIndexOrThrow(_stmt, "profile_ids")
            val _columnIndexOfLicense: Int = getColumnIndexOrThrow(_stmt, "license")
            val _columnIndexOfLicenseUrl: Int = getColumnIndexOrThrow(_stmt, "license_url")
            val _columnIndexOfLicenseFoulDate: Int = getColumnIndexOrThrow(_stmt, "license_foul_date")
            val _columnIndexOfTvSeriesInfo: Int = getColumnIndexOrThrow(_stmt, "tv_series_info")
            val _columnIndexOfAdditionalData: Int = getColumnIndexOrThrow(_stmt, "additional_data")
            val _result: one.premier.database.downloads.model.DownloadedVideoMetadata
            // When no row matches, error() throws IllegalStateException, so callers get a row or
            // an exception, never null.
            if (_stmt.step()) {
                val _tmpVideoId: kotlin.String
                // videoId is read without a null check. Every column after it checks isNull first
                // and maps SQL NULL to Kotlin null.
                _tmpVideoId = _stmt.getText(_columnIndexOfVideoId)
                val _tmpThumbUrl: kotlin.String?
                if (_stmt.isNull(_columnIndexOfThumbUrl)) {
                    _tmpThumbUrl = null
                } else {
                    _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
                }
                val _tmpFilmThumbUrl: kotlin.String?
                if (_stmt.isNull(_columnIndexOfFilmThumbUrl)) {
                    _tmpFilmThumbUrl = null
                } else {
                    _tmpFilmThumbUrl = _stmt.getText(_columnIndexOfFilmThumbUrl)
                }
                val _tmpTitle: kotlin.String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                val _tmpDescription: kotlin.String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpFilmType: kotlin.String?
                if (_stmt.isNull(_columnIndexOfFilmType)) {
                    _tmpFilmType = null
                } else {
                    _tmpFilmType = _stmt.getText(_columnIndexOfFilmType)
                }
                val _tmpEpisodeNumber: kotlin.Int?
                if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null
                } else {
                    // Integer columns come back as Long and are narrowed with toInt, which keeps
                    // only the low 32 bits of values outside Int range.
                    _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
                }
                val _tmpSeasonNumber: kotlin.Int?
                if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null
                } else {
                    _tmpSeasonNumber = _stmt.getLong(_columnIndexOfSeasonNumber).toInt()
                }
                val _tmpDownloadSize: kotlin.Long?
                if (_stmt.isNull(_columnIndexOfDownloadSize)) {
                    _tmpDownloadSize = null
                } else {
                    _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                }
                val _tmpAgeRestriction: kotlin.Int?
                if (_stmt.isNull(_columnIndexOfAgeRestriction)) {
                    _tmpAgeRestriction = null
                } else {
                    _tmpAgeRestriction = _stmt.getLong(_columnIndexOfAgeRestriction).toInt()
                }
                val _tmpLastOpenTime: kotlin.Long?
                if (_stmt.isNull(_columnIndexOfLastOpenTime)) {
                    _tmpLastOpenTime = null
                } else {
                    _tmpLastOpenTime = _stmt.getLong(_columnIndexOfLastOpenTime)
                }
                val _tmpResponseModelTag: kotlin.String?
                if (_stmt.isNull(_columnIndexOfResponseModelTag)) {
                    _tmpResponseModelTag = null
                } else {
                    _tmpResponseModelTag = _stmt.getText(_columnIndexOfResponseModelTag)
                }
                // profile_ids holds JSON text, read raw here before the conversion below.
                val _tmp: kotlin.String?
                if (_stmt.isNull(_columnIndexOfProfileIds)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfProfileIds)
                }
                // The dao's string list converter runs only on non-null text; a NULL column gives
                // a null list.
                val _tmpProfileIds: kotlin.collections.List<kotlin.String>?
                if (_tmp == null) {
                    _tmpProfileIds = null
                } else {
                    _tmpProfileIds = dao.__stringListConverter.convertFromJsonToList(_tmp)
                }
                val _tmpLicense: kotlin.String?
                if (_stmt.isNull(_columnIndexOfLicense)) {
                    _tmpLicense = null
                } else {
                    _tmpLicense = _stmt.getText(_columnIndexOfLicense)
                }
                val _tmpLicenseUrl: kotlin.String?
                if (_stmt.isNull(_columnIndexOfLicenseUrl)) {
                    _tmpLicenseUrl = null
                } else {
                    _tmpLicenseUrl = _stmt.getText(_columnIndexOfLicenseUrl)
                }
                val _tmpLicenseFoulDate: kotlin.Long?
                if (_stmt.isNull(_columnIndexOfLicenseFoulDate)) {
                    _tmpLicenseFoulDate = null
                } else {
                    _tmpLicenseFoulDate = _stmt.getLong(_columnIndexOfLicenseFoulDate)
                }
                val _tmp_1: kotlin.String?
                if (_stmt.isNull(_columnIndexOfTvSeriesInfo)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfTvSeriesInfo)
                }
                // tv_series_info is likewise JSON, decoded by the dao's tv series converter only
                // when the column is not NULL.
                val _tmpTvSeriesInfo: one.premier.database.downloads.model.TvSeriesInfoData?
                if (_tmp_1 == null) {
                    _tmpTvSeriesInfo = null
                } else {
                    _tmpTvSeriesInfo = dao.__tvSeriesConverter.convertFromJsonToTvSeries(_tmp_1)
                }
                val _tmpAdditionalData: kotlin.String?
                if (_stmt.isNull(_columnIndexOfAdditionalData)) {
                    _tmpAdditionalData = null
                } else {
                    _tmpAdditionalData = _stmt.getText(_columnIndexOfAdditionalData)
                }
                // Arguments follow the constructor's parameter order, so adding or reordering a
                // column means changing both the reads above and this call.
                _result = one.premier.database.downloads.model.DownloadedVideoMetadata(_tmpVideoId,_tmpThumbUrl,_tmpFilmThumbUrl,_tmpTitle,_tmpDescription,_tmpFilmType,_tmpEpisodeNumber,_tmpSeasonNumber,_tmpDownloadSize,_tmpAgeRestriction,_tmpLastOpenTime,_tmpResponseModelTag,_tmpProfileIds,_tmpLicense,_tmpLicenseUrl,_tmpLicenseFoulDate,_tmpTvSeriesInfo,_tmpAdditionalData)
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type <one.premier.database.downloads.model.DownloadedVideoMetadata>.")
            }
            return _result
        } finally {
            // The statement is closed on every exit, including the empty-result error and
            // converter failures.
            _stmt.close()
        }
      }
        if (kind == 21) {
        val considerClearedOnNull = first as kotlin.jvm.functions.Function0<kotlin.Boolean>
        val viewModelStore = second as androidx.lifecycle.ViewModelStore

        // Only when the callback returns true is the entry keyed by p1 removed from the map and
        // cleared. A missing key gives null, and nothing is cleared.
        if (considerClearedOnNull.invoke()) {
            val vm = viewModelStore.createViewModel().viewModels.remove(
                p1
            )
            vm?.clear()
        }
        return Unit
      }
        if (kind == 22) {
        val role = first as String
        val isPressed = second as androidx.compose.runtime.MutableState<kotlin.Boolean>
        p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver

        // Sets the accessibility description to role. The click action marks isPressed true and
        // returns true to report the action as handled.
        p1.contentDescription = role
        p1.onClick {
            isPressed.value = true
            true
        }
        return Unit
      }
        if (kind == 23) {
        first as androidx.compose.foundation.layout.WindowInsetsHolder
        second as android.view.View
        p1 as androidx.compose.runtime.DisposableEffectScope

        // Each increment made when the effect starts is paired with a decrement for the same view,
        // keeping the holder's count balanced.
        first.incrementAccessors(second)

        // The branch returns the onDispose result, as DisposableEffect requires, so the decrement
        // runs when the effect leaves or restarts.
        return p1.onDispose {
            first.decrementAccessors(second)
        }
      }
        if (kind == 24) {
        val dao = first as androidx.work.impl.model.WorkNameDao_Impl
        val workName = second as androidx.work.impl.model.WorkName
        p1 as SQLiteConnection
        // Kinds 24, 25 and 28 share one shape: the captured record and the caller's connection go
        // to the insert of the dao's b.
        dao.b.insert(p1, workName)
        return Unit
      }
        if (kind == 25) {
        val dao = first as androidx.work.impl.model.WorkProgressDao_Impl
        val progress = second as androidx.work.impl.model.WorkProgress
        p1 as SQLiteConnection
        dao.b.insert(p1, progress)
        return Unit
      }
        if (kind == 26) {
        first as androidx.work.Data
        second as kotlin.String
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE workspec SET output=? WHERE id=?")
        try {
            var _argIndex: Int = 1
            // The Data is turned into a byte array and stored as a blob in output, for the row
            // whose id is second.
            val _tmp: ByteArray = Data.toByteArrayInternalV1(first)
            _stmt.bindBlob(_argIndex, _tmp)
            _argIndex = 2
            _stmt.bindText(_argIndex, second)
            // step runs the update, and this branch returns Unit instead of a row count.
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
      }
        if (kind == 27) {
        val state = first as androidx.work.WorkInfo.State
        second as kotlin.String
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE workspec SET state=? WHERE id=?")
        try {
            var _argIndex: Int = 1
            // The state is stored in its integer form from WorkTypeConverters.
            val _tmp: Int = WorkTypeConverters.stateToInt(state)
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 2
            _stmt.bindText(_argIndex, second)
            _stmt.step()
            // Returns what getTotalChangedRows reports for the connection after the update, and
            // the finally still closes the statement.
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
      }
        if (kind == 28) {
        val dao = first as androidx.work.impl.model.WorkTagDao_Impl
        val workTag = second as androidx.work.impl.model.WorkTag
        p1 as SQLiteConnection
        dao.b.insert(p1, workTag)
        return Unit
      }
        // Every kind outside 0 to 28 lands here. first, second and p1 are cast and passed to
        // r6.a.a, and its result is returned.
        first as kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?>
        second as LinkedHashSet<kotlin.Any?>
        p1 as com.misavel.prevention.mobile_kit.results.KfpResult

        return r6.a.a(first, second, p1)
    }
}
