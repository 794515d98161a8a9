/*
 * Builds a preview that shows every button combination in a three-column lazy grid. ButtonPreview
 * loops over two sizes. For each size, addButtonSections adds a full-width size heading and one
 * section per type. Each section adds a type heading and four icon variants, and each variant adds
 * a full-width spacer followed by three ButtonItems for the Default, Disabled and Skeleton states.
 * The grid therefore holds 2 × 4 × 4 × 3 = 96 buttons, and each variant fills exactly one row.
 */
@file:JvmName("ButtonPreviewKt")

package one.premier.ui_mobile.molecules.button

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.plus.plus
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Emits one variant group. The spacer spans maxLineSpan, so it always takes a whole row and the
 * next item starts at column one. The three state items that follow then fill that row of three
 * columns; if the grid's column count changed, the states would no longer line up in a single row.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyGridScope.addButtonVariants(
    size: ButtonProperties.Size,
    type: ButtonProperties.Type,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null
) {
    // Separator row
    item(span = { GridItemSpan(maxLineSpan) }) {
        Spacer(modifier = Modifier.size(Padding.x4))
    }
    // Enabled
    item {
        ButtonItem(size = size, type = type, state = ButtonProperties.State.Default, leadingIcon = leadingIcon, trailingIcon = trailingIcon)
    }
    // Disabled
    item {
        ButtonItem(size = size, type = type, state = ButtonProperties.State.Disabled, leadingIcon = leadingIcon, trailingIcon =  trailingIcon)
    }
    // Skeleton
    item {
        ButtonItem(size = size, type = type, state = ButtonProperties.State.Skeleton, leadingIcon = leadingIcon, trailingIcon =  trailingIcon)
    }
}

/**
 * Превью всех комбинаций кнопок:
 * - 2 размера: Default и Small;
 * - 4 типа: Primary, Secondary, Ghost и Transparent;
 * - 3 состояния: Default, Disabled и Skeleton;
 * - варианты с иконками: без иконок, с leading icon, с trailing icon и с обеими;
 */
@OptIn(ExperimentalFoundationApi::class)
@Preview(
    apiLevel = 34,
)
@Composable
fun ButtonPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .scrollable(rememberScrollState(), orientation = Orientation.Vertical),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Three fixed columns match the three states added per variant, and the bottom content
        // padding adds space after the last row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(bottom = Padding.x40),
        ) {
            // Sizes
            listOf(ButtonProperties.Size.Default, ButtonProperties.Size.Small).forEach { size ->
                addButtonSections(size)
            }
        }
    }
}

/**
 * Renders one button with a caption under it. The passed modifier goes to the Button itself, while
 * the wrapping Column always uses its own padded wrap-content modifier.
 */
@Composable
private fun ButtonItem(
    modifier: Modifier = Modifier,
    size: ButtonProperties.Size,
    type: ButtonProperties.Type,
    state: ButtonProperties.State,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = Padding.x2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The context is read during composition so the click lambda below, which is not
        // composable, can still show a Toast.
        val context = LocalContext.current
        Button(
            modifier = modifier.align(Alignment.CenterHorizontally),
            title = "Button",
            type = type,
            state = state,
            size = size,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
        ) {
            Toast.makeText(context, "Clicked", Toast.LENGTH_SHORT).show()
        }

        Spacer(modifier = Modifier.size(Padding.x5))

        // Lowercase state suffix for the caption: for example, a disabled button gets a caption
        // ending in ", disabled" after the type and size names.
        val stateLabel = when(state) {
            ButtonProperties.State.Skeleton -> ", skeleton"
            ButtonProperties.State.Disabled -> ", disabled"
            ButtonProperties.State.Default -> ", default"
        }
        Text(
            text = "${type.name}, ${size.name}$stateLabel",
            style = PremierTheme.typography.caption4,
            textAlign = TextAlign.Center,
            color = PremierTheme.colorScheme.textSecondary
        )
    }
}

/**
 * Adds one size block: a full-width heading, then the four type sections in fixed order. The
 * heading text comes from the size's runtime class simple name, unlike the captions, which use
 * size.name.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyGridScope.addButtonSections(size: ButtonProperties.Size) {
    
    item(span = { GridItemSpan(maxLineSpan) }) {
        Text(
            text = size.javaClass.simpleName,
            style = PremierTheme.typography.h4,
            modifier = Modifier.fillMaxWidth().padding(top = Padding.x4, bottom = Padding.x8),
            textAlign = TextAlign.Center
        )
    }

    addButtonSection(size, ButtonProperties.Type.Primary)
    addButtonSection(size, ButtonProperties.Type.Secondary)
    addButtonSection(size, ButtonProperties.Type.Ghost)
    addButtonSection(size, ButtonProperties.Type.Transparent)
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyGridScope.addButtonSection(size: ButtonProperties.Size, type: ButtonProperties.Type) {

    // The type heading spans the whole row, so each section starts on a fresh line.
    item(span = { GridItemSpan(maxLineSpan) }) {
        Text(
            text = type.name,
            style = PremierTheme.typography.h5,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Padding.x4),
            textAlign = TextAlign.Center
        )
    }

    // Four icon layouts, all with the plus icon: none, leading only, trailing only, and both.
    addButtonVariants(size, type, null, null)
    addButtonVariants(size, type, IconsGeneral.plus, null)
    addButtonVariants(size, type, null, IconsGeneral.plus)
    addButtonVariants(size, type, IconsGeneral.plus, IconsGeneral.plus)
}
