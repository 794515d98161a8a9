/*
 * Lays out the bottom strip of the player overlay: an optional thumbnail preview, then a row with
 * the elapsed time and the control buttons, then the seek timebar. One preview view model and one
 * timebar view model come from the view-model store, and both are handed to the preview and the
 * timebar so that they share state. The preview state decides whether the time text and buttons
 * stay visible, and the timebar state decides whether the buttons show and whether the timeline
 * width is reported. The thumbnail loader sends each image load state back to the preview view
 * model.
 */
package one.premier.features.player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import kotlinx.collections.immutable.ImmutableList
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.player.controls.timebar.RenritecFastTimebarV2
import one.premier.features.player.data.AdIndicator
import one.premier.features.player.model.RenritecTimebarPreviewViewModel
import one.premier.features.player.model.RenritecTimebarViewModel
import one.premier.features.player.ui.LocalUiAppearanceConfiguration
import one.premier.features.player.ui.preview.RenritecTimebarPreviewV2
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.timebar.common.viewmodel.TimebarViewModel
import ru.renritec.player.ui.timebar.preview.renritec.RenritecTimebarPreviewContent

/**
 * The player is passed as a lambda and read where it is needed. onTimeLinePositioned receives the
 * width of the row-plus-timebar column in dp.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun BottomControls(
    player: () -> MediaSessionPlayer,
    timeBarInteractionSource: MutableInteractionSource,
    showPipButton: Boolean,
    isFullscreen: Boolean,
    showMssButton: Boolean,
    isMssActive: Boolean,
    adIndicators: ImmutableList<AdIndicator>?,
    modifier: Modifier = Modifier,
    onPipClick: () -> Unit = {},
    onFullscreenClick: () -> Unit = {},
    onClickMss: () -> Unit,
    onTimebarVisibilityChanged: ((Boolean) -> Unit)? = {},
    onTimeLinePositioned: (Dp) -> Unit,
) {
    // The initializer, and so player(), runs only when the store holds no
    // RenritecTimebarPreviewViewModel yet.
    val renritecTimebarPreviewViewModel = viewModel {
        RenritecTimebarPreviewViewModel(player())
    }

    // The factory is built on every recomposition, but it is used only when no
    // RenritecTimebarViewModel exists in the store yet.
    val timebarViewModel = viewModel<RenritecTimebarViewModel>(
        factory = RenritecTimebarViewModel.Factory(player())
    )

    val previewState by renritecTimebarPreviewViewModel.previewState.collectAsStateWithLifecycle()
    val timebarState by timebarViewModel.timebarState.collectAsStateWithLifecycle()
    // Collects the same flow as timebarState, and is read only inside the positioning callback
    // below.
    val timelineTimebarState by timebarViewModel.timebarState.collectAsStateWithLifecycle()

    // Keep at least 16dp above the navigation bar
    val paddingBottomDp = WindowInsets.navigationBarsIgnoringVisibility
        .asPaddingValues()
        .calculateBottomPadding()
        .coerceAtLeast(16.dp)

    val deviceConfiguration = LocalDeviceScreenConfiguration.current
    val localDensity = LocalDensity.current
    val uiAppearance = LocalUiAppearanceConfiguration.current

    // The preview counts as hidden whenever the preview state carries no timebarStateInfo; this
    // one flag drives the visibility callback, the time text and the buttons.
    val isPreviewHidden = previewState.timebarStateInfo == null

    // Keyed on the flag, so the effect runs again only when it flips. The callback gets
    // isPreviewHidden itself, so true means the preview is hidden. A null callback is skipped.
    LaunchedMainEffect(isPreviewHidden) {
        onTimebarVisibilityChanged?.invoke(isPreviewHidden)
    }

    Column(
        modifier = modifier.padding(bottom = paddingBottomDp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null appearance configuration counts as thumbnails not allowed, so no preview is
        // composed.
        if (uiAppearance?.allowThumbnailPreview == true) {
            RenritecTimebarPreviewV2(
                modifier = Modifier.wrapContentHeight(),
                timebarPreviewViewModel = renritecTimebarPreviewViewModel,
                timebarViewModel = timebarViewModel,
                content = { url, previewTime, previewTitle ->
                    TimebarPreviewContent(
                        player = player(),
                        url = url,
                        previewTime = previewTime,
                        previewTitle = previewTitle,
                        renritecTimebarPreviewViewModel = renritecTimebarPreviewViewModel
                    )
                }
            )
        }

        // The width is reported only while the timebar state is Normal. For example, a width of
        // 1080 px at density 2.625 is reported as about 411.4 dp.
        Column(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    if (timelineTimebarState is TimebarViewModel.TimebarState.Normal) {
                        onTimeLinePositioned(with(localDensity) { coordinates.size.width.toDp() })
                    }
                }
        ) {
            Row(
                modifier = Modifier.bottomContentModifier(deviceConfiguration),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When thumbnails are not allowed, the buttons always show. Otherwise they need
                // both a Normal timebar and a hidden preview. For example, a preview that is open
                // while allowed hides them.
                val showControlButtons = (timebarState is TimebarViewModel.TimebarState.Normal && isPreviewHidden) ||
                        uiAppearance?.allowThumbnailPreview != true

                // Unlike the buttons, the time text does not depend on the timebar state, so it
                // stays visible in non-Normal states while the preview is hidden.
                if (isPreviewHidden || uiAppearance?.allowThumbnailPreview != true) {
                    TimeText(
                        player = player,
                        modifier = Modifier.testTag("TIMEBAR_TIME_TAG"),
                    )
                }

                // The weighted spacer takes all the free width, which pushes the buttons to the
                // end of the row.
                Spacer(Modifier.weight(1f))

                if (showControlButtons) {
                    // The optional buttons are each followed by an 8dp gap, and the fullscreen
                    // button always comes last.
                    if (showMssButton) {
                        MssButton(mssOpened = isMssActive, onClick = onClickMss)
                        Spacer(Modifier.width(8.dp))
                    }

                    if (showPipButton) {
                        PipButton(onClick = onPipClick)
                        Spacer(Modifier.width(8.dp))
                    }

                    FullscreenButton(
                        isFullscreen = isFullscreen,
                        onClick = onFullscreenClick,
                    )
                }
            }

            // The timebar sits under the row in the same column, so the reported width covers
            // both. Its touch area reaches past its bounds horizontally by the device-dependent
            // shutter padding.
            RenritecFastTimebarV2(
                modifier = Modifier.testTag("TIMEBAR_TAG"),
                timebarViewModel = timebarViewModel,
                drawers = adIndicators,
                interactionSource = timeBarInteractionSource,
                additionalHorizontalTouchArea = getShutterHorizontalPadding(deviceConfiguration),
                verticalTouchArea = 20.dp,
            )
        }
    }
}

/**
 * Draws nothing unless the player has a current media item and the url is non-empty. Each load
 * state is forwarded through onStateChanged.
 */
@Composable
private fun Preview(
    player: MediaSessionPlayer,
    url: String,
    backgroundColor: Color,
    shape: Shape,
    modifier: Modifier,
    onStateChanged: (AsyncImagePainter.State) -> Unit
) {
    // Holds the last url that loaded successfully. It is remembered without a key, so it survives
    // url changes while this composable stays in the composition.
    val thumbnailUrlHash = remember { mutableStateOf<String?>(null) }

    if (player.currentMediaItem != null && url.isNotEmpty()) {
        // The remembered url is used as the placeholder memory cache key, so Coil can show the
        // image cached for the previous thumbnail while the next one loads. An error clears the
        // key, so the next load starts without a placeholder.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .placeholderMemoryCacheKey(key = thumbnailUrlHash.value)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = modifier
                .clip(shape)
                .background(color = backgroundColor),
            onLoading = onStateChanged,
            onSuccess = { state ->
                thumbnailUrlHash.value = url
                onStateChanged(state)
            },
            onError = { state ->
                thumbnailUrlHash.value = null
                onStateChanged(state)
            },
        )
    }
}

/**
 * Fills the preview's top slot with the large thumbnail on a dark background; the title and time
 * below keep the default content.
 */
@Composable
private fun ColumnScope.TimebarPreviewContent(
    player: MediaSessionPlayer,
    url: String,
    previewTime: String?,
    previewTitle: String?,
    renritecTimebarPreviewViewModel: RenritecTimebarPreviewViewModel,
) {
    // The 160dp-wide 16:9 box gives a 160 × 90 dp thumbnail, cropped to fill. Its background color
    // shows until an image is drawn.
    RenritecTimebarPreviewContent(
        player = player,
        previewUrl = url,
        previewTime = previewTime,
        previewTitle = previewTitle,
        previewColor = Color.Black,
        topContent = {
            Preview(
                player,
                url,
                Color(0xFF20242A),
                RectangleShape,
                Modifier.width(160.dp).aspectRatio(16f / 9f),
                renritecTimebarPreviewViewModel::onPreviewStateChanged
            )
        },
    )
}
