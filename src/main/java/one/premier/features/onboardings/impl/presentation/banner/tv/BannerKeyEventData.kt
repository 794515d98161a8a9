/*
 * Bundles everything needed to handle one key press on a banner page into a single data holder.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import kotlinx.collections.immutable.ImmutableList

/**
 * isNextPending is a function, so the handler reads its current value when it handles the key,
 * rather than a value captured when the object was built.
 */
data class BannerKeyEventData(
    val index: Int,
    val pageCount: Int,
    val isCrossShown: Boolean,
    val isCrossFocused: Boolean,
    val keyEvent: KeyEvent,
    val actionsFocusRequestersList: ImmutableList<FocusRequester>,
    val crossButtonFocusRequester: FocusRequester,
    val isFullBody: Boolean,
    val currentPage: Int,
    val isNextPending: () -> Boolean,
)
