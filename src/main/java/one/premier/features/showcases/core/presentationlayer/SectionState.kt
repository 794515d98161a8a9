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
) : IState, SectionPending
