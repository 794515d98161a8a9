/*
 * Lays out the day-selection block of a TV channel card: on tablets a schedule heading, then a
 * fixed gap, then the day tabs. The device configuration decides whether the heading appears and
 * how much top padding it gets. The selected tab, the selected day and the day-change callback
 * pass straight through to ChannelTabsProgramsMolecule.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.mobile.texts.AtomTextH1
import one.premier.handheld.presentationlayer.compose.molecules.channels.content.ChannelTabsProgramsMolecule
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Test tag set on the outer column so UI tests can find this block.
 */
const val TV_CHANNEL_DAY_TABS = "tvChannelsDayTabs"

@Composable
fun TvChannelCardTabsDaysOrganism(
    configuration: DeviceScreenConfiguration,
    selectedTab: Int,
    selectedDay: Int,
    onSelectDay: (Int) -> Unit
) {
    // Keyed on configuration.isTablet, so a later change to it updates this value,
    // matching the header check below, which reads it live.
    val isRemoveHeaderParameter = remember(configuration.isTablet) {
        configuration.isTablet
    }
    val isLandscape =
        configuration.orientation == DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
    val paddingTop = dimensionResource(R.dimen.tv_detail_days_padding_top)

    // Tablets in landscape show the header without top padding
    val paddingValuesVerticalTab = if (isRemoveHeaderParameter && isLandscape)
        0.dp
    else
        24.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(TV_CHANNEL_DAY_TABS),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only tablets get the heading; phones go straight to the gap and the tabs.
        if (configuration.isTablet) {
            AtomTextH1(
                stringResource(R.string.tv_schedule),
                Modifier
                    .padding(
                        start = 40.dp,
                        top = paddingValuesVerticalTab,
                        end = 40.dp
                    ),
            )
        }

        // A Spacer has no size of its own, so its top padding alone makes a gap of
        // tv_detail_days_padding_top height above the tabs.
        Spacer(
            modifier = Modifier
                .padding(top = paddingTop)
        )

        // selectedTab goes in as selectedIndex and selectedDay as todayIndex. Each tapped index is
        // forwarded unchanged to onSelectDay.
        ChannelTabsProgramsMolecule(
            selectedIndex = selectedTab,
            todayIndex = selectedDay,
            onSelectDay = { onSelectDay(it) }
        )
    }
}
