package one.premier.features.downloads.ui_handheld.profile_downloads.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadedSeriesScreenCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadsScreenCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.DownloadSubscriptionOrganism
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadsListOrganism
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.entity.DownloadSubscriptionViewState
import one.premier.features.onboardings.api.domain.IOnboardingListener
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localOnboardingListener
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

/**
 * Content of the main downloads screen under its top bar. While the subscription is being checked
 * or has to be renewed, the subscription organism stands in place of the list; otherwise the list
 * shows, and an empty list shows the showcases instead. The onboarding listener reaches the
 * showcase sections through [localOnboardingListener].
 */
@Composable
internal fun OnboardingAndShowcasesAnchor(
    onboardingListener: IOnboardingListener,
    downloadSubscriptionViewState: State<DownloadSubscriptionViewState>,
    downloadsListViewState: State<DownloadsListViewState>,
    screenCallbacks: ProfileDownloadsScreenCallbacks,
    showcasesController: ShowcasesController,
    showcasesState: State<ShowcasesState>,
) {
    CompositionLocalProvider(localOnboardingListener provides onboardingListener) {
        when (val subscriptionState = downloadSubscriptionViewState.value) {
            DownloadSubscriptionViewState.Hidden -> DownloadsListOrganism(
                uiState = downloadsListViewState.value,
                uiEventsListener = screenCallbacks,
                placeholder = {
                    showcasesOrganism(
                        showcasesController = showcasesController,
                        showcasesState = showcasesState.value,
                        horizontalPadding = Padding.x8,
                        isIncreaseRowHorizontalOffset = false,
                        onClick = screenCallbacks::onShowcasesItemClicked,
                    )
                },
            )

            else -> DownloadSubscriptionOrganism(
                uiState = subscriptionState,
                isCompact = LocalDeviceScreenConfiguration.current.isTablet,
                onSubscriptionButtonClick = screenCallbacks::onSubscribeButtonClicked,
            )
        }
    }
}

/**
 * Content of the downloaded series screen under its top bar: the series' downloads only.
 */
@Composable
internal fun ProfileDownloadsListContent(
    downloadsListViewState: State<DownloadsListViewState>,
    screenCallbacks: ProfileDownloadedSeriesScreenCallbacks,
) {
    DownloadsListOrganism(
        uiState = downloadsListViewState.value,
        uiEventsListener = screenCallbacks,
    )
}
