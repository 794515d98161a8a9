/*
 * Maps an integer kind to one small function of a single argument that reads a value from the
 * provider closure. Most kinds build a player view model from a MediaSessionPlayer or
 * PlaybackProvider. Others set progress semantics, turn numbers into offsets or floats, or check
 * drag-and-drop MIME types. The kind is fixed at construction and selected on every invoke, so one
 * instance always runs the same branch. Each branch first casts the argument to the type it
 * expects, so a wrong type or null fails with an exception before provider is called.
 */
package valvovia

import androidx.compose.foundation.content.MediaType
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.sqlite.SQLiteConnection
import gpm.tnt_premier.objects.uma.ChapterType
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.player.controls.models.HeaderMuteViewModel
import one.premier.features.player.controls.models.PremierNextViewModel
import one.premier.features.player.model.RenritecPremierShutterViewModel
import one.premier.features.player.model.RenritecRewindViewModel
import one.premier.features.player.model.RenritecSubtitleViewModel
import one.premier.features.player.model.RenritecSubtitlesViewModel
import one.premier.features.player.model.StreamRenritecPlayPauseViewModel
import one.premier.features.player.settings.PlayerSettingItem
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.loading.renritec.RenritecLoadingViewModel
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseViewModel
import ru.renritec.player.ui.title.renritec.RenritecTitleViewModel
import kotlin.math.roundToInt

/**
 * provider is called once per invoke and its result is cast to what the branch needs, so it must
 * return the matching type for this instance's kind.
 */
internal class PlayerViewModelFactory(
    private val provider: () -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(initializer: Any?): Any? {
        // The value returned depends on the branch: a view model, Unit, a String, a Float, an
        // Offset, an IntOffset, a Boolean, or the provider's own result.
        val result: Any? = when (kind) {
            0 -> {
                // CreationExtras is only type-checked, never read; each view model gets its player
                // from provider alone.
                initializer as CreationExtras
                PremierNextViewModel(provider() as MediaSessionPlayer)
            }

            1 -> {
                initializer as CreationExtras
                RenritecRewindViewModel(provider() as MediaSessionPlayer)
            }

            2 -> {
                initializer as CreationExtras
                RenritecPremierShutterViewModel(provider() as PlaybackProvider)
            }

            3 -> {
                initializer as CreationExtras
                RenritecSubtitlesViewModel(provider() as MediaSessionPlayer)
            }

            4 -> {
                // This kind, and the other branches that return Unit, call provider only for its
                // effect and discard whatever it returns.
                initializer as ChapterType
                provider()
                Unit
            }

            5 -> {
                initializer as CreationExtras
                RenritecLoadingViewModel(provider() as PlaybackProvider)
            }

            6 -> {
                initializer as ChapterType
                provider()
                Unit
            }

            7 -> {
                initializer as ChapterType
                provider()
                Unit
            }

            8 -> {
                initializer as ChapterType
                provider()
                Unit
            }

            9 -> {
                initializer as ChapterType
                provider()
                Unit
            }

            10 -> {
                initializer as Offset
                provider()
                Unit
            }

            11 -> {
                // index must lie within the list from provider, or the lookup throws instead of
                // returning null; the string comes from the item's toString.
                val index = initializer as Int
                ((provider() as ImmutableList<*>)[index] as PlayerSettingItem).toString()
            }

            12 -> {
                initializer as CreationExtras
                RenritecTitleViewModel(provider() as PlaybackProvider)
            }

            13 -> {
                initializer as CreationExtras
                RenritecSubtitleViewModel(provider() as MediaSessionPlayer)
            }

            14 -> {
                val semanticsPropertyReceiver = initializer as SemanticsPropertyReceiver
                // NaN progress is reported as 0
                val progress = (provider() as Float).takeUnless { it.isNaN() } ?: 0f
                // The range is fixed at 0f..1f, so provider's value is read as a fraction of that
                // range.
                semanticsPropertyReceiver.progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
                Unit
            }

            15 -> {
                val semanticsPropertyReceiver = initializer as SemanticsPropertyReceiver
                // Same as kind 14, including reporting NaN as 0.
                val progress = (provider() as Float).takeUnless { it.isNaN() } ?: 0f
                semanticsPropertyReceiver.progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
                Unit
            }

            16 -> {
                initializer as CreationExtras
                HeaderMuteViewModel(provider() as PlaybackProvider)
            }

            17 -> {
                initializer as CreationExtras
                RenritecPremierShutterViewModel(provider() as PlaybackProvider)
            }

            18 -> {
                initializer as CreationExtras
                RenritecPlayPauseViewModel(provider() as PlaybackProvider)
            }

            19 -> {
                initializer as Boolean
                provider()
                Unit
            }

            20 -> {
                initializer as Boolean
                provider()
                Unit
            }

            21 -> {
                // provider's result is returned as is, with no cast.
                initializer as SQLiteConnection
                provider()
            }

            22 -> {
                initializer as CreationExtras
                RenritecLoadingViewModel(provider() as PlaybackProvider)
            }

            23 -> {
                initializer as CreationExtras
                StreamRenritecPlayPauseViewModel(provider() as MediaSessionPlayer)
            }

            24 -> {
                initializer as CreationExtras
                val renritecPremierShutterViewModel = RenritecPremierShutterViewModel(provider() as PlaybackProvider)
                // onShutterClicked runs on the new view model before it is returned, so the caller
                // receives it after that call has already run.
                renritecPremierShutterViewModel.onShutterClicked()
                renritecPremierShutterViewModel
            }

            25 -> {
                initializer as Density
                // The Density is not used; the Offset comes from provider unchanged.
                provider() as Offset
            }

            26 -> {
                // Only the argument's type is checked; the result is provider's number as a Float,
                // so an Int 3 gives 3.0f.
                initializer as Float
                (provider() as Number).toFloat()
            }

            27 -> {
                initializer as Density
                // Only x is set, rounded to the nearest Int, and y is always 0; for example 12.6f
                // gives IntOffset(13, 0).
                IntOffset((provider() as Number).toFloat().roundToInt(), 0)
            }

            28 -> {
                // Returns true when any accepted type is MediaType.All or matches a MIME type in
                // the drag's clip description; an empty list gives false.
                val clipDescription = (initializer as DragAndDropEvent).toAndroidDragEvent().clipDescription
                (provider() as Iterable<MediaType>).any { type ->
                    type == MediaType.All || clipDescription.hasMimeType(type.representation)
                }
            }

            else -> {
                // Every kind not listed above, negatives included, behaves like kind 25.
                initializer as Density
                provider() as Offset
            }
        }
        return result
    }
}
