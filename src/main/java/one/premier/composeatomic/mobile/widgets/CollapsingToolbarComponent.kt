/*
 * Renders a collapsing toolbar above a body, and the title's size and padding follow the toolbar's
 * collapse progress. Theme dimensions and a font family read from the H4 text appearance feed the
 * title. The scaffold state's progress drives the derived padding and text size. One custom scroll
 * behavior is wired in twice: its nested scroll connection goes on the scaffold and its modifier
 * on the toolbar box. The body receives the scaffold state so it can read or drive the toolbar.
 */
package one.premier.composeatomic.mobile.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import gpm.tnt_premier.uikit.R

import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

import one.premier.composeatomic.atomicdesign.helpers.getFontFamilyOrNull
import one.premier.composeatomic.theme.PremierTheme

/**
 * A null title renders as empty text. boxContent runs inside the toolbar box before the title, so
 * the title draws over it, and it receives a modifier aligned to the box's centre start.
 */
@Composable
fun CollapsingToolbarComponent(
    title: String? = "Title",
    onClick: () -> Unit = {},
    height: Dp = PremierTheme.dimensions.toolbar.height,
    boxContent: @Composable BoxScope.(Modifier) -> Unit = {},
    scaffoldContent: @Composable (CollapsingToolbarScaffoldState) -> Unit = {}
) {
    val context = LocalContext.current
    val maxPaddingStart = PremierTheme.dimensions.toolbar.padding
    val maxTextSize = PremierTheme.dimensions.toolbar.titleTextSize.value
    val minHeight = PremierTheme.dimensions.toolbar.minHeight
    val maxPaddingHorizontal = PremierTheme.dimensions.toolbar.collapsedPaddingStart
    val maxPaddingTop = PremierTheme.dimensions.toolbar.expandedPaddingTop

    // The array is read only for the font family and is recycled right after. Both steps run on
    // every composition, not once.
    val array = context.obtainStyledAttributes(
        R.style.TextAppearance_Kit_H4,
        R.styleable.TextAppearance_BaseAttributes
    )

    val fontFamilyId = R.styleable.TextAppearance_BaseAttributes_android_fontFamily
    val fontFamilyResId = array.getFontFamilyOrNull(fontFamilyId)
    array.recycle()

    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val scrollBehavior = rememberToolbarScrollBehavior()
    // Each remembered value below is a linear interpolation on progress and is recomputed only
    // when progress changes.
    val progress = scaffoldState.toolbarState.progress

    // At progress 0 the vertical padding is maxPaddingStart alone; at progress 1 maxPaddingTop is
    // added to it.
    val paddingTop = remember(progress) {
        Dp(progress * maxPaddingTop.value + maxPaddingStart.value)
    }

    // Horizontal padding moves the opposite way: maxPaddingHorizontal plus maxPaddingStart at
    // progress 0, and maxPaddingStart alone at progress 1.
    val paddingHorizontal = remember(progress) {
        Dp((1 - progress) * maxPaddingHorizontal.value + maxPaddingStart.value)
    }

    // The title size goes from the theme size at progress 0 to 28 at progress 1; with a theme size
    // of 20, progress 0.5 gives 0.5 * 8 + 20 = 24 sp.
    val textSize = remember(progress) {
        val size = progress * (28 - maxTextSize) + maxTextSize
        size.sp
    }

    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbar = {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .toolbarScrollBehavior(
                        behavior = scrollBehavior,
                        isPinned = true,
                        minHeight = minHeight,
                        contentPadding = maxPaddingStart
                    )
                    .padding(
                        horizontal = paddingHorizontal,
                        vertical = paddingTop
                    )
                    .clickable {
                        // clickable comes after padding in the chain, so only the area inside the
                        // padding reacts to taps.
                        onClick.invoke()
                    },
                content = {

                    boxContent.invoke(
                        this,
                        Modifier.align(Alignment.CenterStart)
                    )

                    Text(
                        style = TextStyle(
                            fontSize = textSize,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = fontFamilyResId,
                        ),
                        text = title.orEmpty(),
                        color = Color.White,
                    )
                }
            )
        },
        body = {
            scaffoldContent.invoke(scaffoldState)
        }
    )
}
