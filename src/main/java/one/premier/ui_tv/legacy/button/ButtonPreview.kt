/*
 * Renders a scrollable sample sheet of legacy TV buttons for visual checking. ButtonPreview stacks
 * one section per size, and PreviewButtonSize fills each section with rows that pair a
 * default-type button with its Round counterpart for one content kind or state. In every row the
 * default-type button is dropped when the size is ExtraSmall, so that section shows only Round
 * buttons. Each section gets its own focus requester by default, and that requester is attached to
 * one button only.
 */
package one.premier.ui_tv.legacy.button

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.composeatomic.rememberFocusRequester
import one.premier.icons.arrows.ArrowRight
import one.premier.icons.arrows.Arrows
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.theme.PremierTheme

/**
 * Takes no parameters and draws the three size sections in the order Big, Small, Extra Small.
 */
@Composable
fun ButtonPreview() {
    // Background comes before padding, so the theme colour also fills the 16dp inset. The scroll
    // modifier lets the three sections run past the screen height, and spacedBy puts 16dp between
    // sections.
    Column(
        modifier = Modifier
            .background(PremierTheme.colorScheme.bg)
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The second argument is only the heading text shown above the section; it does not change
        // the buttons.
        PreviewButtonSize(ButtonProperties.Size.Big, "Big")
        PreviewButtonSize(ButtonProperties.Size.Small, "Small")
        // For ExtraSmall each row shrinks to its single Round button, because of the size checks
        // inside PreviewButtonSize.
        PreviewButtonSize(ButtonProperties.Size.ExtraSmall, "Extra Small")
    }
}

/**
 * Draws an optional heading followed by eight rows at the given size. The requester is attached
 * only to the Round two-icon button in the first row, so a caller that passes its own requester
 * and requests focus on it moves focus to that button.
 */
@Composable
fun PreviewButtonSize(
    size: ButtonProperties.Size,
    description: String? = null,
    requester: FocusRequester = rememberFocusRequester()
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null description skips the heading, so the first row starts at the top of the section.
        if (description != null) {
            Text(
                text = description,
                style = PremierTheme.legacyTypography.title
            )
        }

        // 2 icons unfocused
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The same guard repeats in every row: with Size.Small a row holds two buttons, while
            // with ExtraSmall the default-type button is not composed and only the Round one
            // remains.
            if (size != ButtonProperties.Size.ExtraSmall) {
                // No type is passed, so this button uses Button's own default type.
                Button(
                    text = "Two icons",
                    leftIcon = Icons.Arrows.ArrowRight,
                    rightIcon = Icons.Arrows.ArrowRight,
                    content = ButtonProperties.Content.Text,
                    size = size,
                    onClick = { }
                )
            }

            // 2 icons unfocused
            Button(
                text = "Two icons",
                leftIcon = Icons.Arrows.ArrowRight,
                rightIcon = Icons.Arrows.ArrowRight,
                content = ButtonProperties.Content.Text,
                type = ButtonProperties.Type.Round,
                size = size,
                onClick = { },
                modifier = Modifier.focusRequester(requester)
            )
        }

        // 1 icon unfocused
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (size != ButtonProperties.Size.ExtraSmall) {
                Button(
                    text = "One Icon",
                    leftIcon = Icons.Arrows.ArrowRight,
                    content = ButtonProperties.Content.Text,
                    size = size,
                    onClick = { }
                )
            }


            // The Round variant is composed for every size, including ExtraSmall.
            Button(
                text = "One Icon",
                leftIcon = Icons.Arrows.ArrowRight,
                content = ButtonProperties.Content.Text,
                size = size,
                type = ButtonProperties.Type.Round,
                onClick = { }
            )
        }

        // 1 icon Focused
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (size != ButtonProperties.Size.ExtraSmall) {
                // This row differs from the previous one only by passing State.Selected.
                Button(
                    text = "One Icon",
                    state = ButtonProperties.State.Selected,
                    leftIcon = Icons.Arrows.ArrowRight,
                    content = ButtonProperties.Content.Text,
                    size = size,
                    onClick = { }
                )
            }


            Button(
                text = "One Icon",
                state = ButtonProperties.State.Selected,
                leftIcon = Icons.Arrows.ArrowRight,
                content = ButtonProperties.Content.Text,
                size = size,
                type = ButtonProperties.Type.Round,
                onClick = { }
            )
        }

        // Only text unfocused
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (size != ButtonProperties.Size.ExtraSmall) {
                // Text-only row: no icon arguments are passed, and content stays Content.Text.
                Button(
                    text = "Text",
                    content = ButtonProperties.Content.Text,
                    size = size,
                    onClick = { }
                )
            }

            Button(
                text = "Text",
                content = ButtonProperties.Content.Text,
                size = size,
                type = ButtonProperties.Type.Round,
                onClick = { }
            )
        }

        // Only icon unfocused
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (size != ButtonProperties.Size.ExtraSmall) {
                // Icon content uses the single icon parameter rather than leftIcon or rightIcon,
                // and neither button in this row is given an onClick.
                Button(
                    icon = Icons.Arrows.ArrowRight,
                    content = ButtonProperties.Content.Icon,
                    size = size,
                )
            }

            Button(
                icon = Icons.Arrows.ArrowRight,
                content = ButtonProperties.Content.Icon,
                type = ButtonProperties.Type.Round,
                size = size,
            )
        }


        // Disabled
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (size != ButtonProperties.Size.ExtraSmall) {
                // enabled = false is the only change from an ordinary text button with a right
                // icon. This one keeps the default state.
                Button(
                    text = "Disabled",
                    rightIcon = Icons.Arrows.ArrowRight,
                    content = ButtonProperties.Content.Text,
                    size = size,
                    enabled = false
                )
            }

            // Unlike its left neighbour, the Round disabled button also sets State.Selected, so it
            // combines a selected state with enabled = false.
            Button(
                text = "Disabled",
                state = ButtonProperties.State.Selected,
                type = ButtonProperties.Type.Round,
                rightIcon = Icons.Arrows.ArrowRight,
                content = ButtonProperties.Content.Text,
                size = size,
                enabled = false
            )
        }

        // Default
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (size != ButtonProperties.Size.ExtraSmall) {
                // State.Default is passed explicitly here, and neither button in this row gets an
                // onClick.
                Button(
                    text = "Default",
                    state = ButtonProperties.State.Default,
                    rightIcon = Icons.Arrows.ArrowRight,
                    content = ButtonProperties.Content.Text,
                    size = size,
                )
            }

            Button(
                text = "Default",
                state = ButtonProperties.State.Default,
                rightIcon = Icons.Arrows.ArrowRight,
                content = ButtonProperties.Content.Text,
                size = size,
                type = ButtonProperties.Type.Round
            )
        }

        // Skeleton
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (size != ButtonProperties.Size.ExtraSmall) {
                // Skeleton buttons get no text or icon, so the 120dp width modifier is the only
                // thing here that sets their horizontal size.
                Button(
                    state = ButtonProperties.State.Skeleton,
                    content = ButtonProperties.Content.Text,
                    size = size,
                    modifier = Modifier.width(120.dp)
                )
            }

            // The Round skeleton mirrors the left one, including the 120dp width, and closes the
            // section.
            Button(
                state = ButtonProperties.State.Skeleton,
                content = ButtonProperties.Content.Text,
                size = size,
                type = ButtonProperties.Type.Round,
                modifier = Modifier.width(120.dp)
            )
        }
    }
}
