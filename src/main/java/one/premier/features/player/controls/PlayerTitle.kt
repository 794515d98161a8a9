/*
 * Shows the player's title above its subtitle in a centered column with 8 dp between them. Both
 * rows are driven by view models built from the player() supplier. Text size for each row comes
 * from the two helpers below, which choose by the mobile and landscape flags of the current
 * DeviceScreenConfiguration, and the title's line limit follows the same landscape flag.
 */
package one.premier.features.player.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import one.premier.features.player.model.RenritecSubtitleViewModel
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.subtitle.common.composable.Subtitle
import ru.renritec.player.ui.title.common.composable.Title
import ru.renritec.player.ui.title.renritec.RenritecTitleViewModel

@Composable
fun PlayerTitle(
    player: Function0<MediaSessionPlayer>,
    modifier: Modifier = Modifier
) {
    // Reading the CompositionLocal here ties this composable to the current configuration, so the
    // sizes and line limit are recomputed when a new configuration is provided.
    val configuration = LocalDeviceScreenConfiguration.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The factory runs only when this owner has no stored RenritecTitleViewModel yet, so
        // player() is read then and a later player is not picked up.
        val titleViewModel = viewModel { RenritecTitleViewModel(player()) }
        // Landscape leaves room for a single title line only
        val maxLines = if (configuration.isLandscape) 1 else 2
        Title(
            viewModel = titleViewModel,
            fontSize = getTitleTextSize(configuration),
            letterSpacing = 0.sp,
            weight = FontWeight.W500,
            family = FontFamily(Font(one.premier.fonts.R.font.rubik_medium)),
            maxLines = maxLines
        )

        // Subtitle gets no maxLines argument, so its own default line limit applies in both
        // orientations.
        val subtitleViewModel = viewModel { RenritecSubtitleViewModel(player()) }
        Subtitle(
            viewModel = subtitleViewModel,
            fontSize = getSubTileTextSize(configuration),
            letterSpacing = 0.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(one.premier.fonts.R.font.rubik_regular))
        )
    }
}

/**
 * Non-mobile devices get 16.sp whatever the orientation; for example, a mobile in portrait gets
 * 12.sp here.
 */
@Stable
fun getSubTileTextSize(configuration: DeviceScreenConfiguration): TextUnit =
    if (configuration.isMobile) {
        if (configuration.isLandscape) 14.sp else 12.sp
    } else {
        16.sp
    }

@Stable
fun getTitleTextSize(configuration: DeviceScreenConfiguration): TextUnit =
    if (configuration.isMobile) {
        // Title sizes exceed the matching subtitle sizes in every case: 18 over 14 in mobile
        // landscape, 14 over 12 in mobile portrait, and 22 over 16 elsewhere.
        if (configuration.isLandscape) 18.sp else 14.sp
    } else {
        22.sp
    }
