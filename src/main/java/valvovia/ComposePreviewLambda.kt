/*
 * Provides one Function2 object whose behaviour is chosen by a fixed index, so a single class can
 * stand in for many separate two-argument lambdas. Indexes 0 through 25 treat the two arguments as
 * a Compose Composer and its change flags. They draw a preview: showcase cards with mock data, tab
 * rows, typography samples, icons or unsubscribe dialogs in several modes. Indexes 26 and 27 take
 * a header name and value and report whether the name is not Content-Length. Index 28 hands back
 * its first argument, and every other index builds a MapEntry. Callers must pass arguments of the
 * kind their index expects, because the as-casts throw on a mismatch.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.feed.MockData

import io.ktor.http.HttpHeaders

import java.util.Locale

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap

import one.premier.composeatomic.tv.uilib2.typography.BadgeL
import one.premier.composeatomic.tv.uilib2.typography.BadgeS
import one.premier.composeatomic.tv.uilib2.typography.BodyL
import one.premier.composeatomic.tv.uilib2.typography.BodyS
import one.premier.composeatomic.tv.uilib2.typography.CaptionL
import one.premier.composeatomic.tv.uilib2.typography.CaptionS
import one.premier.composeatomic.tv.uilib2.typography.Overline
import one.premier.composeatomic.tv.uilib2.typography.Paragraph
import one.premier.composeatomic.tv.uilib2.typography.Search
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesWatchAllButtonMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesTopCardsMolecule
import one.premier.feature.showcases.ui.mobile.rows.viewprogresscard.ShowcasesViewProgressCardMolecule
import one.premier.feature.showcases.ui.mobile.rows.viewprogresscard.rememberShowcasesViewProgressCardMoleculeSize
import one.premier.feature.unsubscribe.entity.DialogMode
import one.premier.icons.modal3d.IconsModal3D
import one.premier.icons.modal3d.cross
import one.premier.icons.modal3d.done
import one.premier.ui.unsubscribe.impl.ui.RootView
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogView
import one.premier.ui.unsubscribe.impl.ui.view.helpers.DialogData
import one.premier.ui.unsubscribe.impl.ui.view.organism.buildPreviewSate
import one.premier.ui.unsubscribe.impl.ui.view.unsubscribeViewCallbacksStub
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.atoms.switcher.SwitcherPreview
import one.premier.ui_mobile.molecules.tabcomb.TabCombProperties
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_tv.molecules.tabcomb.TabComb

/**
 * Sample paragraph shared by the Paragraph, BodyL and BodyS rows of index 12; the Overline row
 * spells the same words inline, with non-breaking spaces in places.
 */
private const val TYPO_TEXT =
    "Товарищи! дальнейшее развитие различных форм деятельности влечет за собой процесс внедрения и модернизации форм развития."

@Suppress("NOTHING_TO_INLINE", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER")
class ComposePreviewLambda(@JvmField val lambdaIndex: Int) : Function2<Any?, Any?, Any?>  {
    /**
     * Draws only an empty Box sized from two dimension resources, so the preview shows just the
     * footprint reserved for the user-rate banner; index 25 uses it.
     */
    @Composable
    private fun drawUserRateBanner() {
        Box(
            modifier = Modifier
                .width(dimensionResource(one.premier.features.userreactions.R.dimen.user_rate_show_banner_width))
                .height(dimensionResource(one.premier.features.userreactions.R.dimen.user_rate_show_banner_height)),
        )
    }

    // Runs the composable body with the composer and change flags passed to invoke.
    private fun composeContent(composer: Any?, changed: Any?, content: @Composable () -> Unit): Any? {
        // The cast relies on the Compose runtime calling a composable lambda as a function of
        // (Composer, Int). If p1 is not a Composer or p2 is not an Int, the as-casts throw before
        // anything is drawn.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
        // Always returns Unit, so every drawing branch of invoke yields Unit whatever the content
        // draws.
        return Unit
    }

    /**
     * Returns true for any header name other than Content-Length, comparing case-insensitively:
     * "content-length" gives false and "Accept" gives true; the result rests on k alone.
     */
    private fun isNotContentLength(k: String, v: String) = !k.equals(HttpHeaders.ContentLength, ignoreCase = true)
    /**
     * Same name test as isNotContentLength, reached from index 27 instead of 26; again only k
     * decides the result.
     */
    private fun isNotContentLengthIgnoringValue(k: String, v: String) = !k.equals(HttpHeaders.ContentLength, ignoreCase = true)
    /**
     * Returns key unchanged whatever value is passed; index 28 routes here.
     */
    private fun keepWeakMapUpdater(key: Any?, value: Any?): Any? {
        val fieldUpdater = ConcurrentWeakMap.c
        return key
    }

    /**
     * Dispatches on lambdaIndex, so a given instance always runs the same branch; what p1 and p2
     * mean depends on that branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (lambdaIndex) {
        // Top cards group titled "1", filled from MockData.resultsItemCardgroupMock and pinned to
        // the top-left corner of its Box.
        0 -> composeContent(p1, p2) {
            Box(contentAlignment = Alignment.TopStart) {
                ShowcasesTopCardsMolecule(
                    title = "1",
                    data = MockData.resultsItemCardgroupMock,
                )
            }
        }

        // View-progress card with the same mock data, inset by 6 dp on every side; index 2 draws
        // exactly the same content.
        1 -> composeContent(p1, p2) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(6.dp)
            ) {
                ShowcasesViewProgressCardMolecule(
                    data = MockData.resultsItemCardgroupMock,
                )
            }
        }

        2 -> composeContent(p1, p2) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(6.dp)
            ) {
                ShowcasesViewProgressCardMolecule(
                    data = MockData.resultsItemCardgroupMock,
                )
            }
        }

        // The size comes from rememberShowcasesViewProgressCardMoleculeSize, so the watch-all
        // button matches a view-progress card. Its click handler is a ComposablePreviewInvoker
        // built with index 17 and held in remember, so recomposition reuses the same instance.
        3 -> composeContent(p1, p2) {
            Box(contentAlignment = Alignment.TopStart) {
                val size = rememberShowcasesViewProgressCardMoleculeSize()
                ShowcasesWatchAllButtonMolecule(
                    size = size,
                    onWatchAll = remember { ComposablePreviewInvoker(17) },
                )
            }
        }

        // Same button as index 3; only the invoker index given to the click handler, 16, differs.
        4 -> composeContent(p1, p2) {
            Box(contentAlignment = Alignment.TopStart) {
                val size = rememberShowcasesViewProgressCardMoleculeSize()
                ShowcasesWatchAllButtonMolecule(
                    size = size,
                    onWatchAll = remember { ComposablePreviewInvoker(16) },
                )
            }
        }

        // Composes nothing and still returns Unit; indexes 13 and 14 do the same.
        5 -> composeContent(p1, p2) { }
        // Switcher preview drawn on the theme's bg colour from the colour scheme.
        6 -> composeContent(p1, p2) {
            SwitcherPreview(Modifier.background(color = PremierTheme.colorScheme.bg))
        }
        // listOf(1..6).flatten() yields [1, 2, 3, 4, 5, 6], so the selected tab starts at
        // items.first(), which is 1, not 0. The state lives in remember and onTabSelected writes
        // the new index into it, so the next recomposition passes the updated currentTabIndex back
        // to TabComb.
        7 -> composeContent(p1, p2) {
            val items = remember { listOf(1..6).flatten().toImmutableList() }
            val tabIndex = remember { mutableIntStateOf(items.first()) }
            TabComb(
                tabs = items,
                currentTabIndex = tabIndex.intValue,
                watchTrailers = ButtonParams(text = "Трейлеры", onClick = remember { ComposablePreviewInvoker(26) }),
                onTabSelected = { newIndex -> tabIndex.intValue = newIndex },
            )
        }

        // Mobile TabComb at size M, with the same tabs and state handling as index 7; only the
        // trailers button's invoker index, 27, differs.
        8 -> composeContent(p1, p2) {
            val items = remember { listOf(1..6).flatten().toImmutableList() }
            val tabIndex = remember { mutableIntStateOf(items.first()) }
            one.premier.ui_mobile.molecules.tabcomb.TabComb(
                tabs = items,
                size = TabCombProperties.Size.M,
                currentTabIndex = tabIndex.intValue,
                watchTrailers = ButtonParams(text = "Трейлеры", onClick = remember { ComposablePreviewInvoker(27) }),
                onTabSelected = { newIndex -> tabIndex.intValue = newIndex },
            )
        }

        // Default tab row divider on its own; index 10 is identical.
        9 -> composeContent(p1, p2) {
            TabRowDefaults.Divider()
        }

        10 -> composeContent(p1, p2) {
            TabRowDefaults.Divider()
        }

        // Close-round image with a null contentDescription, so accessibility services treat it as
        // decorative.
        11 -> composeContent(p1, p2) {
            Image(painter = painterResource(id = gpm.tnt_premier.R.drawable.ic_close_round), contentDescription = null)
        }
        12 -> composeContent(p1, p2) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Base width in dp. Paragraph and Search use the full 486, and every other row
                // uses 486 - 104 = 382.
                var width = 486

                Paragraph(
                    text = TYPO_TEXT,
                    modifier = Modifier.width(width.dp),
                    color = Color.White,
                )
                // From here on, rows are separated by their top padding: 14 dp by default, with
                // the larger gaps set where noted below.
                BodyL(
                    text = TYPO_TEXT,
                    modifier = Modifier
                        .width((width - 104).dp)
                        .padding(top = 14.dp),
                    color = Color.White,
                )
                BodyS(
                    text = TYPO_TEXT,
                    modifier = Modifier
                        .width((width - 104).dp)
                        .padding(top = 14.dp),
                    color = Color.White,
                )
                // Locale.ROOT keeps the upper-casing independent of the device's default locale,
                // so the label comes out the same everywhere.
                CaptionL(
                    text = "Товарищи".uppercase(Locale.ROOT),
                    modifier = Modifier
                        .width((width - 104).dp)
                        .padding(top = 14.dp),
                    color = Color.White,
                )
                // Unlike the other captions this one is not upper-cased, and it has a larger 29 dp
                // gap above it.
                CaptionS(
                    text = "Товарищи",
                    modifier = Modifier
                        .width((width - 104).dp)
                        .padding(top = 29.dp),
                    color = Color.White,
                )
                // The non-breaking spaces keep each short word attached to the word after it, so a
                // line cannot end on them.
                Overline(
                    text = "Товарищи! дальнейшее развитие различных форм деятельности влечет за\u00A0собой процесс внедрения и\u00A0модернизации форм развития.",
                    modifier = Modifier
                        .width((width - 104).dp)
                        .padding(top = 14.dp),
                    color = Color.White,
                )
                // The search sample spans the full 486 dp, like the Paragraph row.
                Search(
                    text = "Ищите все, что хотите",
                    modifier = Modifier
                        .width((width.dp))
                        .padding(top = 19.dp),
                    color = Color.White,
                )
                BadgeL(
                    text = "Товарищи".uppercase(Locale.ROOT),
                    modifier = Modifier
                        .width((width - 104).dp)
                        .padding(top = 30.dp),
                    color = Color.White,
                )
                // Only row with bottom padding; the 20 dp leaves space below the last sample in
                // the Column.
                BadgeS(
                    text = "Товарищи".uppercase(Locale.ROOT),
                    modifier = Modifier
                        .width((width - 104).dp)
                        .padding(top = 34.dp, bottom = 20.dp),
                    color = Color.White,
                )
            }
        }

        13 -> composeContent(p1, p2) { }
        14 -> composeContent(p1, p2) { }
        15 -> composeContent(p1, p2) {
            // Same close-round image as index 11, but taken from a different module's resources.
            Image(painter = painterResource(id = one.premier.composeatomic.mobile.R.drawable.ic_close_round), contentDescription = null)
        }
        // Identical to index 11.
        16 -> composeContent(p1, p2) {
            Image(painter = painterResource(id = gpm.tnt_premier.R.drawable.ic_close_round), contentDescription = null)
        }
        // Back icon fixed at 24 dp and tinted with the theme's secondary icon colour, which
        // replaces the painter's own colours.
        17 -> composeContent(p1, p2) {
            Icon(
                painter = painterResource(id = one.premier.features.search.api.R.drawable.ic_menu_back),
                contentDescription = null,
                modifier = Modifier.size(size = 24.dp),
                tint = one.premier.composeatomic.theme.PremierTheme.colors.colorIconSecondary,
            )
        }

        // Root unsubscribe view called with its default arguments.
        18 -> composeContent(p1, p2) { RootView() }
        19 -> composeContent(p1, p2) {
            UnsubscribeDialogView(
                state = buildPreviewSate(
                    mode = DialogMode.CancelSubscriptionSuccess,
                    data = DialogData(
                        image = IconsModal3D.done,
                        title = "Подписка отменена",
                        description = "Возобновить подписку можно\n в\u00A0личном кабинете",
                        confirmButtonTitle = "Закрыть"
                    )
                ),
                callbacks = unsubscribeViewCallbacksStub
            )
        }

        // Failure mode, with the cross image and a retry button title.
        20 -> composeContent(p1, p2) {
            UnsubscribeDialogView(
                state = buildPreviewSate(
                    mode = DialogMode.CancelSubscriptionFail,
                    data = DialogData(
                        image = IconsModal3D.cross,
                        title = "Не удалось отменить подписку",
                        description = "Попробуйте снова или вернись позже",
                        confirmButtonTitle = "Попробовать ещё раз"
                    )
                ),
                callbacks = unsubscribeViewCallbacksStub
            )
        }

        // Pending mode, carrying empty strings for the title, description and button title.
        21 -> composeContent(p1, p2) {
            UnsubscribeDialogView(
                state = buildPreviewSate(
                    mode = DialogMode.Pending,
                    data = DialogData(
                        image = IconsModal3D.done,
                        title = "", description = "", confirmButtonTitle = ""
                    )
                ),
                callbacks = unsubscribeViewCallbacksStub
            )
        }

        // Same state as index 19.
        22 -> composeContent(p1, p2) {
            UnsubscribeDialogView(
                state = buildPreviewSate(
                    mode = DialogMode.CancelSubscriptionSuccess,
                    data = DialogData(
                        image = IconsModal3D.done,
                        title = "Подписка отменена",
                        description = "Возобновить подписку можно\n в\u00A0личном кабинете",
                        confirmButtonTitle = "Закрыть"
                    )
                ),
                callbacks = unsubscribeViewCallbacksStub
            )
        }

        // Same state as index 20.
        23 -> composeContent(p1, p2) {
            UnsubscribeDialogView(
                state = buildPreviewSate(
                    mode = DialogMode.CancelSubscriptionFail,
                    data = DialogData(
                        image = IconsModal3D.cross,
                        title = "Не удалось отменить подписку",
                        description = "Попробуйте снова или вернись позже",
                        confirmButtonTitle = "Попробовать ещё раз"
                    )
                ),
                callbacks = unsubscribeViewCallbacksStub
            )
        }

        // Same state as index 21.
        24 -> composeContent(p1, p2) {
            UnsubscribeDialogView(
                state = buildPreviewSate(
                    mode = DialogMode.Pending,
                    data = DialogData(
                        image = IconsModal3D.done,
                        title = "", description = "", confirmButtonTitle = ""
                    )
                ),
                callbacks = unsubscribeViewCallbacksStub
            )
        }

        // Shows the empty banner-sized Box from drawUserRateBanner.
        25 -> composeContent(p1, p2) { drawUserRateBanner() }
        // Here p1 and p2 are a header name and value, not a Composer, and the branch returns a
        // Boolean. A null or non-String argument makes the as-cast throw.
        26 -> {
            val k = p1 as String
            val v = p2 as String
            isNotContentLength(k, v)
        }

        // Same contract as index 26, routed through isNotContentLengthIgnoringValue.
        27 -> {
            val k = p1 as String
            val v = p2 as String
            isNotContentLengthIgnoringValue(k, v)
        }

        // Returns p1 as it is.
        28 -> keepWeakMapUpdater(p1, p2)
        else -> {
            // Any index not matched above, negative ones included, ends here and returns a new
            // MapEntry built from 0, p1 and p2.
            val fieldUpdater = ConcurrentWeakMap.c
            MapEntry(0, p1, p2)
        }
    }
}
