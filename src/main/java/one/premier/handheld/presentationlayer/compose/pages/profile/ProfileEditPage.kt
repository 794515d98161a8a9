package one.premier.handheld.presentationlayer.compose.pages.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.features.pincode.presentation.controllers.IProfileSettingsPinCodeController
import one.premier.features.profile.presentation.controllers.ProfileEditController
import one.premier.features.profile.presentation.stores.ProfileEditStore
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Compose page for editing a profile. Store, action handler and kids controller are each created
 * once per page instance, on first use.
 */
internal class ProfileEditPage(
    navController: NavController,
    private val editedProfile: Profile,
    private val profileEditController: ProfileEditController,
    private val pinCodeEditController: IProfileSettingsPinCodeController,
    private val listener: (ProfileEditFragmentCompose.Event) -> Unit
): AbstractMobilePage(navController) {

    companion object {
        const val TAG = "ProfileEditePage"
    }

    /**
     * Koin resolves this qualified handler lazily, on first read of value inside the store
     * factory.
     */
    private val errorHandlerLazy = KoinJavaComponent.getKoin()
        .inject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))

    private val kidsControllerLazy = lazy {
        ProfileEditKidsController()
    }

    /**
     * One store per page: the Init intent and every screen action go to this same instance.
     */
    private val stateLazy = lazy {
        ProfileEditStore(
            profile = editedProfile,
            profileEditController = profileEditController,
            errorHandler = errorHandlerLazy.value,
            pinCodeEditController = pinCodeEditController,
            kidsAccController = kidsControllerLazy.value
        )
    }
    private val actionLazy = lazy {
        // The action handler wraps the store from stateLazy, so screen actions reach the store
        // that received Init.
        ActionForStore(stateLazy.value, pinCodeEditController)
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        LaunchedMainEffect(key1 = Unit) {
            // Init is sent to the store before the screen's actions depend on it.
            stateLazy.value.intent(ProfileEditStore.Intent.Init)
        }

        // State comes from the controller rather than the store; collection pauses while the
        // lifecycle is below STARTED.
        val state = profileEditController.state().collectAsStateWithLifecycle().value

        CollapsingToolbarComponent(
            title = stringResource(id = R.string.profile_settings), onNavigateBackCallback = { onBack() }
        ) {
            ProfileEditScreenComponent(state = state, actionHandler = actionLazy.value)
        }

        LaunchedMainEffect(key1 = Unit) {
        }
    }
}
