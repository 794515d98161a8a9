/*
 * Renders a design-time preview catalog of ButtonSimple in a three-column lazy grid, ordered by
 * size, then type, then state. ButtonSimplePreview calls addSizeItems once per size. Each of those
 * adds a full-width size heading and calls addTypeItems for four types, and each of those adds a
 * full-width type heading followed by three ButtonItem cells, one per state. Because each type
 * adds exactly three cells, every state trio fills one grid row, so one size section takes nine
 * rows and the whole preview takes 27.
 */
package one.premier.ui_mobile.molecules.buttonsimple

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.plus.plus
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
@Preview(apiLevel = 34)
fun ButtonSimplePreview() {
    // Three fixed columns match the three states added per type, and changing the count would
    // break the one-row-per-type layout.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(bottom = Padding.x40)
    ) {
        // Sections appear in call order S, M, L, and a size not listed here is never shown.
        addSizeItems(size = ButtonSimpleProperties.Size.S)
        addSizeItems(size = ButtonSimpleProperties.Size.M)
        addSizeItems(size = ButtonSimpleProperties.Size.L)
    }
}

@Composable
fun ButtonItem(
    size: ButtonSimpleProperties.Size,
    type: ButtonSimpleProperties.Type,
    state: ButtonSimpleProperties.State
) {
    // Read during composition because the click lambda runs outside composition and cannot read a
    // CompositionLocal itself.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = Padding.x2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every cell shows the same plus icon, so only size, type and state differ between cells.
        ButtonSimple(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            size = size,
            type = type,
            state = state,
            icon = IconsGeneral.plus,
            onClick = {
                context.openSettings()
            }
        )

        Spacer(modifier = Modifier.size(Padding.x5))
        // The label is built from enum names plus a state suffix. For example, Primary, M and
        // Disabled give "Primary, M, disabled", while Default adds nothing. The when is
        // exhaustive, so a new State value will not compile until it gets a suffix here.
        Text(
            text = "${type.name}, ${size.name}${
                when (state) {
                    ButtonSimpleProperties.State.Default -> ""
                    ButtonSimpleProperties.State.Disabled -> ", disabled"
                    ButtonSimpleProperties.State.Skeleton -> ", skeleton"
                }
            }",
            textAlign = TextAlign.Center,
            color = PremierTheme.colorScheme.textSecondary,
            style = PremierTheme.typography.caption4
        )

    }
}

fun LazyGridScope.addTypeItems(
    size: ButtonSimpleProperties.Size,
    type: ButtonSimpleProperties.Type
) {
    // Spanning maxLineSpan puts the heading on its own row, so the three cells after it always
    // start a fresh row.
    item(span = { GridItemSpan(maxLineSpan) }) {
        Text(
            modifier = Modifier
                .padding(
                    start = Padding.x2,
                    top = Padding.x6,
                    end = Padding.x2,
                    bottom = Padding.x2
                )
                .wrapContentSize(),
            text = type.name,
            textAlign = TextAlign.Center,
            color = PremierTheme.colorScheme.textPrimary,
            style = PremierTheme.typography.headline4
        )
    }

    // The order Default, Disabled, Skeleton fixes the left-to-right column order under each type
    // heading.
    item {
        ButtonItem(
            size = size,
            type = type,
            state = ButtonSimpleProperties.State.Default
        )
    }

    item {
        ButtonItem(
            size = size,
            type = type,
            state = ButtonSimpleProperties.State.Disabled
        )
    }

    item {
        ButtonItem(
            size = size,
            type = type,
            state = ButtonSimpleProperties.State.Skeleton
        )
    }
}

/**
 * The size heading uses headline3, against headline4 for type headings, so size sections stand out
 * from type groups.
 */
fun LazyGridScope.addSizeItems(size: ButtonSimpleProperties.Size) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        Text(
            modifier = Modifier
                .padding(
                    top = Padding.x10,
                    bottom = Padding.x2
                )
                .wrapContentSize(),
            text = size.name,
            textAlign = TextAlign.Center,
            color = PremierTheme.colorScheme.textPrimary,
            style = PremierTheme.typography.headline3
        )
    }

    // Only the types listed here are previewed, and any other Type value is left out.
    addTypeItems(size = size, type = ButtonSimpleProperties.Type.Primary)
    addTypeItems(size = size, type = ButtonSimpleProperties.Type.Secondary)
    addTypeItems(size = size, type = ButtonSimpleProperties.Type.Ghost)
    addTypeItems(size = size, type = ButtonSimpleProperties.Type.Transparent)
}
