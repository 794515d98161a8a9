/*
 * Shows a season and episode picker inside a dialog sheet. MssDialogOrganism picks padding, shape
 * and top gap by tablet and orientation, then places MssContent in TransformerDialogMolecule.
 * MssContent reads the seasons load state from mssUiState and shows either an error layout or the
 * seasons row above the episode list, with the close bar above both. Every user action goes back
 * to the caller's callbacks without change. createPendingPreviewState builds a pending state for
 * previews.
 */
package one.premier.features.player.mss

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.Fail
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.features.player.data.ContentInfo
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.VideoInfo
import one.premier.features.player.data.states.MssUiState
import one.premier.features.player.data.states.createMssPendingState

// region Constants

private val contentHorizontalPadding = 16.dp
/**
 * Fixed height of the close bar row, which sits above both the error and the loaded layouts.
 */
private val topBarHeight = 40.dp

// endregion

// region Public

@Composable
public fun MssDialogOrganism(
    mssUiState: MssUiState,
    isTablet: Boolean,
    isLandscape: Boolean,
    isContentAnimationsEnabled: () -> Boolean,
    onSeasonClicked: (seasonIndex: Int) -> Unit,
    onEpisodeClicked: (episodeId: String, isRetry: Boolean) -> Unit,
    onCloseClicked: () -> Unit,
    onRetryClicked: () -> Unit,
) {
    // Tablet-dependent paddings go on the dialog container, so they wrap the top gap and all
    // content together.
    val modifier = Modifier
        .setMssDialogPaddings(isTablet)
    // Phones get a 12 dp gap above the content. Tablets get none.
    val spaceBeforeContent = if (isTablet) {
        0.dp
    } else {
        12.dp
    }

    // The sheet does not scroll as a whole; only the weighted episode area has to fit the
    // remaining space.
    TransformerDialogMolecule(
        modifier = modifier,
        isTablet = { isTablet },
        isChild = { false },
        shape = getMssShape(isTablet, isLandscape),
        content = {
            Spacer(modifier = Modifier.height(spaceBeforeContent))
            MssContent(
                modifier = Modifier,
                mssUiState = mssUiState,
                isTablet = isTablet,
                isContentAnimationsEnabled = isContentAnimationsEnabled,
                onSeasonClicked = onSeasonClicked,
                onEpisodeClicked = onEpisodeClicked,
                onCloseClicked = onCloseClicked,
                onRetryClicked = onRetryClicked,
            )
        },
    )
}

// endregion

// region Private

@Composable
private fun MssContent(
    modifier: Modifier,
    mssUiState: MssUiState,
    isTablet: Boolean,
    isContentAnimationsEnabled: () -> Boolean,
    onSeasonClicked: (seasonIndex: Int) -> Unit,
    onEpisodeClicked: (episodeId: String, isRetry: Boolean) -> Unit,
    onCloseClicked: () -> Unit,
    onRetryClicked: () -> Unit,
) {
    // region State
    val mssState = mssUiState.mssState
    // Only this load state picks the branch below; everything else in mssUiState is passed on to
    // the child organisms.
    val seasonsLoadState = mssState.seasonsLoadState
    // endregion

    // region UI
    Column(modifier = modifier) {
        // isSmallScreen is always true here, even on tablets.
        TopBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight)
                .padding(horizontal = contentHorizontalPadding),
            isSmallScreen = true,
            onClose = onCloseClicked,
        )

        // Any state that is not Fail, pending included, takes the seasons and episodes branch.
        when (seasonsLoadState) {
            is Fail -> {
                // The close bar stays above this layout, so the user can still close the dialog or
                // retry, which calls onRetryClicked.
                MssErrorLayout(
                    Modifier,
                    isTablet,
                    false,
                    onRetryClicked,
                )
            }

            else -> {
                val seasonsModifier = Modifier
                    .height(seasonsRowHeight)
                    .fillMaxWidth()
                // The lambda passes the season index unchanged to onSeasonClicked.
                MssSeasonsOrganism(
                    seasonsModifier,
                    mssUiState,
                    { seasonIndex -> onSeasonClicked(seasonIndex) },
                )

                Spacer(
                    modifier = Modifier
                        .height(12.dp),
                )

                // weight(1F) gives the episode list the height left after the close bar, the
                // seasons row and the 12 dp spacer.
                val episodesModifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                    .padding(horizontal = contentHorizontalPadding)
                // onEpisodeClicked gets the episode id and the retry flag exactly as this organism
                // reports them.
                MssEpisodesOrganism(
                    episodesModifier,
                    mssUiState,
                    isTablet,
                    isContentAnimationsEnabled,
                    onEpisodeClicked,
                )
            }
        }
    }
    // endregion
}

fun createPendingPreviewState(): MssUiState {
    // Pending MSS state with a playback model of 2 seasons and a video in season 3; the third
    // argument is null.
    return MssUiState.build(
        createMssPendingState(),
        PlaybackModel(
            ContentInfo(seasonsCount = 2),
            VideoInfo(seasonNumber = 3),
        ),
        null,
    )
}

// endregion
