/*
 * Runs one of five suspend actions chosen by kind. It casts receiver and the three arguments to
 * the types that branch expects, so a mismatched argument throws ClassCastException at the cast.
 * Every branch yields Unit except the fetch branch, which yields the Deferred from async. The else
 * branch handles every kind value outside 0–3.
 */
package valvovia

import android.content.Context
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.Ref
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.maybeLoadTypefaceFromAssets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import one.premier.features.player.data.content.UmaPlaylistContent
import one.premier.features.player.plugins.content.video.UmaPlaylistContentProviderPlugin
import ru.valvoro.models.HttpClientSettings

/**
 * Suspend block shared by several call sites; [kind] selects which one runs.
 *
 * - Kind 0: firstArg=PointerInputScope, secondArg=TextDragObserver,
 *   thirdArg=TextFieldSelectionManager → two undispatched scope.launch blocks.
 * - Kind 1: firstArg=client, secondArg=url, thirdArg=elementHandler →
 *   scope.async on Dispatchers.IO, the Deferred is returned.
 * - Kind 2: receiver=LottieComposition, firstArg=context → loads a typeface
 *   for every font of the composition.
 * - Kind 3: receiver=Ref<Boolean>, firstArg=state, secondArg=hour,
 *   thirdArg=minute → refreshes the hour/minute text once the Ref holds true,
 *   then sets it to true.
 * - Any other kind: receiver=plugin, firstArg=next item id,
 *   secondArg=previous item id, thirdArg=collection id → adds the missing
 *   neighbouring playlist items.
 */
internal class SuspendActionLambda(
    private val kind: Int,
    private val receiver: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) {
    /**
     * The value of the chosen branch is what invoke returns.
     */
    public suspend operator fun invoke(scope: CoroutineScope): Any? = when (kind) {
        KIND_SELECTION_POINTER_GESTURE -> {
            val down = firstArg as PointerInputScope
            val checkSlop = secondArg as TextDragObserver
            val longPress = thirdArg as TextFieldSelectionManager
            // UNDISPATCHED starts each coroutine on the current thread up to its first suspension,
            // so both gesture handlers are installed before invoke returns.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                down.customSelectionDragGestures(checkSlop)
            }
            // Runs alongside the first launch in the same scope, so cancelling the scope stops
            // both.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                longPress.dispatchOnLongPress(down)
            }
            // Returns Unit rather than the last Job, so callers get no handle to these coroutines.
            Unit
        }
        // async on Dispatchers.IO moves the fetch off the caller's thread. The caller must await
        // the returned Deferred to get the result, and an exception from fetch is rethrown by
        // await.
        KIND_WIREFRAME_FETCH -> {
            val client = firstArg as HttpClientSettings
            val url = secondArg as String
            val elementHandler = thirdArg as (Any?, Any?, Any?) -> Any?
            scope.async(Dispatchers.IO) {
                RemoteXmlFetcher.fetch(url = url, client = client, elementHandler = elementHandler)
            }
        }
        KIND_LOTTIE_COMPOSITION_TYPEFACE -> {
            val context = firstArg as Context
            val cacheKey = secondArg as String
            val url = thirdArg as String
            val result = receiver as LottieComposition
            // Every font receives the same context, cacheKey and url. An empty font map loads
            // nothing.
            result.fonts.values.forEach { font ->
                maybeLoadTypefaceFromAssets(context, font, cacheKey, url)
            }
            Unit
        }
        KIND_TIME_INPUT_ONESHOT -> {
            val state = firstArg as TimePickerState
            val isFirst = receiver as Ref<Boolean>
            val hour = secondArg as MutableState<String>
            val minute = thirdArg as MutableState<String>
            // A null or false value skips the refresh, so the first run only arms the flag and the
            // second and later runs copy the state's hour and minute text.
            if (isFirst.value == true) {
                TimePickerKt.`_access$TimeInputImpl$lambda$19`(
                    hour,
                    TimePickerKt.`_access$TimeInputImpl$hourTextValue`(state),
                )
                TimePickerKt.`_access$TimeInputImpl$lambda$23`(
                    minute,
                    TimePickerKt.`_access$TimeInputImpl$minuteTextValue`(state),
                )
            }
            // This is set after the check so that the first run never refreshes.
            isFirst.value = true
            Unit
        }
        else -> {
            // A null episode id means there is no neighbour on that side, and nothing is added for
            // it.
            val nextEpisode = firstArg as String?
            val previousEpisode = secondArg as String?
            val collectionId = thirdArg as String
            val plugin = receiver as UmaPlaylistContentProviderPlugin
            // The next episode is appended only when the player has no following item, which keeps
            // repeated runs from adding it twice.
            if (!plugin.player.hasNextMediaItem() && nextEpisode != null) {
                plugin.addVideoInternal(
                    UmaPlaylistContent(collectionId, nextEpisode),
                )
            }
            if (!plugin.player.hasPreviousMediaItem() && previousEpisode != null) {
                // Index 0 inserts the previous episode at the front of the playlist.
                plugin.addVideoInternal(
                    UmaPlaylistContent(collectionId, previousEpisode),
                    0,
                )
            }
            Unit
        }
    }

    /**
     * The branch constants must match the kind values that callers pass in.
     */
    private companion object {
        private const val KIND_SELECTION_POINTER_GESTURE = 0
        private const val KIND_WIREFRAME_FETCH = 1
        private const val KIND_LOTTIE_COMPOSITION_TYPEFACE = 2
        private const val KIND_TIME_INPUT_ONESHOT = 3
    }
}
