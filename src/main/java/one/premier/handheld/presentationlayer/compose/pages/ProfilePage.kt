/*
 * Renders the profile screen as a collapsing-toolbar scaffold, with a title that shrinks as the
 * user scrolls and a scrollable column below holding a profile list and an options list. Both
 * templates are built lazily from the controller and listener passed to the constructor, so they
 * are created once per page instance and reused on recomposition. Content reads the device
 * configuration to choose horizontal padding, and the toolbar's collapse progress drives the title
 * size.
 */
package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import gpm.tnt_premier.R
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.composeatomic.atomicdesign.helpers.getFontFamilyOrNull
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.handheld.presentationlayer.compose.templates.ProfileListTemplate
import one.premier.handheld.presentationlayer.compose.templates.ProfileOptionListTemplate
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

/**
 * A null title falls back to a string resource at composition time. The controller and listener
 * are not kept as properties; only the lazy template initializers capture them.
 */
class ProfilePage(
    val title: String?,
    controller: ProfileController,
    navController: NavController,
    listener: (event: ProfileFragmentCompose.ProfileEvent) -> Unit,
) : AbstractMobilePage(navController) {

    companion object {
        const val TAG = "ProfilePage"
    }

    /**
     * Lazy delegation ties each template's lifetime to this page object, not to the composition,
     * so recompositions reuse the same instance.
     */
    private val profileListTemplate: ProfileListTemplate by lazy { ProfileListTemplate(controller, listener) }
    private val optionsListTemplate: ProfileOptionListTemplate by lazy { ProfileOptionListTemplate(controller, listener) }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        val context = LocalContext.current
        // Other composables in this scaffold read this state for the toolbar's collapse progress.
        val scaffoldState = rememberCollapsingToolbarScaffoldState()

        // Font family is read once from the title text appearance style
        val titleFontFamily = remember {
            // The styled attributes are read once under remember without keys, so a later context
            // change does not reread them. The array is recycled immediately after the lookup.
            context.obtainStyledAttributes(gpm.tnt_premier.uikit.R.style.TextAppearance_Kit_Title, gpm.tnt_premier.uikit.R.styleable.TextAppearance_BaseAttributes).run {
                // Index 2 selects an entry of the TextAppearance_BaseAttributes styleable. A null
                // result is passed as fontFamily, which Text accepts.
                getFontFamilyOrNull(2).also { recycle() }
            }
        }

        // Tablets get 54dp per side, other devices 16dp.
        val horizontalPadding = if (configuration.isTablet) 54.dp else 16.dp

        // With ExitUntilCollapsed, the toolbar collapses fully before the content scrolls.
        // Progress runs from 0 (collapsed) to 1 (expanded), so 0.5 gives a 24sp title. The pinned
        // 94dp Box keeps a constant-height toolbar area behind the title.
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
            state = scaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = {
                val progress = scaffoldState.toolbarState.progress
                // Title grows from 18sp (collapsed) to 30sp (expanded)
                val titleFontSize = (progress * 12 + 18).sp

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(94.dp)
                        .pin()
                )
                Text(
                    text = title ?: stringResource(R.string.about_screen_profile),
                    modifier = Modifier.road(Alignment.CenterStart, Alignment.BottomStart).padding(top = 16.dp),
                    color = Color.White,
                    fontSize = titleFontSize,
                    fontFamily = titleFontFamily
                )
            }
        ) {
            // Supplying null disables the overscroll effect for the column below.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Call order fixes the layout, with the profile list above the options list.
                    profileListTemplate.invoke()
                    optionsListTemplate.invoke()
                }
            }
        }
    }
}
