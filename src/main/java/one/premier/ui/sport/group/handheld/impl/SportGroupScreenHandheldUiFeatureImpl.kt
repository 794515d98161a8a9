/*
 * Renders the handheld sport group screen by delegating to RootView. Every caller-supplied
 * argument is forwarded unchanged, and the onboardings observer injected at construction is passed
 * alongside them.
 */
package one.premier.ui.sport.group.handheld.impl

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.ui.sport.group.handheld.SportGroupScreenHandheldUiFeature
import one.premier.ui.sport.group.handheld.impl.ui.RootView

/**
 * The observer is fixed at construction and passed on each call to Content, so callers of the
 * feature never supply it themselves.
 */
internal class SportGroupScreenHandheldUiFeatureImpl(
   private val onboardingsObserver: IOnboardingsObserver,
) : SportGroupScreenHandheldUiFeature {
    @Suppress("opt_in_usage")
    @Composable
    override fun Content(
        fragment: Fragment,
        currentScreen: Screen.SportScreen,
        onShowcaseClick: (ShowcaseItem<*>) -> Unit,
        openMainScreen: () -> Unit,
        onSupportClick: () -> Unit,
        onOpenDownloadError: () -> Unit,
        onBackClick: () -> Unit
    ) {
        // Arguments are passed by name because several callbacks share the () -> Unit type, so
        // passing them by position could silently swap them if RootView's parameter order changed.
        RootView(
            fragment = fragment,
            currentScreen = currentScreen,
            onShowcaseClick = onShowcaseClick,
            openMainScreen = openMainScreen,
            onSupportClick = onSupportClick,
            onOpenDownloadError = onOpenDownloadError,
            onBackClick = onBackClick,
            onboardingsObserver = onboardingsObserver,
        )
    }
}
