/*
 * Packs many small Compose and player callbacks into one class. Each call reads the captured
 * State's current value and, depending on kind, applies it to the single argument. The kinds cover
 * layer alpha, clipping and scaling, pixel offsets, drawing a track line or background, forwarding
 * to a stored lambda, attaching or detaching a video surface, a semantics property, a timebar copy
 * and building impression items. Because stateHolder.value is read inside invoke and not at
 * construction, every call sees the latest state.
 */
package valvovia

import android.view.Surface
import androidx.compose.material.TrackStrokeWidth
import androidx.compose.material.TrackWidth
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.media3.common.Player
import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.objects.channels.ChannelV2
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.player.controls.timebar.TimebarV2Kt
import one.premier.features.player.ui.cuepoints.getShape
import one.premier.features.player.ui.semantic.playerPlayButtonState
import one.premier.features.tvchannels.presentationlayer.objects.ChannelItem
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import kotlin.math.roundToInt

/**
 * Single-argument lambdas that read a captured [State]; [kind] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class IndicatorLayerBlock(
    private val kind: Int,
    private val stateHolder: State<*>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 2 gives a vertical offset, so a state of 12.6 yields IntOffset(0, 13). A NaN
            // state makes roundToInt throw.
            2 -> IntOffset(0, (stateHolder.value as Number).toFloat().roundToInt())

            // Kinds 5, 4, 20 and 0 pass the argument to a callback held in the state and return
            // Unit. Kinds 12 and 13 return the callback's result.
            5 -> {
                (stateHolder.value as (Float) -> Unit).invoke(p1 as Float)
                Unit
            }

            12 -> (stateHolder.value as (Offset) -> Offset).invoke(p1 as Offset)

            // Kinds 17, 19, 7, 6 and 18 all do the same thing: set the layer's alpha to the
            // state's number.
            17 -> {
                (p1 as GraphicsLayerScope).alpha = (stateHolder.value as Number).toFloat()
                Unit
            }

            19 -> {
                (p1 as GraphicsLayerScope).alpha = (stateHolder.value as Number).toFloat()
                Unit
            }

            // Kind 21 returns a copy of the incoming TimebarStateInfo that carries a value
            // obtained from stateHolder through a TimebarV2Kt accessor.
            21 -> TimebarStateInfo.`copy-6CokjWc$default`(
                p1 as TimebarStateInfo,
                0L,
                0.0f,
                0L,
                0.0f,
                0L,
                0L,
                false,
                0L,
                TimebarV2Kt.`access$TimebarV2-v_3oK7Q$lambda$7`(stateHolder),
                0.0f,
                null,
                null,
                0.0f,
                7935,
                null
            )

            22 -> {
                val impression = p1 as CardImpressionData
                // Kind 22 looks up the ChannelV2 whose id equals the impression's data. Data that
                // is not a String matches nothing.
                var valueRef: ChannelV2? = null
                for (element in stateHolder.value as List<ChannelV2>) {
                    if (element.id == (impression.data as? String)) {
                        valueRef = element
                        break
                    }
                }
                val index = impression.index.toString()
                val id = valueRef?.id
                // A match makes the id the data itself, so data "abc" found in the list gives
                // "abc". No match gives an empty string.
                AbstractImpressionEvent.Data.Item(
                    index, null, null, if (id == null) "" else id, null, 22, null
                )
            }

            15 -> {
                // Kinds 15 and 16 turn the state's Dp into whole pixels with the supplied Density,
                // so 8.dp at density 2.0 gives IntOffset(16, 0).
                val startOffset = with(p1 as Density) { (stateHolder.value as Dp).roundToPx() }
                IntOffset(startOffset, 0)
            }

            16 -> {
                val startOffset = with(p1 as Density) { (stateHolder.value as Dp).roundToPx() }
                IntOffset(startOffset, 0)
            }

            14 -> {
                val scope = p1 as DrawScope
                val trackColor = stateHolder.value as Color
                val trackWidth = with(scope) { TrackWidth.toPx() }
                val strokeWidth = with(scope) { TrackStrokeWidth.toPx() }
                // Round caps reach half the stroke width past each endpoint. Insetting both ends
                // by strokeRadius keeps the capped line within trackWidth.
                val strokeRadius = strokeWidth / 2
                // The line runs horizontally through the vertical centre of the draw area.
                scope.drawLine(
                    trackColor,
                    Offset(strokeRadius, scope.center.y),
                    Offset(trackWidth - strokeRadius, scope.center.y),
                    strokeWidth,
                    StrokeCap.Round
                )
                Unit
            }

            13 -> (stateHolder.value as (Float) -> Float).invoke(p1 as Float)

            7 -> {
                (p1 as GraphicsLayerScope).alpha = (stateHolder.value as Number).toFloat()
                Unit
            }

            6 -> {
                (p1 as GraphicsLayerScope).alpha = (stateHolder.value as Number).toFloat()
                Unit
            }

            18 -> {
                (p1 as GraphicsLayerScope).alpha = (stateHolder.value as Number).toFloat()
                Unit
            }

            11 -> {
                val scope = p1 as ContentDrawScope
                val scale = (stateHolder.value as Number).toFloat()
                // Kind 11 draws the node's own content scaled by the state's factor, using the
                // scale helper's default pivot at the draw area's centre.
                scope.scale(scale) {
                    scope.drawContent()
                }
                Unit
            }

            4 -> {
                (stateHolder.value as (Offset) -> Unit).invoke(p1 as Offset)
                Unit
            }

            3 -> {
                val scope = p1 as DrawScope
                val color = stateHolder.value as Color
                // Color.Unspecified means no background, so nothing is drawn at all.
                if (color != Color.Unspecified) {
                    scope.drawRect(color)
                }
                Unit
            }

            // Kind 9 detaches the given surface, but only when the player supports setting a video
            // surface.
            9 -> {
                val surface = p1 as Surface
                if ((stateHolder.value as Player).isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                    (stateHolder.value as Player).clearVideoSurface(surface)
                }
                Unit
            }

            8 -> {
                val surface = p1 as Surface
                // Kind 8 clears any current surface before attaching the new one. If the command
                // is unavailable, the surface is left unattached.
                if ((stateHolder.value as Player).isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                    (stateHolder.value as Player).clearVideoSurface()
                    (stateHolder.value as Player).setVideoSurface(surface)
                }
                Unit
            }

            1 -> {
                val scope = p1 as GraphicsLayerScope
                // Without clip set to true, the shape built from the state's number would not cut
                // the layer's content.
                scope.clip = true
                scope.shape = getShape((stateHolder.value as Number).toFloat())
                Unit
            }

            // Kind 10 exposes the play or pause state to semantics.
            10 -> {
                (p1 as SemanticsPropertyReceiver).playerPlayButtonState =
                    stateHolder.value as PlayPauseViewModel.PlayingState
                Unit
            }

            0 -> {
                (stateHolder.value as (Option) -> Unit).invoke(p1 as Option)
                Unit
            }

            20 -> {
                (stateHolder.value as (Offset) -> Unit).invoke(p1 as Offset)
                Unit
            }

            else -> {
                // Any other kind repeats the kind-22 lookup over ChannelItem entries, matching on
                // each wrapped channel's id.
                val impression = p1 as CardImpressionData
                var valueRef: ChannelItem? = null
                for (element in stateHolder.value as ImmutableList<ChannelItem>) {
                    if (element.channel.id == (impression.data as? String)) {
                        valueRef = element
                        break
                    }
                }
                val index = impression.index.toString()
                val id = valueRef?.channel?.id
                AbstractImpressionEvent.Data.Item(
                    index, null, null, if (id == null) "" else id, null, 22, null
                )
            }
        }
    }
}
