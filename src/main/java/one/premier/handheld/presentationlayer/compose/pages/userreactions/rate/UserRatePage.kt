/*
 * Renders a screen where the user rates a piece of content: a title, a description text, an
 * optional poster, and then either rating buttons or a thank-you line. Screen data comes from the
 * controller's state flow, and clicks on the buttons go back to the controller as RatingClicked
 * actions. Store events drive two other outcomes: failure snackbars and a delayed close of the
 * page. The close is scheduled after update or delete success events, or once the state reports
 * the SET flow. The closeTimerJob field is shared by these paths, so only one close is pending.
 */
package one.premier.handheld.presentationlayer.compose.pages.userreactions.rate

import android.view.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.mobile.texts.AtomTextTitle
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.userreactions.R
import one.premier.features.userreactions.presentationlayer.controllers.UserRateAction
import one.premier.features.userreactions.presentationlayer.controllers.UserRateController
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore
import one.premier.features.userreactions.utils.getUserRatingItem
import one.premier.handheld.presentationlayer.compose.molecules.userreactions.rate.SelectUserRateMolecule
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.handheld.util.notificationSnackBar
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType

import valvovia.setRateDescription

/**
 * Page for setting and updating users rate of content
 */
internal class UserRatePage(
    navController: NavController,
    internal val userRateController: UserRateController,
    private val imageUrl: String? = null
) : AbstractMobilePage(navController) {

    /**
     * A plain field rather than Compose state, so it survives recompositions but belongs to this
     * page instance. Content reads it to avoid launching a second timer. It is not cleared after
     * the timer fires.
     */
    private var closeTimerJob: Job? = null

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // With the default lifecycle-aware collection, updates pause while the lifecycle is below
        // STARTED, and the last value is kept.
        val state = userRateController.state().collectAsStateWithLifecycle()
        val currentFlowType = state.value.flowType
        val context = LocalContext.current
        val localView = LocalView.current
        // The close timer is launched in this scope, so the timer cannot outlive it.
        val coroutineScope = rememberMainCoroutineScope()
        // Starts empty and is filled only by setRateDescription below. Being saveable, the text
        // survives recreation through saved instance state.
        val descriptionState = rememberSaveable { mutableStateOf("") }

        // Keyed on Unit, so event collection starts once each time the page enters composition.
        // Events not handled below are ignored.
        LaunchedMainEffect(Unit) {
            // filterIsInstance narrows the store's event stream to UserRateStore.Events, and the
            // when below dispatches on the subtype.
            userRateController.store.eventFlow
                .filterIsInstance<UserRateStore.Events>()
                .collect { event ->
                    when (event) {
                        is UserRateStore.Events.OnSetRateFail -> {
                            // Each failure event passes its own flow type, which selects the
                            // snackbar text in showToastForSetRatingFlow.
                            showToastForSetRatingFlow(UpdateUserRateFlowType.SET, localView)
                        }
                        is UserRateStore.Events.OnUpdatedRateFail -> {
                            showToastForSetRatingFlow(UpdateUserRateFlowType.UPDATE, localView)
                        }
                        is UserRateStore.Events.OnDeletedRateFail -> {
                            showToastForSetRatingFlow(UpdateUserRateFlowType.DELETE, localView)
                        }
                        is UserRateStore.Events.OnUpdatedRate, is UserRateStore.Events.OnDeletedRate -> {
                            // A SET success does not appear among these events. That flow is
                            // closed by the flowType check further down.
                            startCloseTimer(coroutineScope)
                        }
                        else -> Unit
                    }
                }
        }

        // The description is recomputed only while flowType is null. Keying the effect on
        // currentRating reruns it whenever the rating changes, and the previous run is cancelled.
        if (currentFlowType == null) {
            LaunchedMainEffect(state.value.currentRating) {
                setRateDescription(state.value, context, descriptionState)
            }
        }

        if (state.value.flowType == UpdateUserRateFlowType.SET) {
            // This check runs on every recomposition while the flow is SET. Without it, each
            // recomposition would cancel the timer and restart the 5000 ms wait.
            if (closeTimerJob == null) {
                startCloseTimer(coroutineScope)
            }
        }

        Column(
            modifier = Modifier.fillMaxSize().testTag(USER_RATE_PAGE_TAG),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The back arrow and the close timer both leave the page through onBack.
            Image(
                painter = painterResource(one.premier.features.search.api.R.drawable.ic_menu_back),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        PremierTheme.dimensions.toolbar.padding
                    )
                    .align(Alignment.Start)
                    .clickable(onClick = ::onBack)
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = if (configuration.isTablet) Arrangement.Center else Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AtomTextTitle(
                    text = stringResource(R.string.user_reactions_set_rate_title),
                    modifier = Modifier.testTag(USER_RATE_TITLE_TAG)
                )
                AtomSpace(20.dp)
                AtomTextBody(
                    text = descriptionState.value,
                    modifier = Modifier.testTag(USER_RATE_SUBTITLE_TAG),
                    color = PremierTheme.colors.colorTextTertiary
                )
                AtomSpace(36.dp)
                // The poster slot is shown only for a non-null, non-empty URL. Otherwise the 36 dp
                // and 32 dp spacers sit next to each other.
                if (imageUrl.isNullOrEmpty().not()) {
                    AtomImage(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.user_rate_show_banner_width))
                            .height(dimensionResource(R.dimen.user_rate_show_banner_height))
                            .testTag(USER_RATE_POSTER_TAG),
                        model = imageUrl,
                        scale = ContentScale.FillWidth
                    ) {
                        drawUserRateBanner()
                    }
                }
                AtomSpace(32.dp)

                // The thank-you text needs both the flag and a non-null currentRating. If the flag
                // is set but the rating is null, this slot stays empty.
                if (!state.value.isNeedShowThankForRate) {
                    SelectUserRateMolecule(
                        modifier = Modifier.testTag(USER_RATE_BUTTONS_TAG),
                        item = state.value.currentRating?.getUserRatingItem(),
                        isDebugMode = false,
                        isPlayerMode = false,
                        onItemClick = { userRateController.dispatch(UserRateAction.RatingClicked(it)) }
                    )
                } else if (state.value.currentRating != null) {
                    AtomTextH2(text = stringResource(R.string.user_reactions_thank_for_rate))
                }
            }
        }
    }

    /**
     * Cancels any earlier job before launching a new one, so at most one close is pending. The
     * update/delete success events and the SET branch can both call this. The page closes
     * CLOSE_DELAY_MS after the launch.
     */
    private fun startCloseTimer(coroutineScope: CoroutineScope) {
        closeTimerJob?.cancel()
        closeTimerJob = null
        closeTimerJob = coroutineScope.launch {
            delay(CLOSE_DELAY_MS)
            onBack()
        }
    }

    private fun showToastForSetRatingFlow(
        type: UpdateUserRateFlowType,
        view: View,
    ) {
        // Because this when is an expression, it must cover every UpdateUserRateFlowType value, so
        // a new value needs a branch here.
        val stringRes = when (type) {
            UpdateUserRateFlowType.UPDATE -> R.string.user_reactions_rate_update_fail_snakbar_text
            UpdateUserRateFlowType.DELETE -> R.string.user_reactions_rate_delete_fail_snakbar_text
            UpdateUserRateFlowType.SET -> R.string.user_reactions_rate_set_fail_snakbar_text
        }
        // The string resource chosen above is shown in a snackbar attached to the page's view.
        view.notificationSnackBar(stringRes, true).show()
    }

    /**
     * Back navigates to the BACK_TAG route, whose destination closes the rating screen.
     */
    @Deprecated("Don't use it, navigation with BACK_TAG will leak memory")
    override fun onBack() {
        // The page closes by navigating to a route rather than popping the back stack.
        navController.navigate(BACK_TAG)
    }

    private companion object {
        /**
         * Delay before the page closes itself, in milliseconds: 5000 ms is 5 seconds.
         */
        const val CLOSE_DELAY_MS = 5000L
    }
}

/**
 * Placeholder of the poster's banner size while the image loads.
 */
@Composable
private fun drawUserRateBanner() {
    // Uses the same two dimension resources as the AtomImage modifier, so the slot keeps the
    // poster's size.
    Box(
        modifier = Modifier
            .width(dimensionResource(R.dimen.user_rate_show_banner_width))
            .height(dimensionResource(R.dimen.user_rate_show_banner_height)),
    )
}
