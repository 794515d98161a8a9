package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingsTooltipContentOverlay
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingsTooltipContentOverlayImpl
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel

/**
 * Content of the SelectFromListDialog: the user reactions list of [SelectFromListBottomSheetPage]
 * inside the onboarding tooltip overlay, so the rating row's tooltip can be shown in the sheet.
 *
 * @property anchorTop the top of the dialog's content view, handed to the overlay.
 * @property filmId and [filmType] go to the analytics events; null becomes an empty string.
 */
class SelectFromListPage(
    val isTabletMode: Boolean,
    private val anchorTop: Int,
    private val title: String,
    private val filmId: String?,
    private val filmType: String?,
    private val userReactionsViewModel: UserReactionsViewModel,
    private val onShowAuth: (accessGroup: String, flowName: SsoFlowName) -> Unit,
    private val onShowUseRateScreen: () -> Unit,
) : OnboardingsTooltipContentOverlay by OnboardingsTooltipContentOverlayImpl() {

    @Composable
    fun Create() {
        CreateOverlay(anchorTop) {
            val navController = rememberNavController()
            val page = remember(userReactionsViewModel, title, filmId, filmType, navController) {
                SelectFromListBottomSheetPage(
                    userReactionsViewModel.userReactionsController,
                    userReactionsViewModel.userRateController,
                    title,
                    filmId.orEmpty(),
                    filmType.orEmpty(),
                    onShowUseRateScreen,
                    onShowAuth,
                    navController,
                )
            }
            page.Create()
        }
    }
}
