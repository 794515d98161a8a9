/*
 * Shows the profile screen as ProfileContent inside a collapsing toolbar. The view model and the
 * error handler are each built once, on first read. Dismiss labels and retryable errors are passed
 * to the listener together with the NavController. A remembered flag and an effect keyed on it
 * turn the toolbar back click into a system back press.
 */
package one.premier.handheld.presentationlayer.compose.pages.profile

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose.ProfileEvent
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class ProfilePage(
    controller: ProfileController,
    navController: NavController,
    errorHandler: IErrorHandler,
    listener: (ProfileEvent, NavController) -> Unit,
): AbstractMobilePage(navController) {

    companion object {
        const val TAG = "ProfilePage"
    }

    private val controllerLazy = lazy {
        // Because of the !!, the first read throws NullPointerException if the controller has no
        // current element yet.
        val profileViewModel = ProfileViewModel(
            id = controller.currentElement.value.element!!.profileId.rawId,
            profileController = controller, navController = navController
        )
        // The lazy stores what withLabel1 returns. A Dismiss label is passed on as
        // ProfileEvent.Dismiss.
        profileViewModel.withLabel1 { label ->
            when (label) {
                Label.Dismiss -> {
                    listener(ProfileEvent.Dismiss, navController)
                }
            }
        }
    }

    private val errorHandlerLazy = lazy {
        errorHandler.withLabel(id = TAG) { payload ->
            when (payload) {
                is ErrorHandlerPayload.ErrorWithRetry -> {
                    // The listener learns of the error before the controller is asked to retry.
                    // Other payload kinds reach neither of them.
                    listener(ProfileEvent.Error(payload.error), navController)
                    controller.onErrorWithRetry(payload)
                }
            }

            // The lambda returns null for every payload, whether it was handled or not.
            null
        }
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // A tablet gets 54.dp of extra bottom inset and any other device gets 16.dp.
        val padding = when {
            configuration.isTablet() -> 54.dp
            else -> 16.dp
        }

        // The flag starts false and survives recomposition, so the effect below does nothing until
        // the back click sets it.
        val alphaState = remember {
            mutableStateOf(false)
        }

        val backPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        // If the composition has no owner, the dispatcher is null and the back click does nothing.
        val backPressedDispatcher = backPressedDispatcherOwner?.onBackPressedDispatcher

        one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent(
            title = stringResource(id = R.string.about_screen_profile),
            onNavigateBackCallback = {
                alphaState.value = true
            },
        ) {
            ProfileContent(
                modifier = Modifier,
                controller = controllerLazy.value,
                errorHandler = errorHandlerLazy.value,
                additionalBottomInset = padding
            )
        }

        // The toolbar back click is handed on to the system back dispatcher
        LaunchedMainEffect(key1 = alphaState.value) {
            if (alphaState.value) {
                backPressedDispatcher?.onBackPressed()
            }
        }
    }
}
