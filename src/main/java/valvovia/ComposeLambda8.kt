/*
 * Holds a single composable dispatcher that draws one fixed UI fragment, chosen by the
 * constructor's index, from 29 numbered cases plus a fallback. Because the index is set once at
 * construction, a given instance takes the same branch on every recomposition. Only cases 9, 10,
 * 22, 23 and 24 read the receiver, and each casts it to a type it requires. All other cases ignore
 * the receiver and build their content from string resources, theme values and fixed sizes.
 */
package valvovia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vk.compose.test.tag.applier.applyTestTag
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextAccentL
import one.premier.composeatomic.mobile.widgets.ProcessingViewCompose
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.player.mss.MssEpisodeSkeleton
import one.premier.handheld.presentationlayer.compose.organisms.search.SearchResultFooterItem
import one.premier.handheld.presentationlayer.compose.organisms.search.SearchResultGridItem
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.download.download01
import one.premier.icons.general.tile.tileImage
import one.premier.ui.profile.help.handheld.impl.ui.about.AboutRoot
import one.premier.ui.profile.help.handheld.impl.ui.designsystem.DesignSystemRoot
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.organisms.collectioncard.CollectionCard
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardProperties
import one.premier.ui_mobile.theme.PremierTheme as MobilePremierTheme

/**
 * Composable content picked by [index]; [receiver] is the lambda's argument
 * (item scope, state, colors or inner content, depending on the case).
 */
class ComposeLambda8(val index: Int) {
    /**
     * The suppression covers the casts to the composable function type, which can only be checked
     * against the erased function interface at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?): Unit =
        when (index) {
            0 -> AtomSpace(20.dp)
            // Centered secondary-colored message with 16dp above it.
            1 -> AtomTextAccentL(
                text = stringResource(id = gpm.tnt_premier.R.string.catalog_empty_result_message_mobile),
                modifier = Modifier.padding(top = 16.dp),
                color = PremierTheme.colors.colorTextSecondary,
                textAlign = TextAlign.Center
            )
            // The spacer has no explicit size, so its 24dp bottom padding alone gives it 24dp of
            // height.
            2 -> Spacer(modifier = Modifier.padding(bottom = 24.dp))
            // Progress indicator centered horizontally, followed by a 32dp gap.
            3 -> {
                Column(
                    Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ProcessingViewCompose()
                    AtomSpace(32.dp)
                }
            }
            // Cases 4 and 11 draw nothing and leave the receiver unused.
            4 -> Unit
            // Cases 5 and 6 differ only in size (S versus M) and both show the skeleton state.
            5 -> CollectionCard(
                CollectionCardProperties.State.Skeleton,
                CollectionCardProperties.Size.S
            )
            6 -> CollectionCard(
                CollectionCardProperties.State.Skeleton,
                CollectionCardProperties.Size.M
            )
            // Cases 7 and 8 draw the same fixed "Heading" card with the tile image, in sizes S and
            // M.
            7 -> CollectionCard(
                state = CollectionCardProperties.State.Default,
                size = CollectionCardProperties.Size.S,
                title = "Heading",
                image = ImageSource.from(IconsGeneral.tileImage)
            )
            8 -> CollectionCard(
                state = CollectionCardProperties.State.Default,
                size = CollectionCardProperties.Size.M,
                title = "Heading",
                image = ImageSource.from(IconsGeneral.tileImage)
            )
            // Draws a full-width divider whose height and vertical padding come from
            // ContextMenuSpec. It is filled with the receiver's iconColor, so the receiver must be
            // a non-null ContextMenuColors or the cast throws.
            9 -> Box(
                modifier = Modifier
                    .padding(vertical = ContextMenuSpec.dividerVerticalPadding)
                    .fillMaxWidth()
                    .height(ContextMenuSpec.dividerHeight)
                    .background((receiver as ContextMenuColors).iconColor)
            )
            // Calls the receiver directly as composable content, so a null or non-function
            // receiver throws. Case 24 behaves the same way.
            10 -> (receiver as @Composable () -> Unit)()
            11 -> Unit
            // Placeholder text for the no-devices state, with only top padding taken from the
            // settings dimensions.
            12 -> Text(
                text = stringResource(id = one.premier.features.downloads.ui_handheld.download_manager.R.string.downloads_devices_settings_no_devices_placeholder),
                style = PremierTheme.typography.textItemRegularSubtitleDark,
                modifier = Modifier
                    .padding(top = PremierTheme.dimensions.settings.deviceSubtitlePaddingVertical)
            )
            // Full-width description text that uses both the horizontal and vertical subtitle
            // paddings.
            13 -> Text(
                text = stringResource(id = one.premier.features.downloads.ui_handheld.shared.R.string.downloads_quality_settings_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = PremierTheme.dimensions.settings.deviceSubtitlePaddingHorizontal,
                        vertical = PremierTheme.dimensions.settings.deviceSubtitlePaddingVertical,
                    ),
                style = PremierTheme.typography.textItemRegularSubtitleDark
            )
            // Empty-list layout that fills the available space, with 20dp vertical padding.
            14 -> {
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = Padding.x8, vertical = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Decorative 64dp icon with no content description, tinted with the secondary
                    // icon color.
                    Image(
                        imageVector = IconsGeneral.download01,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        colorFilter = ColorFilter.tint(color = MobilePremierTheme.colorScheme.iconSecondary)
                    )
                    // Centered caption placed Padding.x12 below the icon.
                    one.premier.ui_mobile.atoms.text.Text(
                        modifier = Modifier.padding(top = Padding.x12),
                        text = stringResource(id = one.premier.features.downloads.ui_handheld.profile_downloads.R.string.downloads_screen_empty_list_message),
                        color = MobilePremierTheme.colorScheme.textSecondary,
                        textAlign = TextAlign.Center,
                        style = MobilePremierTheme.typography.caption2
                    )
                }
            }
            // Fixed 300dp green block spanning the full width.
            15 -> Box(Modifier.fillMaxWidth().height(300.dp).background(Color.Green))
            // Button label allowed to wrap to at most three lines.
            16 -> one.premier.ui_core.atoms.text.Text(
                text = stringResource(id = gpm.tnt_premier.R.string.notification_screen_permission_btn_text),
                style = MobilePremierTheme.typography.control2,
                color = MobilePremierTheme.colorScheme.textContrast,
                maxLines = 3
            )
            // Cases 17 and 18 hand over entirely to screen-level root composables.
            17 -> AboutRoot()
            18 -> DesignSystemRoot()
            // The test tag string lets UI tests locate this skeleton.
            19 -> MssEpisodeSkeleton(
                Modifier.applyTestTag("MssEpisodesOrganism-pagingEdgeItem(6019)-MssEpisodeSkeleton(6280)")
            )
            // Height and test tag are chained with then, so the spacer keeps the 16dp height and
            // also carries the tag.
            20 -> Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .then(Modifier.applyTestTag("MssErrorLayout-MssErrorLayout(1117)-Spacer(2218)"))
            )
            21 -> one.premier.ui_core.atoms.text.Text(
                text = stringResource(id = gpm.tnt_premier.R.string.notification_screen_error_btn_text),
                style = MobilePremierTheme.typography.control2
            )
            // Cases 22 and 23 are identical, and each needs a non-null SnackbarHostState receiver.
            22 -> SnackbarHost(receiver as SnackbarHostState)
            23 -> SnackbarHost(receiver as SnackbarHostState)
            24 -> (receiver as @Composable () -> Unit)()
            // Cases 25 and 26 both draw a grid item with its default arguments.
            25 -> SearchResultGridItem()
            26 -> SearchResultGridItem()
            // Places a 16dp gap before the footer item.
            27 -> {
                AtomSpace(16.dp)
                SearchResultFooterItem()
            }
            // Spacer of height Padding.x1, identical to the else branch.
            28 -> Spacer(modifier = Modifier.height(Padding.x1))
            else -> Spacer(modifier = Modifier.height(Padding.x1))
        }
}
