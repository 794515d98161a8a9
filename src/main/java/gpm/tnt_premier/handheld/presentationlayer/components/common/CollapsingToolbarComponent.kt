/*
 * Builds a screen with a collapsing toolbar whose title shrinks and slides as the body scrolls.
 * Theme dimensions, plus a font read from a style resource, feed three values interpolated from
 * the scaffold's toolbar progress: title top padding, title start padding and title font size. The
 * toolbar draws a back icon and caller content in a pinned row, and the body slot receives the
 * scaffold state. A separate scroll behaviour's nested scroll connection wraps the scaffold, and
 * its offset limit is set from the theme's minimum toolbar height.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gpm.tnt_premier.R
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import one.premier.composeatomic.atomicdesign.helpers.getFontFamilyOrNull
import one.premier.composeatomic.mobile.widgets.rememberToolbarScrollBehavior
import one.premier.composeatomic.theme.PremierTheme

/**
 * The defaults let the preview render with a sample title and empty slots; a null title leaves the
 * title text out.
 */
@Composable
@Preview
fun CollapsingToolbarComponent(
    title: String? = "Title",
    onBackClick: () -> Unit = {},
    toolbarHeight: Dp = PremierTheme.dimensions.toolbar.height,
    content: @Composable BoxScope.(modifier: Modifier) -> Unit = {},
    collapsingContent: @Composable (state: CollapsingToolbarScaffoldState) -> Unit = {},
) {
    val context = LocalContext.current
    val padding = PremierTheme.dimensions.toolbar.padding
    val fontSize = PremierTheme.dimensions.toolbar.titleTextSize

    val minHeight = PremierTheme.dimensions.toolbar.minHeight
    val collapsedPaddingStart = PremierTheme.dimensions.toolbar.collapsedPaddingStart
    val expandedPaddingTop = PremierTheme.dimensions.toolbar.expandedPaddingTop

    // The typed array must be recycled once read, so the font is extracted before the recycle call
    // below.
    val typedArray = context.obtainStyledAttributes(
        R.style.TextAppearance_Kit_H4,
        gpm.tnt_premier.uikit.R.styleable.TextAppearance_BaseAttributes
    )

    // The nullable result goes straight to Text, where a null font family falls back to the
    // default.
    val fontFamily = typedArray.getFontFamilyOrNull(2)
    typedArray.recycle()

    val state = rememberCollapsingToolbarScaffoldState()
    val toolbarScrollBehavior = rememberToolbarScrollBehavior()

    // Keyed on progress, this recomputes on every scroll step. With padding 16, expandedPaddingTop
    // 40 and progress 0.5, the result is 16 + 40 × 0.5 = 36dp.
    val contentTopPadding = remember(state.toolbarState.progress) {
        (padding.value + (expandedPaddingTop.value) * (state.toolbarState.progress)).dp
    }
    // The extra start offset grows as progress falls. With padding 16, collapsedPaddingStart 48
    // and progress 0.25, the result is 16 + 48 × 0.75 = 52dp.
    val contentStartPadding = remember(state.toolbarState.progress) {
        (padding.value + ((collapsedPaddingStart) * (1 - state.toolbarState.progress)).value).dp
    }
    // The size moves from the theme size toward 28sp as progress rises. With a theme size of 20
    // and progress 0.5, the result is 20 + 8 × 0.5 = 24sp.
    val contentFontSize = remember(state.toolbarState.progress) {
        (fontSize.value + (28 - fontSize.value) * (state.toolbarState.progress)).sp
    }
    // ExitUntilCollapsed shrinks the toolbar while scrolling up until it reaches its collapsed
    // size; pinned children stay in place instead of moving with the collapse.
    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(toolbarScrollBehavior.nestedScrollConnection),
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        state = state,
        toolbar = {
            val heightOffsetLimit = with(LocalDensity.current) { -minHeight.toPx() }
            // Keep the scroll behaviour's offset limit in sync with the collapsed toolbar height
            SideEffect {
                // SideEffect runs after every successful composition, so the limit follows density
                // changes. The value is negative because the offset moves upward.
                toolbarScrollBehavior.state.heightOffsetLimit = heightOffsetLimit
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
                    .height(toolbarHeight)
                    .pin()
            )

            if (title != null) {
                // A single line with ellipsis keeps a long title from wrapping as its font size
                // grows.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(
                            start = contentStartPadding,
                            top = contentTopPadding,
                            bottom = padding,
                            end = padding
                        ),
                    color = PremierTheme.colors.colorText,
                    fontSize = contentFontSize,
                    fontFamily = fontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            Box(
                modifier = Modifier.fillMaxWidth().pin(),
                Alignment.TopStart
            ) {
                // A null contentDescription leaves the icon unannounced by accessibility services;
                // only a tap on it calls onBackClick.
                Image(
                    painter = painterResource(id = R.drawable.ic_menu_back),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        PremierTheme.colors.colorIconSecondary
                    ),
                    modifier = Modifier.padding(padding).align(Alignment.CenterStart).clickable { onBackClick() }
                )

                // Callers should apply this modifier so their content sits at the end of the
                // pinned row.
                content(Modifier.padding(padding).align(Alignment.CenterEnd).pin())
            }
        },
        body = {
            collapsingContent(state)
        }
    )
}
