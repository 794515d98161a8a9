/*
 * Shows a channel's program schedule as a vertical list and highlights the program whose id equals
 * selectedProgramId. The tapped id goes to onClick. An empty list shows a placeholder text
 * instead. The scroll state is created here, and the list jumps to indexToScroll on first display
 * and each time that value changes.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.channels.ChannelProgramV2
import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.mobile.texts.AtomTextH5
import one.premier.composeatomic.theme.PremierTheme
import one.premier.handheld.presentationlayer.compose.molecules.channels.content.ChannelProgramMolecule

/**
 * Tag put on the schedule list for UI tests.
 */
const val TV_CHANNEL_PROGRAM_VIEW = "tvChannelsProgram"

@Composable
fun TvChannelCardProgramsOrganism(
    programs: List<ChannelProgramV2>,
    selectedProgramId: String?,
    indexToScroll: Int,
    onClick: (id: String) -> Unit
) {
    // Remembered outside the branch, so the same state is kept when the list switches between
    // empty and non-empty.
    val state = rememberLazyListState()
    if (programs.isEmpty()) {
        AtomTextH5(
            text = stringResource(R.string.empty_tv_schedule),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            color = PremierTheme.colors.colorTextTertiary
        )
    } else {
        // Keyed on indexToScroll only: recomposing with the same index does not scroll again, so
        // manual scrolling is not undone.
        LaunchedEffect(
            key1 = indexToScroll,
            block = { state.scrollToItem(indexToScroll) }
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag(TV_CHANNEL_PROGRAM_VIEW),
            state = state,
            contentPadding = PaddingValues(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No item keys are given, so items are tracked by position in programs.
            items(programs) { program ->
                ChannelProgramMolecule(
                    program = program,
                    isCurrent = program.id == selectedProgramId,
                    onClick = onClick
                )
            }
        }
    }
}
