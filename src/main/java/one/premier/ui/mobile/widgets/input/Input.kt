/*
 * Draws a text input for the mobile theme. It shows either a shimmering skeleton or a live,
 * editable field, depending on the requested state. Input takes its styling from the InputColors
 * and InputTokens objects and sends skeleton requests to InputSkeleton; every other state goes to
 * InputImpl. InputImpl tracks focus, works out whether the placeholder and label show, supplies
 * the selection colors and passes everything to InputContent. The internal composables are
 * building blocks for the field's frame, placeholder, label and validation message.
 */
package one.premier.ui.mobile.widgets.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.icons.alertfeedback.AlertFeedback
import one.premier.icons.alertfeedback.bell.bell02
import one.premier.ui.core.layout.Spacer
import one.premier.ui.core.widgets.shimmerEffect
import one.premier.ui.core.widgets.ValidationState
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme

@Composable
fun Input(
	value: TextFieldValue,
	onValueChange: (TextFieldValue) -> Unit,
	modifier: Modifier = Modifier,
	state: InputProperties.State = InputProperties.State.Active,
	label: String = "",
	validation: ValidationState? = null,
	placeholder: String = "",
	icon: ImageVector? = null,
) {
	// Styling comes from shared objects rather than parameters, so callers cannot restyle a single
	// Input.
	val colors = InputColors
	val tokens = InputTokens
	// Only Skeleton takes the first branch. While in it, value, onValueChange, placeholder and
	// icon are ignored. Active, Disabled and any other state render the editable field.
	when (state) {
		InputProperties.State.Skeleton -> {
			InputSkeleton(
				modifier = modifier,
				colors = colors,
				tokens = tokens,
				label = label,
				validation = validation
			)
		}
		else -> {
			InputImpl(
				value = value,
				onValueChange = onValueChange,
				modifier = modifier,
				state = state,
				colors = colors,
				tokens = tokens,
				label = label,
				placeholder = placeholder,
				validation = validation,
				icon = icon
			)
		}
	}
}

@Composable
private fun InputImpl(
	value: TextFieldValue,
	onValueChange: (TextFieldValue) -> Unit,
	modifier: Modifier,
	state: InputProperties.State,
	colors: InputColors,
	tokens: InputTokens,
	label: String,
	placeholder: String,
	validation: ValidationState?,
	icon: ImageVector?,
) {
	// The source is remembered so it survives recomposition. isFocused changes only if whatever
	// receives the source inside InputContent emits focus interactions into it.
	val interactionSource = remember { MutableInteractionSource() }
	val isFocused by interactionSource.collectIsFocusedAsState()

	val cursor = colors.cursor
	val cursorBackground = colors.cursorBackground

	// Keyed on the cursor colors, so a theme change reaches the cursor and the selection.
	val textSelectionColors = remember(cursor, cursorBackground) {
		TextSelectionColors(
			handleColor = cursor,
			backgroundColor = cursorBackground
		)
	}

	// The brush is rebuilt only when the cursor color changes, so recomposing does not allocate a
	// new brush each time.
	val cursorBrush = remember(cursor) {
		SolidColor(cursor)
	}

	// These flags are worked out from focus and text. Focused with "abc" gives showLabel true and
	// showPlaceholder false. Unfocused, empty, with placeholder "Placeholder" gives the reverse.
	// Focused and empty gives neither. An empty placeholder string is never shown.
	val empty by rememberUpdatedState(value.text.isEmpty())
	val showPlaceholder by rememberUpdatedState(!isFocused && empty && placeholder.isNotEmpty())
	val showLabel by rememberUpdatedState(isFocused && !empty)
	// Text fields and selection handles inside the content read these colors through the
	// composition local.
	CompositionLocalProvider(
		LocalTextSelectionColors provides textSelectionColors
	) {
		InputContent(
			label = label,
			colors = colors,
			tokens = tokens,
			modifier = modifier,
			validation = validation,
			value = value,
			onValueChange = onValueChange,
			interactionSource = interactionSource,
			cursorBrush = cursorBrush,
			state = state,
			isFocused = isFocused,
			icon = icon,
			showPlaceholder = showPlaceholder,
			placeholder = placeholder,
			showLabel = showLabel
		)
	}
}

@Composable
internal fun InputDecorationBox(
	state: InputProperties.State,
	isFocused: Boolean,
	tokens: InputTokens,
	colors: InputColors,
	validation: ValidationState?,
	content: @Composable RowScope.() -> Unit
) {
	// fillMaxSize takes the parent's bounds, so the caller must constrain the height. The clip
	// comes before the background so the fill gets rounded corners. Padding is applied only at the
	// start, so trailing content reaches the end edge.
	Row(
		modifier = Modifier
			.fillMaxSize()
			.clip(RoundedCornerShape(tokens.radius))
			.background(color = colors.background(state, isFocused))
			.border(
				width = tokens.borderWidth,
				color = colors.border(
					isDisabled = state == InputProperties.State.Disabled,
					isValid = validation?.isValid?.value ?: true,
					isFocused = isFocused
				),
				shape = RoundedCornerShape(tokens.radius)
			)
			.padding(start = tokens.horizontalContentPadding),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically,
		content = content
	)
}

@Composable
internal fun InputInnerTextField(
	modifier: Modifier,
	tokens: InputTokens,
	colors: InputColors,
	showPlaceholder: Boolean,
	placeholder: String,
	content: @Composable () -> Unit
) {
	Box(modifier = modifier) {
		// While the placeholder shows, content is not composed at all, so it replaces the inner
		// field rather than overlaying it.
		when (showPlaceholder) {
			true -> {
				Text(
					text = placeholder,
					style = tokens.placeholderTypography(),
					color = colors.placeholder
				)
			}
			false -> {
				content()
			}
		}
	}
}

@Composable
internal fun InputLabel(
	label: String,
	color: Color,
	style: TextStyle
) {
	// An empty label renders nothing, including the 8dp gap, so the field moves up to the top.
	if (label.isNotEmpty()) {
		Text(
			text = label,
			style = style,
			color = color
		)
		Spacer(8.dp)
	}
}

@Composable
internal fun InputValidationText(
	state: ValidationState?,
	color: Color,
	style: TextStyle
) {
	// With a null state nothing is drawn. Any non-null state shows its message, whether isValid is
	// true or false.
	state?.let {
		Spacer(2.dp)
		Text(
			text = it.message.value,
			style = style,
			color = color
		)
	}
}

@Composable
private fun InputSkeleton(
	modifier: Modifier,
	colors: InputColors,
	tokens: InputTokens,
	label: String,
	validation: ValidationState?,
) {
	// This mirrors the live layout with shimmer blocks. A 40% width label bar appears only for a
	// non-empty label, then a field block at tokens.height, then a 60% width bar for any non-null
	// validation, with 8dp between them. Each block uses the Skeleton background with focus false.
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.Start
	) {
		if (label.isNotEmpty()) {
			Box(
				modifier = Modifier
					.height(tokens.skeletonLabelHeight)
					.fillMaxWidth(0.4f)
					.clip(shape = RoundedCornerShape(tokens.radius))
					.shimmerEffect(
						backgroundColor = colors.background(InputProperties.State.Skeleton, false),
						shimmerEffect = colors.skeletonEffect
					)
			)
		}
		Box(
			modifier = Modifier
				.height(tokens.height)
		) {
			Box(
				modifier = Modifier
					.fillMaxSize()
					.clip(RoundedCornerShape(tokens.radius))
					.shimmerEffect(
						backgroundColor = colors.background(InputProperties.State.Skeleton, false),
						shimmerEffect = colors.skeletonEffect
					)
			)
		}
		validation?.let {
			Box(
				modifier = Modifier
					.height(tokens.skeletonLabelHeight)
					.fillMaxWidth(0.6f)
					.clip(shape = RoundedCornerShape(tokens.radius))
					.shimmerEffect(
						backgroundColor = colors.background(InputProperties.State.Skeleton, false),
						shimmerEffect = colors.skeletonEffect
					)
			)
		}
	}
}

@Preview
@Composable
private fun PreviewInput() {
	Column(
		modifier = Modifier
			.background(color = PremierTheme.colorScheme.bg)
			.padding(all = 16.dp)
			.fillMaxSize(),
		verticalArrangement = Arrangement.spacedBy(16.dp),
		horizontalAlignment = Alignment.Start,
	) {
		// Only this first sample keeps state, so it alone responds to typing; the others pass
		// no-op callbacks.
		var action by remember { mutableStateOf(TextFieldValue("")) }
		Input(
			value = action,
			onValueChange = { action = it },
			label = "Label",
			placeholder = "Placeholder",
			icon = Icons.AlertFeedback.bell02
		)
		Input(
			value = TextFieldValue("Filled Filled Filled Filled Filled Filled Filled Filled"),
			onValueChange = {},
			icon = Icons.AlertFeedback.bell02
		)
		Input(
			value = TextFieldValue("Disabled"),
			onValueChange = {},
			state = InputProperties.State.Disabled,
			icon = Icons.AlertFeedback.bell02
		)
		// Because isValid is false, the border takes the invalid color and the message is shown
		// below the field.
		Input(
			value = TextFieldValue("Validation"),
			onValueChange = {},
			icon = Icons.AlertFeedback.bell02,
			validation = ValidationState(
				remember { mutableStateOf(false) },
				remember { mutableStateOf("Validation message") }
			)
		)
		// An empty ValidationState() is still non-null, so the skeleton also draws the validation
		// bar.
		Input(
			value = TextFieldValue("Skeleton"),
			label = "Label",
			state = InputProperties.State.Skeleton,
			onValueChange = {},
			validation = ValidationState()
		)
	}
}
