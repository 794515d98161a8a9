/*
 * Draws the channel card from the player controller's state. When the style is fullscreen, only
 * the player slot is composed. Otherwise a column stacks the player, the channel name, the channel
 * tabs, a weekday row and the schedule, which takes the remaining height. Day taps become
 * schedule-day offsets for the controller, and a failed schedule load offers a retry through the
 * same controller. Create is the only public entry, so the screen configuration is always provided
 * before Content runs.
 */
package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.Fail
import java.util.Calendar
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.models.ChannelCardViewModel
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.errors.models.ErrorActionTags
import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.mobile.widgets.ProcessingViewCompose
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.TvChannelCardProgramsOrganism
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.TvChannelCardTabsDaysOrganism
import one.premier.handheld.presentationlayer.compose.templates.channels.content.ChannelCardTabsTemplate
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.rememberScreenConfiguration

/**
 * Set only on the non-fullscreen column, so UI tests find the page there but not in fullscreen.
 */
const val TV_CHANNEL_SCREEN_TAG = "tvChannelCardPage"

/**
 * The channel card: the open channel's player, its name, the channel row of the selected group
 * and the channel's schedule by day. In fullscreen only the player is shown.
 */
class TvChannelCardPage(
    private val model: ChannelCardViewModel,
    private val errorHandler: IErrorHandler,
    private val channelsScrollState: LazyListState,
    private val player: @Composable (Modifier) -> Unit,
    private val onProgramClick: (slug: String) -> Unit,
) {

    @Composable
    fun Create() {
        val configuration = rememberScreenConfiguration()
        // The page's molecules and the player read the screen configuration from the composition.
        CompositionLocalProvider(LocalDeviceScreenConfiguration provides configuration) { Content(configuration) }
    }

    @Composable
    private fun Content(configuration: DeviceScreenConfiguration) {
        val controllerPlayer = model.controllerPlayer
        // Collected as Compose state, so each new player state recomposes the page and
        // re-evaluates every branch below.
        val playerState = controllerPlayer.state().collectAsState().value
        // Keyed on the model, so the tabs template and its scroll state survive recompositions and
        // are rebuilt only for a different view model.
        val tabsTemplate = remember(model) { ChannelCardTabsTemplate(model.controllerTabs, channelsScrollState) }

        // The early return skips the column, so the name, tabs, days and schedule are not composed
        // in fullscreen.
        if (playerState.playerStyle == PlayerStyle.FULLSCREEN) {
            player(Modifier.fillMaxSize())
            return
        }
        Column(modifier = Modifier.fillMaxSize().testTag(TV_CHANNEL_SCREEN_TAG)) {
            player(Modifier.fillMaxWidth())
            // The name of the open channel, empty until it is loaded.
            val channel = (playerState.channel as? Success)?.result
            AtomTextH4(
                text = channel?.name.orEmpty(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
            tabsTemplate()
            // The day row lists the week from Monday; the schedule holds today and the two days
            // after it, so a tab is the schedule day of its distance from today.
            val todayIndex = remember { (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 }
            TvChannelCardTabsDaysOrganism(
                configuration = configuration,
                selectedTab = todayIndex + playerState.currentDayIndex,
                selectedDay = todayIndex,
                onSelectDay = { index ->
                    val day = index - todayIndex
                    if (day in 0..2) controllerPlayer.selectDay(day)
                },
            )
            // weight(1f) gives the schedule the height that is left under the fixed rows above it.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                when (val programs = playerState.programs) {
                    is Success -> TvChannelCardProgramsOrganism(
                        programs = programs.result,
                        selectedProgramId = playerState.currentProgramId,
                        indexToScroll = playerState.firstVisibleIndex,
                        onClick = onProgramClick,
                    )

                    is Fail -> {
                        val error = programs.error
                        // A failure without an error object leaves this area empty.
                        if (error != null) {
                            // Only the retry action reloads the programs; error actions with other
                            // tags are ignored here.
                            ProcessingViewCompose(error, errorHandler, callback = { action ->
                                if (action.tag == ErrorActionTags.RETRY) controllerPlayer.retryLoadPrograms()
                            })
                        }
                    }

                    is Pending, null -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
