/*
 * Renders one of a fixed set of Compose preview bodies, picked by the integer given at
 * construction, so one class instance can stand in wherever a no-argument composable lambda is
 * expected. invoke dispatches through a single when on lambdaIndex. Low indices draw nothing or a
 * single tinted icon. The middle range calls private helpers that wrap showcase molecules in a Box
 * or Column with mock feed data. Any unmatched index falls through to the top-cards preview.
 * Several helpers hand a ComposablePreviewInvoker built with another index to a child molecule as
 * its slot content.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.MockData

import one.premier.composeatomic.theme.PremierTheme
import one.premier.feature.showcases.ui.mobile.rows.ShowcaseRowHeader
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesWatchAllButtonMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.rememberShowcasesCardMoleculeSize
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesTopCardPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesTopCardsMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.showcasesBigPortraitCardGroupMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.showcasesBigPortraitCardGroupPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.showcasesBigPortraitCardGroupWatchAllButtonMolecule
import one.premier.feature.showcases.ui.mobile.rows.collections.ShowcasesCollectionMolecule
import one.premier.feature.showcases.ui.mobile.rows.collections.ShowcasesCollectionPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.collections.rememberShowcasesCollectionMoleculeSize

// shared host for composable lambda bodies, selected by index
class PreviewLambdaHost(val lambdaIndex: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Indices are fixed by position. For example, lambdaIndex 28 shows the pending top card,
        // while 29, -1 or any other unlisted value reaches else and draws the filled top-cards
        // molecule. Renumbering a branch therefore changes what every caller using that index
        // sees.
        when (lambdaIndex) {
            // empty default slot content
            0, 1, 2 -> {}
            // Close icon at 32dp; contentDescription null keeps it out of accessibility
            // announcements, and the tint follows the current PremierTheme colors.
            3 -> {
                Icon(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(id = R.drawable.ic_menu_close),
                    contentDescription = null,
                    tint = PremierTheme.colors.colorIconSecondary,
                )
            }

            // Back icon at 24dp, drawn from the search API module's resources rather than this
            // app's R, so that module must stay a dependency for this branch to compile.
            4 -> {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = one.premier.features.search.api.R.drawable.ic_menu_back),
                    contentDescription = null,
                    tint = PremierTheme.colors.colorIconSecondary,
                )
            }
            // Same close drawable as index 3 but at 24dp, with an unnamed painterResource
            // argument.
            5 -> {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_menu_close),
                    contentDescription = null,
                    tint = PremierTheme.colors.colorIconSecondary,
                )
            }
            // No size modifier here, so Icon falls back to its default sizing, and the tint is
            // resolved from a color resource rather than from PremierTheme.
            6 -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_arrow_back),
                    contentDescription = null,
                    tint = colorResource(id = gpm.tnt_premier.uikit.R.color.color_icon_contrast)
                )
            }
            // Indices 7 through 28 each map to one private helper below; pairs such as 7 and 8 or
            // 13 and 14 currently draw identical content.
            7 -> PreviewShowcasesCardGroupVerticalNormal()
            8 -> PreviewShowcasesCardGroupVerticalRowTitle()
            9 -> PreviewZeroBiggestTypeWatchAllEnabled()
            10 -> PreviewZeroBiggestTypeWatchAllDisabled()
            11 -> PreviewShowcasesBigPortraitCardGroupPendingNormal()
            12 -> PreviewShowcasesBigPortraitCardGroupPendingRowTitle()
            13 -> PreviewShowcasesCardGroupNormal()
            14 -> PreviewShowcasesCardGroupRowTitle()
            15 -> PreviewZeroWatchAllEnabled()
            16 -> PreviewZeroWatchAllDisabled()
            17 -> PreviewShowcasesCardGroupPendingNormal()
            18 -> PreviewShowcasesCardGroupPendingRowTitle()
            19 -> PreviewShowcasesCollectionNormal()
            20 -> PreviewShowcasesCollectionRowTitle()
            21 -> PreviewZeroCollectionWatchAllEnabled()
            22 -> PreviewZeroCollectionWatchAllDisabled()
            23 -> PreviewShowcasesCollectionsRowFirst()
            24 -> PreviewShowcasesCollectionsRowSecond()
            25 -> PreviewShowcasesRowTitle()
            26 -> PreviewShowcasesRowTitleAlt()
            27 -> PreviewShowcasesRowEmptyTitle()
            28 -> PreviewTopCardsPending()
            else -> PreviewTopCardsMolecule()
        }
    }

    @Composable
    private fun PreviewShowcasesCardGroupVerticalNormal() {
        // Modifier.align is a BoxScope extension, so the card group has to be called inside this
        // Box to be centred within the 6dp padding.
        Box(modifier = Modifier.padding(6.dp)) {
            showcasesBigPortraitCardGroupMolecule(
                Modifier.align(Alignment.Center),
                MockData.resultsItemCardgroupMock,
            )
        }
    }

    @Composable
    private fun PreviewShowcasesCardGroupVerticalRowTitle() {
        // Body matches the previous helper exactly; only the index that selects it differs.
        Box(modifier = Modifier.padding(6.dp)) {
            showcasesBigPortraitCardGroupMolecule(
                Modifier.align(Alignment.Center),
                MockData.resultsItemCardgroupMock,
            )
        }
    }

    @Composable
    private fun PreviewZeroBiggestTypeWatchAllEnabled() {
        Box {
            // remember keeps one invoker instance across recompositions, so the molecule receives
            // a stable slot argument; index 7 is passed here and 8 in the next helper.
            showcasesBigPortraitCardGroupWatchAllButtonMolecule(remember { ComposablePreviewInvoker(7) })
        }
    }

    @Composable
    private fun PreviewZeroBiggestTypeWatchAllDisabled() {
        Box {
            showcasesBigPortraitCardGroupWatchAllButtonMolecule(remember { ComposablePreviewInvoker(8) })
        }
    }

    @Composable
    private fun PreviewShowcasesBigPortraitCardGroupPendingNormal() {
        Box {
            // The pending molecule takes no arguments, so the helpers for indices 11 and 12 render
            // the same placeholder.
            showcasesBigPortraitCardGroupPendingMolecule()
        }
    }

    @Composable
    private fun PreviewShowcasesBigPortraitCardGroupPendingRowTitle() {
        Box {
            showcasesBigPortraitCardGroupPendingMolecule()
        }
    }

    @Composable
    private fun PreviewShowcasesCardGroupNormal() {
        Box(modifier = Modifier.padding(6.dp)) {
            ShowcasesCardGroupMolecule(
                Modifier.align(Alignment.Center),
                MockData.resultsItemCardgroupMock,
            )
        }
    }

    @Composable
    private fun PreviewShowcasesCardGroupRowTitle() {
        Box(modifier = Modifier.padding(6.dp)) {
            ShowcasesCardGroupMolecule(
                Modifier.align(Alignment.Center),
                MockData.resultsItemCardgroupMock,
            )
        }
    }

    @Composable
    private fun PreviewZeroWatchAllEnabled() {
        Box {
            // The size comes from the card-group helper; the collection variants at indices 21 and
            // 22 use rememberShowcasesCollectionMoleculeSize instead, with the same button
            // composable.
            val size = rememberShowcasesCardMoleculeSize()
            // Passes invoker index 10, while the Disabled helper passes 9; swapping these numbers
            // swaps which slot content each preview shows.
            ShowcasesWatchAllButtonMolecule(size, remember { ComposablePreviewInvoker(10) })
        }
    }

    @Composable
    private fun PreviewZeroWatchAllDisabled() {
        Box {
            val size = rememberShowcasesCardMoleculeSize()
            ShowcasesWatchAllButtonMolecule(size, remember { ComposablePreviewInvoker(9) })
        }
    }

    @Composable
    private fun PreviewShowcasesCardGroupPendingNormal() {
        Box {
            ShowcasesCardGroupPendingMolecule()
        }
    }

    @Composable
    private fun PreviewShowcasesCardGroupPendingRowTitle() {
        Box {
            ShowcasesCardGroupPendingMolecule()
        }
    }

    @Composable
    private fun PreviewShowcasesCollectionNormal() {
        Box(modifier = Modifier.padding(6.dp)) {
            // The collection molecule is fed the same card-group mock that the card-group previews
            // use, passed by parameter name.
            ShowcasesCollectionMolecule(item = MockData.resultsItemCardgroupMock)
        }
    }

    @Composable
    private fun PreviewShowcasesCollectionRowTitle() {
        Box(modifier = Modifier.padding(6.dp)) {
            ShowcasesCollectionMolecule(item = MockData.resultsItemCardgroupMock)
        }
    }

    @Composable
    private fun PreviewZeroCollectionWatchAllEnabled() {
        Box {
            // Same button as indices 15 and 16, but sized by the collection helper; invoker 12
            // here, 11 in the Disabled helper.
            val size = rememberShowcasesCollectionMoleculeSize()
            ShowcasesWatchAllButtonMolecule(size, remember { ComposablePreviewInvoker(12) })
        }
    }

    @Composable
    private fun PreviewZeroCollectionWatchAllDisabled() {
        Box {
            val size = rememberShowcasesCollectionMoleculeSize()
            ShowcasesWatchAllButtonMolecule(size, remember { ComposablePreviewInvoker(11) })
        }
    }

    @Composable
    private fun PreviewShowcasesCollectionsRowFirst() {
        Box(modifier = Modifier.padding(6.dp)) {
            // Placeholder collection row with no inputs; index 24 draws the same thing.
            ShowcasesCollectionPendingMolecule()
        }
    }

    @Composable
    private fun PreviewShowcasesCollectionsRowSecond() {
        Box(modifier = Modifier.padding(6.dp)) {
            ShowcasesCollectionPendingMolecule()
        }
    }

    @Composable
    private fun PreviewShowcasesRowTitle() {
        Column(modifier = Modifier.padding(16.dp)) {

            // The header spans the padded Column's width; nightMode is true here and false in the
            // Alt helper, whose actions slot uses invoker 13 instead of 14.
            ShowcaseRowHeader(
                modifier = Modifier.fillMaxWidth(),
                nonePadding = false,
                label = "Выходные с PREMIER: российские детективы, сериалы и шоу",
                actions = remember { ComposablePreviewInvoker(14) },
                nightMode = true,
            )
        }
    }

    @Composable
    private fun PreviewShowcasesRowTitleAlt() {
        Column(modifier = Modifier.padding(16.dp)) {

            ShowcaseRowHeader(
                modifier = Modifier.fillMaxWidth(),
                nonePadding = false,
                label = "Выходные с PREMIER: российские детективы, сериалы и шоу",
                actions = remember { ComposablePreviewInvoker(13) },
                nightMode = false,
            )
        }
    }

    @Composable
    private fun PreviewShowcasesRowEmptyTitle() {
        Column(modifier = Modifier.padding(16.dp)) {

            // An empty label combined with nonePadding switched on covers the header with no title
            // text; the actions slot still gets invoker 15.
            ShowcaseRowHeader(
                modifier = Modifier.fillMaxWidth(),
                nonePadding = true,
                label = "",
                actions = remember { ComposablePreviewInvoker(15) },
                nightMode = true,
            )
        }
    }

    @Composable
    private fun PreviewTopCardsMolecule() {
        Box {
            // The label is the literal string "10", passed alongside the shared mock item; because
            // this helper is also the else branch, it renders for every unlisted index.
            ShowcasesTopCardsMolecule(
                item = MockData.resultsItemCardgroupMock,
                label = "10"
            )
        }
    }

    @Composable
    private fun PreviewTopCardsPending() {
        Box {
            // Placeholder for the top cards, reached only through index 28.
            ShowcasesTopCardPendingMolecule()
        }
    }

}
