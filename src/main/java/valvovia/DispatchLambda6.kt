/*
 * Packs several unrelated calls into one Function0: each constructor stores two operands, an
 * integer and a type code, and invoke() casts the operands to what that code expects before
 * running the matching call. Branches 0, 1 and else run callbacks and return Unit; branches 2 to 6
 * return a descriptor array, a log line, a padded character list, a pagination state or a regex
 * match. Operands of the wrong type fail with a cast error only when invoke() runs.
 */
package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import one.premier.base.player.utils.timelineChangeReasonToString
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import one.premier.features.player.provider.info.player.ManifestInfoProvider
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.ui_mobile.molecules.input.NumericInputTokens
import one.premier.ui_tv.atoms.pagination.PaginationProperties

// Shared function object; [type] selects which bound call runs.
class DispatchLambda6 : Function0<Any?> {
    /**
     * Any value outside 0..6 runs the ShowcaseItem callback.
     */
    val type: Int
    /**
     * The integer handed to each branch: an element count for 2, a timeline reason for 3, a target
     * width for 4, a start index for 6.
     */
    val arity: Int
    val receiver: Any?
    val boundReceiver: Any?

    constructor(arity: Int, receiver: Any?, boundReceiver: Any?, type: Int) {
        this.type = type
        this.arity = arity
        this.receiver = receiver
        this.boundReceiver = boundReceiver
    }

    constructor(receiver: Any?, boundReceiver: Any?, arity: Int, type: Int) {
        this.type = type
        this.receiver = receiver
        this.boundReceiver = boundReceiver
        this.arity = arity
    }

    /**
     * Fixes type 4 and takes the text and cursor-flag states; tokens is not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(tokens: NumericInputTokens, arity: Int, receiver: State<*>, boundReceiver: State<*>) {
        this.type = 4
        this.arity = arity
        this.receiver = receiver
        this.boundReceiver = boundReceiver
    }

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                (receiver as Function2<ResultsItemCardgroup?, Int, Any?>).invoke(
                    boundReceiver as ResultsItemCardgroup?,
                    arity
                )
                // The callback's own result is dropped.
                Unit
            }

            1 -> {
                (receiver as DownloadsListViewCallbacks).onItemClicked(
                    boundReceiver as DownloadItemUiState,
                    arity
                )
                Unit
            }

            2 -> {
                receiver as String
                boundReceiver as SerialDescriptor
                // One OBJECT descriptor per element index, named receiver, a dot and the element
                // name: receiver "Base" with elements "a" and "b" and arity 2 gives "Base.a" and
                // "Base.b".
                Array(arity) { index ->
                    buildSerialDescriptor(
                        receiver + '.' + boundReceiver.getElementName(index),
                        StructureKind.OBJECT
                    )
                }
            }

            3 -> {
                receiver as Player
                boundReceiver as ManifestInfoProvider
                val reasonString = timelineChangeReasonToString(arity)
                val infoRef = receiver.currentManifest?.let {
                    boundReceiver.getManifestLogString(it)
                }
                // infoRef is null when there is no current manifest or the provider returns null;
                // both print "null".
                val infoString = when (infoRef != null) {
                    true -> infoRef
                    false -> "null"
                }
                "onTimelineChanged: reason=$reasonString, $infoString"
            }

            4 -> {
                // Pads the text to the given width, with a '|' mark first when the flag is set
                val value = (receiver as State<*>).value as String
                val withCursor = (boundReceiver as State<*>).value as Boolean
                val builder = StringBuilder(value)
                // Text already arity long gets nothing, not even the mark; longer text still gets
                // the '|' since repeat() ignores a negative count. Example: "12", arity 5, flag
                // set gives "12|  ".
                if (arity != value.length) {
                    var length: Int = arity - value.length
                    if (withCursor) {
                        builder.append('|')
                        length--
                    }
                    repeat(length) { builder.append(' ') }
                }
                builder.toString().toImmutableList()
            }

            5 -> PaginationProperties.DefaultPaginationState(
                receiver as MutableState<Int>,
                boundReceiver as MutableState<Boolean>,
                arity
            )

            6 -> {
                receiver as Regex
                boundReceiver as CharSequence
                // Regex.find throws IndexOutOfBoundsException if arity is below 0 or past the text
                // length, and returns null when nothing matches.
                receiver.find(boundReceiver, arity)
            }

            else -> {
                (receiver as Function2<ShowcaseItem, Int, Any?>).invoke(
                    boundReceiver as ShowcaseItem,
                    arity
                )
                Unit
            }
        }
    }
}
