/*
 * Handles key events for a TV banner pager. Once consumed is true, every event is swallowed, and
 * only horizontal D-pad key-downs are taken over, while all other events pass through. A left
 * press on page 0 moves focus to focusRequester, and any other left or right press launches
 * MixedSuspendLambda in scope with the pager, items and navigation callback.
 */
package valvovia

import android.view.KeyEvent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.composeatomic.modifiers.safeRequestFocus
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationPagerState

class PagerKeyHandler(
    val consumed: MutableState<Boolean>,
    val bannerState: State<BannerCommunicationPagerState>,
    val focusRequester: FocusRequester?,
    val consumeOnMissingFocus: Boolean,
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val items: ImmutableList<Any?>,
    val onNavigate: (Any?) -> Unit,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val keyCode = event.nativeKeyEvent.keyCode
        if (consumed.value) {
            return true
        }
        // Only KeyDown counts, so the KeyUp of a D-pad press returns false and is left to other
        // handlers.
        if (event.type == KeyEventType.KeyDown && (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && bannerState.value.currentPage == 0) {
                // Without a requester, the press is reported as handled only when
                // consumeOnMissingFocus is false.
                val targetFocusRequester = focusRequester ?: return !consumeOnMissingFocus
                targetFocusRequester.safeRequestFocus()
                return true
            }
            scope.launch(block = MixedSuspendLambda(
                keyCode, bannerState, pagerState, consumed, items, onNavigate
            ))
            // The press counts as handled at once, before the launched coroutine has run.
            return true
        }
        return false
    }
}
