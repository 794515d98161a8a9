/*
 * Maps an integer index to one of sixteen fixed composable lambdas and runs it with the four
 * arguments it receives. Most of the lambdas are skeleton or shimmer placeholders for benefit
 * cards, catalog items, episodes, tabs, tariff cards and channel cards; the rest are navigation
 * destinations and text labels. The index is fixed when ComposeLambdaDispatcher3 is built, so each
 * instance always renders the same block. Any index outside 0..15 composes nothing and instead
 * builds a PlatformSelectionBehaviorsImpl from the four arguments, cast to coroutine context,
 * Android context, selected text type and locale list.
 */
package valvovia

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import com.vk.compose.test.tag.applier.applyTestTag
import kotlin.coroutines.CoroutineContext
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH5
import one.premier.features.player.mss.MssEpisodeSkeleton
import one.premier.features.specialoffer.presentation.items.CardItemShimmer
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogResultItemMolecule
import one.premier.handheld.presentationlayer.compose.molecules.channels.content.ChannelTabChannelCardShimmerMolecule
import one.premier.handheld.presentationlayer.compose.molecules.channels.list.ChannelCardShimmer
import one.premier.handheld.presentationlayer.dialogs.payment.ui.base.PaymentScreenWithHandle
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.tab.Tab
import one.premier.ui_mobile.molecules.tab.TabProperties
import one.premier.ui_mobile.organisms.benefitcard.BenefitCard
import one.premier.ui_mobile.organisms.benefitcard.BenefitCardProperties
import one.premier.ui_mobile.organisms.tariffcard.TariffCard
import one.premier.ui_mobile.organisms.tariffcard.TariffCardProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Index picks the branch in invoke, and because it is a read-only val, one instance stands for one
 * lambda for its whole life.
 */
class ComposeLambdaDispatcher3(
    val index: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Returns Unit after composing for indices 0 to 15, or the new PlatformSelectionBehaviorsImpl
     * for any other index. Callers must pass argument types that match the chosen branch, or a
     * ClassCastException is raised.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Typed as Any so that lambdas with different receiver and parameter types can share one
        // variable before the common cast below.
        val content: Any = when (index) {
            0 -> {
                // Lays out four skeleton benefit cards in a row; the ScrollState parameter is
                // never read.
                val block: @Composable RowScope.(ScrollState) -> Unit = {
                    repeat(4) { index ->
                        BenefitCard(
                            state = BenefitCardProperties.State.Skeleton
                        )
                        // With four cards, spacers follow cards 0, 1 and 2, giving three 16dp
                        // gaps, 48dp in total.
                        if (index != 3) { // Не добавляем Spacer после последней карточки
                            Spacer(modifier = Modifier.width(16.dp))
                        }
                    }
                }
                block
            }
            1 -> {
                // The item index is ignored, so every lazy item shows the same skeleton card.
                val block: @Composable LazyItemScope.(Int) -> Unit = {
                    BenefitCard(
                        state = BenefitCardProperties.State.Skeleton
                    )
                }
                block
            }
            2 -> {
                // Same catalog placeholder as branch 3, but followed by a 24dp gap, so each grid
                // cell gets extra space below.
                val block: @Composable LazyGridItemScope.(Int) -> Unit = {
                    CatalogResultItemMolecule(Modifier, "", "", 0f, "", "", null, true)
                    AtomSpace(24.dp)
                }
                block
            }
            3 -> {
                val block: @Composable LazyGridItemScope.(Int) -> Unit = {
                    CatalogResultItemMolecule(Modifier, "", "", 0f, "", "", null, true)
                }
                block
            }
            4 -> {
                // Emits no UI, and the Modifier argument is not applied.
                val block: @Composable BoxScope.(Modifier) -> Unit = {
                }
                block
            }
            5 -> {
                // The fixed test tag lets UI tests locate each episode skeleton in the list.
                val block: @Composable LazyItemScope.(Int) -> Unit = {
                    MssEpisodeSkeleton(
                        modifier = Modifier.applyTestTag("MssEpisodesOrganism-PendingEpisodesList(5621)-MssEpisodeSkeleton(5979)")
                    )
                }
                block
            }
            6 -> {
                // A small tab skeleton with empty text, repeated identically for every item index.
                val block: @Composable LazyItemScope.(Int) -> Unit = {
                    Tab(
                        text = "",
                        state = TabProperties.State.Skeleton,
                        size = TabProperties.Size.S
                    )
                }
                block
            }
            7 -> {
                val block: @Composable LazyGridItemScope.(Int) -> Unit = {
                    CardItemShimmer()
                }
                block
            }
            8 -> {
                // A navigation destination that emits nothing for any back stack entry.
                val block: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                }
                block
            }
            9 -> {
                // The back stack entry is not read; the payment screen is shown with an empty
                // trailing lambda.
                val block: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                    PaymentScreenWithHandle {
                    }
                }
                block
            }
            10 -> {
                // Unlike branch 0, the index comes from the lazy list. Items 0 and 1 get a 16dp
                // spacer below, item 2 gets none, and any item past 2 gets one again.
                val block: @Composable LazyItemScope.(Int) -> Unit = { index ->
                    TariffCard(
                        size = TariffCardProperties.Size.S,
                        state = TariffCardProperties.State.SkeletonSmall,
                        imageSource = ImageSource.None
                    )
                    if (index != 2) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
                block
            }
            11 -> {
                // Has no receiver, so p1 is the Modifier and p2 the text. Shows a single-line
                // white caption with 0.4sp letter spacing, and ellipsizes longer text.
                val block: @Composable (Modifier, String) -> Unit = { modifier, text ->
                    Text(
                        modifier = modifier,
                        text = text,
                        color = Color.White,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = PremierTheme.legacyTypography.caption.copy(
                            letterSpacing = 0.4.sp
                        )
                    )
                }
                block
            }
            12 -> {
                // One channel shimmer per lazy item, regardless of index.
                val block: @Composable LazyItemScope.(Int) -> Unit = {
                    ChannelTabChannelCardShimmerMolecule()
                }
                block
            }
            13 -> {
                // A destination that fills all available space with an empty Box.
                val block: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                    Box(modifier = Modifier.Companion.fillMaxSize())
                }
                block
            }
            14 -> {
                // The shimmer is stretched to the full width of its grid cell.
                val block: @Composable LazyGridItemScope.(Int) -> Unit = {
                    ChannelCardShimmer(Modifier.fillMaxWidth())
                }
                block
            }
            15 -> {
                // Has no receiver, so p1 is the text and p2 the TV flag.
                val block: @Composable (String, Boolean) -> Unit = { text, isTvDevice ->
                    AtomTextH5(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        text = text,
                        color = if (isTvDevice) {
                            // Uses the composeatomic PremierTheme, not the imported ui_mobile one;
                            // on a TV the contrast text color is chosen, otherwise the regular
                            // one.
                            one.premier.composeatomic.theme.PremierTheme.colors.colorTextContrast
                        } else {
                            one.premier.composeatomic.theme.PremierTheme.colors.colorText
                        },
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                block
            }
            else -> return PlatformSelectionBehaviorsImpl(
                p1 as CoroutineContext,
                p2 as Context,
                p3 as SelectedTextType,
                p4 as LocaleList
            )
        }
        // A composable lambda takes the Composer and its change flags as its last two arguments
        @Suppress("UNCHECKED_CAST")
        val composable = content as Function4<Any?, Any?, Any?, Any?, Any?>
        // All four arguments are forwarded unchanged; for lambdas with a receiver, p1 is the
        // receiver and p2 the item parameter.
        composable(p1, p2, p3, p4)
        // The lambda's own result is discarded, so every composing branch returns Unit.
        return Unit
    }
}
