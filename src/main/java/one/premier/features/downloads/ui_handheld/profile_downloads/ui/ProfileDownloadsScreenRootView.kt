/*
 * Renders the main profile downloads screen. The shared frame receives the list state, the
 * snackbar host and the back action. Its content slot hosts OnboardingAndShowcasesAnchor, which
 * gets the subscription state, showcase state and controller, the onboarding listener and the
 * callbacks on top of the list state. States are passed as Compose State objects, not unwrapped
 * values. Each value is read only inside the composable that uses it, so a change recomposes that
 * reader rather than this root.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadsScreenCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.ProfileDownloadsScreenOrganism
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.entity.DownloadSubscriptionViewState
import one.premier.features.onboardings.api.domain.IOnboardingListener
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.ui_core.snackbar.SnackbarHostState

@Composable
@Suppress("FunctionName")
internal fun ProfileDownloadsScreenRootView(
    downloadsListViewState: State<DownloadsListViewState>,
    downloadSubscriptionViewState: State<DownloadSubscriptionViewState>,
    showcasesState: State<ShowcasesState>,
    showcasesController: ShowcasesController,
    screenCallbacks: ProfileDownloadsScreenCallbacks,
    onboardingListener: IOnboardingListener,
    snackbarHostState: SnackbarHostState
) {
    // screenCallbacks fills two roles: the list callbacks parameter, and the back handler through
    // its onBackPressed method reference.
    ProfileDownloadsScreenOrganism(
        downloadsListViewState = downloadsListViewState,
        snackbarHostState = snackbarHostState,
        downloadsListViewCallbacks = screenCallbacks,
        onBackPressed = screenCallbacks::onBackPressed,
        content = {
            OnboardingAndShowcasesAnchor(
                onboardingListener = onboardingListener,
                downloadSubscriptionViewState = downloadSubscriptionViewState,
                downloadsListViewState = downloadsListViewState,
                screenCallbacks = screenCallbacks,
                showcasesController = showcasesController,
                showcasesState = showcasesState,
            )
        }
    )
}
