/*
 * Builds composable lambdas for a tab pager and for a navigation destination. The pager lambda
 * ignores the page index it receives and renders the entry of contents at selectedTab's value, so
 * a value outside the indices of contents throws. The destination lambda renders nothing when the
 * back stack entry has no arguments or no parcelable under the "sessionType" key.
 */
package ru.evtatia.sdk.guiCompose.views.tabs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valvovia.ProviderSupplier
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpController
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * Pager page content: shows the content of the currently selected tab.
 */
internal fun tabPagerContent(
    contents: List<@Composable () -> Unit>,
    selectedTab: MutableState<Int>,
): @Composable PagerScope.(Int) -> Unit = {
    contents[selectedTab.value]()
}

/**
 * Confirmation help destination: shown only when the back stack entry carries a session type.
 */
internal fun confirmationHelpDestination(
    config: Config,
    navHostController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val sessionType = backStackEntry.arguments?.getParcelable<SessionType>("sessionType")
    if (sessionType != null) {
        // The supplier is remembered with navHostController as its key, so it is rebuilt only when
        // a different controller is passed, not on every recomposition.
        ConfirmationHelpController(
            sessionType,
            config.confirmationHelpActionVisible,
            remember(navHostController) { ProviderSupplier(navHostController, 24) },
        )
    }
}
