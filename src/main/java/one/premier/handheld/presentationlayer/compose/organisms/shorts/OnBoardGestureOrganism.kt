/*
 * Renders the shorts gesture onboarding screen: a title, illustrated gesture descriptions and an
 * accept button that invokes onClick. The entry composable reads the current configuration's
 * orientation and delegates to a landscape or a portrait layout. Both layouts use the same screen
 * and accept-button test tags, so UI tests find them in either orientation. The landscape layout
 * ignores the caller's modifier and fills the screen, while the portrait layout uses the caller's
 * modifier plus padding. Nothing here holds state; the only output is the onClick callback.
 */
package one.premier.handheld.presentationlayer.compose.organisms.shorts

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.buttons.AtomPrimarySmallButton
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.handheld.presentationlayer.compose.molecules.shorts.ControlInfoMolecule

@Composable
fun OnBoardGestureOrganism(modifier: Modifier, onClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    // Every orientation except landscape, including an undefined one, falls to the portrait
    // layout. Reading LocalConfiguration makes a rotation recompose and swap layouts.
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        OnBoardGestureLandscapeOrganism(onClick)
    } else {
        // The caller's modifier comes first, so its size constraints apply outside the 16dp side
        // and top padding and the smaller 8dp bottom padding.
        OnBoardGesturePortraitOrganism(
            modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
                .testTag("PREMS_SECOND_ONBOARD_SCREEN_TAG"),
            onClick
        )
    }
}

@Composable
fun OnBoardGestureLandscapeOrganism(onClick: () -> Unit) {
    // The outer column fills the screen only to centre the inner block both vertically and
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("PREMS_SECOND_ONBOARD_SCREEN_TAG"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // IntrinsicSize.Min sizes this column to its children's minimum intrinsic width,
        // effectively the widest row. The fillMaxWidth button below then matches that width rather
        // than the screen, minus its 100dp side padding, so it ends 200dp narrower than the rows.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AtomTextH2(text = stringResource(id = R.string.shorts_onboard_title))
            // The 50dp end padding on the first molecule is the only gap between items. Bottom
            // alignment lines up molecules of differing heights along their bottom edges.
            Row(
                Modifier
                    .wrapContentSize()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                ControlInfoMolecule(
                    imageRes = R.drawable.shorts_onboard_swipe_up,
                    titleRes = R.string.shorts_onboard_swipe_up_title,
                    subtitleRes = R.string.shorts_onboard_swipe_up_description,
                    modifier = Modifier.padding(end = 50.dp)
                )

                ControlInfoMolecule(
                    imageRes = R.drawable.shorts_onboard_swipe_down,
                    titleRes = R.string.shorts_onboard_swipe_down_title,
                    subtitleRes = R.string.shorts_onboard_swipe_down_description
                )
            }

            // This second row has no top padding, so it sits directly under the swipe row. Both
            // rewind items share one description string and differ only in title and image.
            Row(
                Modifier
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                ControlInfoMolecule(
                    imageRes = R.drawable.shorts_onboard_rewind_left,
                    titleRes = R.string.shorts_onboard_rewind_left_title,
                    subtitleRes = R.string.shorts_onboard_rewind_description,
                    modifier = Modifier.padding(end = 50.dp)
                )

                // The play molecule reuses the portrait resources; the portrait layout shows no
                // rewind items at all.
                ControlInfoMolecule(
                    imageRes = R.drawable.ic_shorts_onboard_play,
                    titleRes = R.string.shorts_onboard_swipe_play_title,
                    subtitleRes = R.string.shorts_onboard_swipe_play_description,
                    modifier = Modifier.padding(end = 50.dp)
                )

                ControlInfoMolecule(
                    imageRes = R.drawable.shorts_rewind_right,
                    titleRes = R.string.shorts_onboard_rewind_right_title,
                    subtitleRes = R.string.shorts_onboard_rewind_description
                )
            }

            // Landscape uses the small button variant and portrait the medium one, both with the
            // same label, active state and test tag.
            AtomPrimarySmallButton(
                content = ButtonContentState.MessageRes(gpm.tnt_premier.uikit.R.string.accept),
                state = ButtonState.Active,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 100.dp, top = 16.dp, end = 100.dp)
                    .testTag("PREMS_ACCEPT_ONBOARD_BUTTON_TAG"),
                onClick = onClick
            )
        }
    }
}

@Composable
fun OnBoardGesturePortraitOrganism(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // SpaceBetween pins the title to the top and the button to the bottom with the gestures
    // between. It only spreads them if the caller's modifier gives the column extra height;
    // otherwise the three stack tightly.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AtomTextH2(text = stringResource(id = R.string.shorts_onboard_title))
        Column(
            modifier = Modifier
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Portrait uses the separate portrait title strings for swipe up and swipe down; the
            // 40dp bottom padding spaces the three stacked items.
            ControlInfoMolecule(
                imageRes = R.drawable.shorts_onboard_swipe_up,
                titleRes = R.string.shorts_onboard_swipe_up_title_portrait,
                subtitleRes = R.string.shorts_onboard_swipe_up_description,
                modifier = Modifier.padding(bottom = 40.dp)
            )

            ControlInfoMolecule(
                imageRes = R.drawable.ic_shorts_onboard_play,
                titleRes = R.string.shorts_onboard_swipe_play_title,
                subtitleRes = R.string.shorts_onboard_swipe_play_description,
                modifier = Modifier.padding(bottom = 40.dp)
            )

            ControlInfoMolecule(
                imageRes = R.drawable.shorts_onboard_swipe_down,
                titleRes = R.string.shorts_onboard_swipe_down_title_portrait,
                subtitleRes = R.string.shorts_onboard_swipe_down_description
            )
        }
        // fillMaxWidth spans the column's width, which is the caller's width minus the 16dp side
        // padding.
        AtomPrimaryMediumButton(
            content = ButtonContentState.MessageRes(gpm.tnt_premier.uikit.R.string.accept),
            state = ButtonState.Active,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("PREMS_ACCEPT_ONBOARD_BUTTON_TAG"),
            onClick = onClick
        )
    }
}
