/*
 * Implements one suspend function that does one of three jobs, chosen by the public constructor
 * that built it and stored in mode. Mode 0 zips two channels into the ProducerScope passed as the
 * argument. Mode 1 fetches download metadata and builds a result from it. Mode 2 consumes
 * constraint sets and animates between two stored sets. Each mode reads only the fields its
 * constructor fills, and the non-null assertions rely on that pairing; the argument is ignored
 * outside mode 0.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintSet

import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentItem
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

/**
 * The constructor is private, so callers can only use the three constructors, and each of them
 * fixes a mode with its matching fields.
 */
class MultiModeSuspendLambda private constructor(
    private val mode: Int,
    private val firstChannel: ReceiveChannel<Any?>? = null,
    private val secondChannel: ReceiveChannel<Any?>? = null,
    private val transform: ((Any?, Any?) -> Any?)? = null,
    private val interactor: DownloadMetadataInteractor? = null,
    private val film: Film? = null,
    private val video: FilmVideo? = null,
    private val item: DownloadableContentItem? = null,
    private val metadataId: String? = null,
    private val constraintsChannel: Channel<ConstraintSet>? = null,
    private val direction: MutableIntState? = null,
    private val firstState: MutableState<ConstraintSet>? = null,
    private val secondState: MutableState<ConstraintSet>? = null,
    private val compositionSource: Ref<CompositionSource>? = null,
    private val animatable: Animatable<Float, AnimationVector1D>? = null,
    private val animationSpec: AnimationSpec<Float>? = null,
    private val onAnimationFinished: (() -> Unit)? = null,
) : suspend (Any?) -> Any? {

    constructor(
        interactor: DownloadMetadataInteractor,
        film: Film,
        video: FilmVideo,
        item: DownloadableContentItem,
        metadataId: String,
    ) : this(
        mode = 1,
        interactor = interactor,
        film = film,
        video = video,
        item = item,
        metadataId = metadataId,
    )

    constructor(
        constraintsChannel: Channel<ConstraintSet>,
        direction: MutableIntState,
        firstState: MutableState<ConstraintSet>,
        secondState: MutableState<ConstraintSet>,
        compositionSource: Ref<CompositionSource>,
        animatable: Animatable<Float, AnimationVector1D>,
        animationSpec: AnimationSpec<Float>,
        onAnimationFinished: (() -> Unit)?,
    ) : this(
        mode = 2,
        constraintsChannel = constraintsChannel,
        direction = direction,
        firstState = firstState,
        secondState = secondState,
        compositionSource = compositionSource,
        animatable = animatable,
        animationSpec = animationSpec,
        onAnimationFinished = onAnimationFinished,
    )

    constructor(
        firstChannel: ReceiveChannel<Any?>,
        secondChannel: ReceiveChannel<Any?>,
        transform: (Any?, Any?) -> Any?,
    ) : this(
        mode = 0,
        firstChannel = firstChannel,
        secondChannel = secondChannel,
        transform = transform,
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? = when (mode) {
        0 -> {
            // Pairs each element of the second channel with the next element of the first one
            val producer = scope as ProducerScope<Any?>
            val otherIterator = firstChannel!!.iterator()
            val zip = transform!!
            // The transform receives the second channel's element first. Once the first channel is
            // exhausted, the remaining elements are consumed without sending, and hasNext suspends
            // until the first channel yields or closes.
            secondChannel!!.consumeEach { element ->
                if (otherIterator.hasNext()) {
                    producer.send(zip(element, otherIterator.next()))
                }
            }
            Unit
        }
        1 -> {
            val interactor = interactor!!
            val builder = interactor.metadataBuilder
            // The built value is returned as this lambda's result.
            val metadata = interactor.getMetadata(metadataId!!)
            builder.build(film!!, video!!, item!!, metadata)
        }
        else -> {
            val channel = constraintsChannel!!
            val direction = direction!!
            val firstState = firstState!!
            val secondState = secondState!!
            // The loop suspends during each animation, so sets sent meanwhile wait in the channel;
            // the loop ends only when the channel closes.
            for (constraints in channel) {
                // Skip to the most recent constraint set if several are queued
                val newConstraints = channel.tryReceive().getOrNull() ?: constraints
                // Progress 0 shows firstState and progress 1 shows secondState. The direction
                // holds the end the next animation heads to, so the visible set sits at the other
                // end.
                val currentConstraints = if (direction.intValue == 1) firstState.value else secondState.value
                // An equal set causes no state change, no animation and no callback.
                if (newConstraints != currentConstraints) {
                    // For example, with direction 1 and progress at 0 showing firstState, the new
                    // set goes into secondState, progress animates to 1, and the direction becomes
                    // 0.
                    if (direction.intValue == 1) {
                        secondState.value = newConstraints
                    } else {
                        firstState.value = newConstraints
                    }
                    compositionSource!!.value = CompositionSource.Content
                    animatable!!.animateTo(direction.intValue.toFloat(), animationSpec!!)
                    direction.intValue = if (direction.intValue == 1) 0 else 1
                    onAnimationFinished?.invoke()
                }
            }
            Unit
        }
    }
}
