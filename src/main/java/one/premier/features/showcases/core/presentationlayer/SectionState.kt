package one.premier.features.showcases.core.presentationlayer

import androidx.compose.runtime.Stable
import androidx.compose.ui.focus.FocusRequester
import one.premier.base.common.IState

/**
 * Each instance gets its own FocusRequester by default, so sections are focused independently.
 */
@Stable
abstract class SectionState(
    val sectionFocusRequester: FocusRequester = FocusRequester()
) : IState, SectionPending {
    /**
     * Whether the section belongs to the TV interface; hiding a continue-watching item passes it
     * on, so the TV banner can move to a neighbouring item. The handheld sections are not.
     */
    open val isTvpu: Boolean get() = false
}
