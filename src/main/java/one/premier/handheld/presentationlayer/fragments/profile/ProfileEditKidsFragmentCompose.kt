/*
 * Hosts the kids-profile edit page in a fragment. The factory stores the profile to edit, and the
 * composable content builds a one-route navigation graph. That route renders the page with the
 * profile, the view model's controller and an injected error handler. A successful save hands
 * RESULT_OK to the activity and finishes it.
 */
package one.premier.handheld.presentationlayer.fragments.profile

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.handheld.presentationlayer.objects.EditProfileArgs
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.features.profile.presentation.models.ProfileEditKidsViewModel
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfileEditKidsPage
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegateNullable
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ProfileEditKidsFragmentCompose : AbstractComposeFragmentMobile() {

    companion object {
        fun newInstance(args: EditProfileArgs): ProfileEditKidsFragmentCompose {
            return ProfileEditKidsFragmentCompose().apply {
                // Goes through the argument delegate, so fragments made without this factory leave
                // it null.
                editedProfile = args.profile
            }
        }
    }

    /**
     * The fragment-scoped view model keeps the same controller across configuration changes.
     */
    private val viewModel by viewModels<ProfileEditKidsViewModel>()
    /**
     * Resolved from Koin by qualifier on first access, not at construction.
     */
    private val errorHandler by KoinJavaComponent.getKoin()
        .inject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))

    private var editedProfile: Profile? by argumentDelegateNullable()

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // The controller is remembered, so recomposition keeps the same navigation state.
        val navHostController = rememberNavController()
        // The start destination must match a route registered by the builder, because NavHost
        // fails when its graph has no such route.
        NavHost(
            navController = navHostController,
            startDestination = "ProfileEditePage",
            builder = {
                composable("ProfileEditePage") {
                    ProfileEditKidsPage(
                        navHostController,
                        editedProfile!!,
                        errorHandler,
                        // A saved profile closes the screen with RESULT_OK.
                        {
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        },
                        viewModel.profileEditKidsController,
                    ).Create()
                }
            }
        )
    }

    /**
     * The safe cast and calls make hiding a no-op for activities without a support action bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.hide()

    }

}
