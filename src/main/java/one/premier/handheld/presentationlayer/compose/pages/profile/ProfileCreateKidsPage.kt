/*
 * Shows the kids-profile creation flow. It is a scrollable column with a header image, with
 * ProfileCreateKidsTemplate pulled up over the bottom of that image, and a back arrow drawn on top
 * at the top-start corner. Screen state comes from the view model's create-kids-profile
 * controller, which the page initializes with profileName from a Unit-keyed main effect. The page
 * reads currentStep to hide the arrow on the Completed step. System back and the arrow both go
 * through onBackClick, which leaves the screen on the first step and otherwise moves the
 * controller one step back.
 */
package one.premier.handheld.presentationlayer.compose.pages.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.profilecreate.presentation.models.ProfileCreateKidsViewModel
import one.premier.features.profilecreate.presentation.objects.ProfileCreateKidsStep
import one.premier.features.search.api.R as SearchR
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class ProfileCreateKidsPage(
    navController: NavController,
    private val profileName: String,
    private val viewModel: ProfileCreateKidsViewModel,
    private val errorHandler: IErrorHandler,
    private val onCloseClick: () -> Unit,
    private val onProfileChanged: () -> Unit
) : AbstractMobilePage(navController) {

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // Collected with lifecycle awareness, and read through state.value further down, so a step
        // change in the controller recomposes this content and toggles the back arrow.
        val state = viewModel.getCreateKidsProfileController().state().collectAsStateWithLifecycle()

        // Intercepts system back so it follows the same step rules as the on-screen arrow instead
        // of always leaving the destination.
        BackHandler { onBackClick() }

        LaunchedMainEffect(Unit) {
            viewModel.getCreateKidsProfileController().initialize(profileName)
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .testTag("profileCreateKidsPage"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // On a landscape tablet the header is fixed at 350dp tall and scaled to fill that
                // height. In every other case it fills the width and takes its height from the
                // image's aspect ratio.
                Image(
                    painter = painterResource(R.drawable.profile_kids_create_top_image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (configuration.isTablet && configuration.orientation == DeviceScreenConfiguration.DeviceScreenOrientation.Landscape) {
                                Modifier.height(350.dp)
                            } else {
                                Modifier
                            }
                        ),
                    contentScale = if (configuration.isTablet && configuration.orientation == DeviceScreenConfiguration.DeviceScreenOrientation.Landscape) {
                        ContentScale.FillHeight
                    } else {
                        ContentScale.FillWidth
                    }
                )
                // The negative offset lifts the form over the header by 40dp on phones or 120dp on
                // tablets. An offset moves only where the box is drawn, so the column still lays
                // it out at its unshifted position.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = if (configuration.isTablet) {
                            tabletTopOffset
                        } else {
                            phoneTopOffset
                        }),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The template object is constructed on every composition of this block and
                    // invoked at once. It receives both the kids-profile controller and the OTP
                    // controller from the same view model.
                    ProfileCreateKidsTemplate(
                        viewModel.getCreateKidsProfileController(),
                        viewModel.getOtpController(),
                        errorHandler,
                        onProfileChanged,
                        onCloseClick
                    ).invoke()
                }
            }

            val step = state.value.currentStep

            // Drawn after the column inside the outer Box, so it sits above the scrolled content.
            // It is hidden on Completed, where onBackClick would do nothing anyway.
            if (step != ProfileCreateKidsStep.Completed) {
                Image(
                    modifier = Modifier
                        .padding(PremierTheme.dimensions.toolbar.padding)
                        .align(Alignment.TopStart)
                        .clickable { onBackClick() },
                    painter = painterResource(SearchR.drawable.ic_menu_back),
                    contentDescription = null
                )
            }
        }
    }

    /**
     * Reads the controller's currentValue rather than composed state. On the first step it
     * navigates up, and on a later step it calls previousStep. On Completed (when not first) the
     * press does nothing, so system back is swallowed there.
     */
    fun onBackClick() {
        if (viewModel.getCreateKidsProfileController().currentValue.isFirstStep) {
            navController.navigateUp()
        } else {
            if (viewModel.getCreateKidsProfileController().currentValue.currentStep != ProfileCreateKidsStep.Completed) {
                viewModel.getCreateKidsProfileController().previousStep()
            }
        }
    }

    companion object {
        const val TAG = "ProfileCreateKidsPage"
        /**
         * Negative values shift the form upward to overlap the header image.
         */
        private val phoneTopOffset = (-40).dp
        private val tabletTopOffset = (-120).dp
    }
}
