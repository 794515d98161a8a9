/*
 * Renders a ranked top card, a large index number beside a poster, along with a shimmer
 * placeholder of matching shape and two previews. Card dimensions come from one private helper
 * keyed on the device's tablet flag. The number column width and start padding depend on the
 * tablet flag and the index's digit shape. The poster is inset by that width, and the number is
 * drawn over the combined area.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.cardgroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.getPriorityLabel
import one.premier.composeatomic.DrawNumber
import one.premier.composeatomic.getTypeFace
import one.premier.composeatomic.isLongNumber
import one.premier.composeatomic.isThinNumber
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.topNumberMobileTextStyle
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration as LocalDeviceScreenConfiguration
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Loading placeholder: a 30dp by 95dp shimmer strip next to a shimmer box of the real card size,
 * centred in a row. The caller's modifier goes to the row, not to the box.
 */
@Composable
fun ShowcasesTopCardPendingMolecule(
    modifier: Modifier = Modifier
) {
    val parentModifier = Modifier
    val numberWidth = 30.dp
    val poster = Modifier.width(numberWidth).height(95.dp).shimmerEffect()
    val size = rememberShowcasesTopCardMoleculeSize()

    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = poster)
        Box(modifier = parentModifier.size(size).shimmerEffect())
    }
}

@Composable
fun ShowcasesTopCardsMolecule(
    modifier: Modifier = Modifier,
    item: ResultsItemCardgroup,
    priority: Boolean = true,
    index: String,
    action: () -> Unit = {}
) {
    val parentModifier = modifier

    // Recomputed only when item or priority changes. Null when the item has no labels list;
    // otherwise getPriorityLabel picks the label for the given priority.
    val labels: CardLabel? = remember(item, priority) {
        val list = item.labels ?: return@remember null
        list.getPriorityLabel(priority)
    }

    // Null when objectApi or its rating is missing; the value is passed through to the poster.
    val rating: Float? = remember(item) {
        item.objectApi?.rating?.rating
    }

    val cardSize = rememberShowcasesTopCardMoleculeSize()

    val tabletView = LocalDeviceScreenConfiguration.current.isTablet

    // Tablets add 10dp over phones in both cases, so a long index takes 75dp on a tablet and 65dp
    // on a phone, and a short one 45dp versus 35dp.
    val numberWidth = if (tabletView && index.isLongNumber()) {
        75.dp
    } else if (index.isLongNumber()) {
        65.dp
    } else if (tabletView) {
        45.dp
    } else {
        35.dp
    }

    // On phones thin and other indices both get 10dp; only tablets distinguish them, with 14dp
    // versus 12dp.
    val numberPaddingStart = if (tabletView && index.isThinNumber()) {
        14.dp
    } else if (index.isThinNumber()) {
        10.dp
    } else if (tabletView) {
        12.dp
    } else {
        10.dp
    }

    // For example, a phone card of 108 by 153 with a 35dp column gives 143 by 153.
    val totalSize = DpSize(
        width = cardSize.width + numberWidth,
        height = cardSize.height
    )

    // DrawNumber takes the text size in pixels, so the dimension resource is converted with the
    // current density.
    val numberTextSize = with(LocalDensity.current) {
        dimensionResource(R.dimen.gallery_top_number_text_size).toPx()
    }

    val font = getTypeFace(topNumberMobileTextStyle)

    Box(
        modifier = parentModifier.clickable(onClick = action),
        contentAlignment = Alignment.TopStart
    ) {
        // The start padding equal to numberWidth keeps the number column to the left of the
        // poster.
        ShowcasesCardPosterWithLabels(
            Modifier.padding(start = numberWidth),
            cardSize,
            item,
            labels,
            rating
        )

        // Drawn after the poster inside the Box, so where the two overlap the digits are painted
        // above the poster.
        DrawNumber(
            index,
            totalSize.height,
            totalSize.width,
            numberTextSize,
            font,
            -0.16f,
            numberPaddingStart
        )
    }
}

@Composable
private fun rememberShowcasesTopCardMoleculeSize(): DpSize {
    val healthConfig = LocalDeviceScreenConfiguration.current

    // Keyed on isTablet, so the size is rebuilt only when that flag changes: 155 by 216 on
    // tablets, 108 by 153 otherwise.
    return remember(healthConfig.isTablet) {
        if (healthConfig.isTablet) {
            DpSize(155.dp, 216.dp)
        } else {
            DpSize(108.dp, 153.dp)
        }
    }
}

@Preview
@Composable
fun PreviewShowcasesTopCardMolecule() {
    val mobileConfig = DeviceScreenConfiguration(
        DeviceScreenConfiguration.DeviceScreenSize.Small,
        DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
    )

    // The configuration is supplied through the composition local, so the size helper and
    // numberWidth read it as on a device.
    CompositionLocalProvider(
        LocalDeviceScreenConfiguration provides mobileConfig
    ) {
        ShowcasesTopCardsMolecule(
            modifier = Modifier.width(250.dp),
            item = testGalleryTopWeek,
            index = "10",
            action = {}
        )
    }
}

@Preview
@Composable
fun PreviewShowcasesTopCardMoleculeTablet() {
    val tabletConfig = DeviceScreenConfiguration(
        DeviceScreenConfiguration.DeviceScreenSize.Medium,
        DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
    )

    CompositionLocalProvider(
        LocalDeviceScreenConfiguration provides tabletConfig
    ) {
        ShowcasesTopCardsMolecule(
            modifier = Modifier.width(250.dp),
            item = testGalleryTopWeek,
            index = "10",
            action = {}
        )
    }
}
