/*
 * Turns each pager action into a new copy of the immutable pager state and never changes the state
 * it is given. The store passes in the previous state and keeps the result. Most per-banner
 * actions find their banner by its position in the list. OnActionClick instead matches each
 * banner's own index field. Width and height only grow through their update actions, while Init
 * can set any height.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import androidx.compose.foundation.ExperimentalFoundationApi
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import kotlinx.collections.immutable.toImmutableList
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement

@OptIn(ExperimentalFoundationApi::class)
internal class BannerCommunicationPagerReducer {

    /**
     * A pure function with no side effects. Link clicks, close clicks and unhandled action clicks
     * return the same currentState instance, not a copy.
     */
    fun reduce(
        currentState: BannerCommunicationPagerState,
        action: BannerCommunicationPagerAction,
    ): BannerCommunicationPagerState {
        // The when is used as an expression and has no else branch, so every new action type needs
        // a branch here. UpdateWidth and UpdateHeight keep the larger value: a stored width of 300
        // followed by an update of 200 stays 300.
        return when (action) {
            is BannerCommunicationPagerAction.Init -> {
                // Init overwrites height directly instead of taking the maximum, so it is the one
                // action here that can lower it.
                currentState.copy(
                    height = action.initialHeight,
                    currentPage = action.currentPage,
                )
            }

            is BannerCommunicationPagerAction.SubmitNewList -> currentState.copy(
                elements = action.elements,
            )

            is BannerCommunicationPagerAction.UpdateBanners -> {
                // Incoming banners replace the list, but each one keeps the anchorFocusRequester
                // held at the same position in the old list. If there are three old banners and
                // five new ones, new positions 3 and 4 get null. Any requester carried by the
                // incoming banners is always discarded.
                currentState.copy(
                    banners = action.banners
                        .mapIndexed { index, state ->
                            state.copy(
                                anchorFocusRequester = currentState.banners
                                    .getOrNull(index)
                                    ?.anchorFocusRequester,
                            )
                        }.toImmutableList(),
                )
            }

            is BannerCommunicationPagerAction.UpdateSidebarPadding -> currentState.copy(
                sidebarPadding = action.sidebarPadding,
            )

            is BannerCommunicationPagerAction.UpdateWidth -> currentState.copy(
                width = maxOf(action.width, currentState.width),
            )

            is BannerCommunicationPagerAction.UpdateHeight -> currentState.copy(
                height = maxOf(currentState.height, action.height),
            )

            is BannerCommunicationPagerAction.SetPagerFocused -> currentState.copy(
                isPagerFocused = action.isPagerFocused,
            )

            is BannerCommunicationPagerAction.UpdateCurrentPage -> currentState.copy(
                currentPage = action.currentPage,
            )

            is BannerCommunicationPagerAction.SetIsCrossFocused -> currentState.copy(
                banners = currentState.banners
                    .mapIndexed { index, state ->
                        if (action.index == index) {
                            // Only the banner at position action.index changes. An index outside
                            // the list matches nothing, and the result is an unchanged copy of the
                            // list.
                            state.copy(isCrossFocused = action.isCrossFocused)
                        } else state
                    }.toImmutableList(),
            )

            is BannerCommunicationPagerAction.SetIsPagerScrollingTo -> currentState.copy(
                banners = currentState.banners
                    .mapIndexed { index, state ->
                        if (action.index == index) {
                            // pagerState page 2, currentPage 3, index 3 gives isPagerScrollingIn
                            // true. Page 3 moving to 4 gives isPagerScrollingOut true for index 3.
                            // With a null pagerState, isPagerScrollingOut is always false, and
                            // isPagerScrollingIn is true only when currentPage equals index.
                            state.copy(
                                isPagerScrollingIn = action.pagerState?.currentPage != action.index &&
                                    action.currentPage == action.index,
                                isPagerScrollingOut = action.pagerState?.currentPage == action.index &&
                                    action.currentPage != action.index,
                            )
                        } else state
                    }.toImmutableList(),
            )

            is BannerCommunicationPagerAction.SetIsBannerFocused -> currentState.copy(
                banners = currentState.banners
                    .mapIndexed { index, state ->
                        if (action.index == index) {
                            // This sets only the focus flag. The anchor requester and the
                            // scrolling flags stay as they were.
                            state.copy(isFocused = action.isFocused)
                        } else state
                    }.toImmutableList(),
            )

            is BannerCommunicationPagerAction.SetAnchorFocusRequester -> currentState.copy(
                banners = currentState.banners
                    .mapIndexed { index, state ->
                        if (action.index == index) {
                            // This always replaces the anchor requester, even with null if the
                            // action carries null. The focus flag is cleared only when resetFocus
                            // is set.
                            state.copy(
                                isFocused = when {
                                    // With resetFocus false, the banner keeps its current
                                    // isFocused value rather than taking a new one.
                                    action.resetFocus -> false
                                    else -> state.isFocused
                                },
                                anchorFocusRequester = action.anchorFocusRequester,
                            )
                        } else state
                    }.toImmutableList(),
            )

            is BannerCommunicationPagerAction.OnActionClick -> when {
                // Only a Button of one of these three link or popup types shows a loading state.
                // Any other element or type returns currentState untouched. The Button check also
                // lets the later reads of action.action.id compile through a smart cast.
                action.action is OnboardingsActionElement.Button &&
                    (action.action.type == OnboardingActionType.EXTERNAL_LINK ||
                        action.action.type == OnboardingActionType.INTERNAL_LINK ||
                        action.action.type == OnboardingActionType.POPUP) ->
                    currentState.copy(
                        banners = currentState.banners
                            .map { state ->
                                when (state.index) {
                                    // This compares against the banner's own index field, not its
                                    // position in the list, so banners with duplicate index values
                                    // would all be updated.
                                    action.index -> state.copy(
                                        buttonsActions = state.buttonsActions
                                            .map { button ->
                                                when (button.id) {
                                                    // Every button with a matching id is marked as
                                                    // loading. No branch here sets isLoading back to
                                                    // false; only a new list from UpdateBanners replaces
                                                    // it.
                                                    action.action.id -> button.copy(
                                                        isLoading = true,
                                                    )

                                                    else -> button
                                                }
                                            }.toImmutableList(),
                                    )

                                    else -> state
                                }
                            }.toImmutableList(),
                    )

                else -> currentState
            }

            // Link and close clicks leave the pager state unchanged.
            is BannerCommunicationPagerAction.OnLinkClick,
            is BannerCommunicationPagerAction.OnCloseClick -> currentState
        }
    }
}
