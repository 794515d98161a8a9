/*
 * Holds a scroll-up button's selected and focused flags as Compose MutableState, so composables
 * reading them recompose when a reducer writes new values in place.
 */
package one.premier.features.showcases.core.presentationlayer.sections.scrollup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import one.premier.features.showcases.core.presentationlayer.SectionState

@Stable
data class ScrollUpButtonState(
    val isSelected: MutableState<Boolean> = mutableStateOf(false),
    val isFocused: MutableState<Boolean> = mutableStateOf(false)
) : SectionState() {
    /**
     * Fixed at false, so this section never reports itself as pending.
     */
    override val isPending: Boolean get() = false
}
