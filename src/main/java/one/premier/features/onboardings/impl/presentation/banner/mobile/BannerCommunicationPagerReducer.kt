/*
 * Reduces pager actions to a new pager state; handles only UpdateBanners and SubmitNewList and
 * returns the state unchanged for any other action.
 */
package one.premier.features.onboardings.impl.presentation.banner.mobile

internal class BannerCommunicationPagerReducer {

    fun reduce(
        currentState: BannerCommunicationPagerState,
        action: BannerCommunicationPagerAction
    ): BannerCommunicationPagerState {
        // Each branch copies the state and changes only the fields its action carries.
        return when (action) {
            is BannerCommunicationPagerAction.UpdateBanners -> {
                currentState.copy(
                    banners = action.banners
                )
            }
            is BannerCommunicationPagerAction.SubmitNewList -> {
                currentState.copy(
                    onboardingConfig = action.config,
                    elements = action.elements
                )
            }

            else -> currentState
        }
    }
}
