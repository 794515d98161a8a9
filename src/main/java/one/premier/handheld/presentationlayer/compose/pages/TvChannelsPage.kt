/*
 * Shows the TV channel list as a showcases screen inside a collapsing scaffold, with a menu
 * toolbar on top only when the page is not embedded as a tab. Showcase state comes from the
 * channels controller. The rendering page and its component listener come from one lazily created
 * ShowcasesPage built over the showcases controller. A channel picked in the showcases is reported
 * to the caller as a WatchProgram event.
 */
package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Страница со списком телеканалов.
 */
class TvChannelsPage(
    private val controller: ChannelsController,
    showcasesController: ShowcasesController,
    navController: NavController,
    private val listener: (TvChannelsFragmentCompose.ChannelsEvent) -> Unit,
    private val isTab: Boolean,
    private val collapseState: CollapsingToolbarScaffoldState,
) : AbstractMobilePage(navController) {

    /**
     * Resolved through Koin on first use with a named qualifier, then handed to the showcases page
     * below.
     */
    private val errorHandler by KoinJavaComponent.getKoin()
        .inject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))
    /**
     * Created on the first read during composition and then reused, so the showcase and the
     * component listener passed below come from the same instance.
     */
    private val showcasesLazy = lazy { ShowcasesPage(navController, errorHandler, showcasesController, false) }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        Column {
            // When the page is used as a tab, it shows no toolbar of its own.
            if (!isTab) {
                TvChannelsToolbar()
            }

            // The collapse state is supplied by the caller and shared with it; the toolbar slot
            // here is left empty.
            CollapsingToolbarScaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp),
                state = collapseState,
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                toolbar = {},
            ) {
                // Showcase state is collected only while the lifecycle is at least started; each
                // clicked channel is wrapped in WatchProgram and sent to the listener.
                ShowcasesOrganism(
                    modifier = Modifier,
                    controller = controller,
                    showcase = showcasesLazy.value,
                    showcasesState = controller.showcasesState.collectAsStateWithLifecycle().value,
                    onComponentListener = showcasesLazy.value.componentListener,
                    listener = { listener(TvChannelsFragmentCompose.ChannelsEvent.WatchProgram(tvChannel = it)) },
                )
            }
        }
    }

    @Composable
    fun TvChannelsToolbar() {
        // A 48 dp row with a single menu button at its start, whose click calls openDrawer on the
        // navigation controller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                onClick = { navController.openDrawer() }
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_menu),
                    contentDescription = "",
                    tint = MaterialTheme.colors.primaryVariant
                )
            }
        }
    }
}
