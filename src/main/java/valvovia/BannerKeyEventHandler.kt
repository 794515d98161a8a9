/*
 * Adapts a Compose key listener to handleBannerKeyEvent. On each key press it reads the current
 * banner index, the pager page count, the cross-focus flag and whether a full-body action is set.
 * It packs these with the constructor values into BannerKeyEventData and returns whatever
 * handleBannerKeyEvent returns for that data and onKeyAction.
 */
package valvovia

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationState
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerKeyEventData
import one.premier.features.onboardings.impl.presentation.banner.tv.handleBannerKeyEvent

class BannerKeyEventHandler(
    val state: BannerCommunicationState,
    val pagerState: PagerState,
    val hasFullBodyAction: Boolean,
    val items: ImmutableList<Any?>,
    val focusRequester: FocusRequester,
    val pageIndexOffset: Int,
    val onFocusChange: () -> Unit,
    val onKeyAction: (Any?) -> Any?
) : (KeyEvent) -> Any? {

    override fun invoke(keyEvent: KeyEvent): Any? {
        // The handler receives the underlying Android KeyEvent, not the Compose wrapper.
        val androidKeyEvent = keyEvent.nativeKeyEvent
        val currentPageIndex = state.index
        val pageCount = pagerState.pageCount
        val isCrossFocused = state.isCrossFocused
        // Read from state at press time, unlike hasFullBodyAction, which is fixed when this
        // handler is built; both are passed on.
        val fullBodyActionPresent = state.fullBodyAction != null
        val onFocusChange = onFocusChange
        val hasFullBodyAction = hasFullBodyAction
        val items = items
        val focusRequester = focusRequester
        val pageIndexOffset = pageIndexOffset
        return handleBannerKeyEvent(
            BannerKeyEventData(
                currentPageIndex,
                pageCount,
                hasFullBodyAction,
                isCrossFocused,
                androidKeyEvent,
                items,
                focusRequester,
                fullBodyActionPresent,
                pageIndexOffset,
                onFocusChange,
                null
            ),
            onKeyAction
        )
    }
}
