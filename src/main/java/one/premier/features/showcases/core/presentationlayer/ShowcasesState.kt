/*
 * Snapshot of a showcase screen: ordered display sections, per-section states keyed by section
 * info, error, screen, and focus and banner holders. The MutableState fields are passed by
 * reference in copy(), so writing one updates every copy without producing a new state.
 */
package one.premier.features.showcases.core.presentationlayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import one.premier.base.common.IState
import one.premier.features.pages.Screen

@Stable
data class ShowcasesState(
    val displaySections: ImmutableList<DisplaySection> = persistentListOf(),
    val sections: ImmutableMap<GallerySectionInfo, SectionState> = persistentMapOf(),
    val lastUsedFocusRequesterState: MutableState<FocusRequester?> = mutableStateOf(null),
    val lastFocusedShowcaseIndex: MutableState<Int?> = mutableStateOf(null),
    val error: Throwable? = null,
    val screen: Screen? = null,
    val isEditingSelectedSection: Boolean = false,
    val needRequestFocus: Boolean = false,
    val updateBannerInfo: MutableState<UpdateBannerInfo?> = mutableStateOf(null)
) : IState {

    /**
     * Counts display sections plus one padding item; for example three sections give 4 and an
     * empty list gives 0.
     */
    val impressionsOffset: Int
        get() = if (displaySections.isNotEmpty()) displaySections.size + ADDITIONAL_PADDING_ITEMS_COUNT else EMPTY_OFFSET

    companion object {
        /**
         * Both constants are deprecated with an empty message, yet impressionsOffset still reads
         * them.
         */
        @Deprecated("")
        const val EMPTY_OFFSET: Int = 0

        @Deprecated("")
        const val ADDITIONAL_PADDING_ITEMS_COUNT: Int = 1
    }
}
