/*
 * Holds a banner section's observable Compose state: the loaded item, focus and selection flags,
 * and nullable small and big banner states that BannerSectionReducer fills in place. isSmall is
 * fixed at construction and decides which banner the shown-element and page-selected actions
 * update.
 */
package one.premier.features.showcases.core.presentationlayer.sections.banner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import one.premier.features.onboardings.api.presentation.banner.BannerBigState
import one.premier.features.onboardings.api.presentation.banner.BannerSmallState
import one.premier.features.showcases.core.presentationlayer.HasPrimaryItem
import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

@Stable
data class BannerSectionState(
    val isSmall: Boolean,
    val isSelected: MutableState<Boolean> = mutableStateOf(false),
    val isFocused: MutableState<Boolean> = mutableStateOf(false),
    val sectionItemsState: MutableState<States<ShowcaseItem<OnboardingConfig>>> = mutableStateOf(Pending()),
    val cardGroupOrderNumber: Int = 0,

    val smallBannerState: MutableState<BannerSmallState?> = mutableStateOf(null),
    val bigBannerState: MutableState<BannerBigState?> = mutableStateOf(null),
) : SectionState(), HasPrimaryItem<OnboardingConfig> {
    /**
     * Starts true, since sectionItemsState begins as Pending, and stays so until a Data or
     * UpdateSectionItem action writes another value.
     */
    override val isPending: Boolean get() {
        return sectionItemsState.value is Pending
    }

    /**
     * Yields null when getOrNull finds no item in the current state.
     */
    override val primaryItem: ShowcaseItem<OnboardingConfig>?
        get() = sectionItemsState.value.getOrNull()
}
