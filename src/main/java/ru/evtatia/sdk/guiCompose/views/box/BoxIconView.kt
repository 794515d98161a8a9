/*
 * Renders rounded, titled tiles that show one or more icons in the bottom-right corner.
 * BoxIconView and BoxIconLargeView pass their content lambda to BoxIconMain, which draws the
 * sized, clipped and coloured box with its caption and then runs that lambda inside its BoxScope.
 * Each content lambda places its icons through BoxIcon. The style value sets the background, the
 * text colour, the ripple type and the icon variant.
 */
package ru.evtatia.sdk.guiCompose.views.box

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconImageView
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryInverseView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryView

@Composable
fun BoxIconLargeView(
	title: String,
	modifier: Modifier = Modifier,
	style: BoxIconViewStyle = BoxIconViewStyle.Tint,
	painters: List<Painter> = emptyList(),
	showVector: Boolean = true,
	onClick: (() -> Unit)? = null,
) {
	BoxIconMain(
		title = title,
		modifier = modifier,
		style = style,
		onClick = onClick,
		isLarge = true,
		content = {
			painters.forEachIndexed { index, it ->
				// Each following icon is shifted further from the end so the icons overlap
				val padding = YooTheme.dimens.space2XL * index
				// The painter at index 0 sits flush in the corner, and the one at index 2 is inset
				// by twice space2XL. Later painters are drawn over earlier ones.
				BoxIcon(
					modifier = Modifier
						.align(Alignment.BottomEnd)
						.padding(start = 0.dp, top = 0.dp, end = padding, bottom = 0.dp),
					painter = it,
					style = style,
					showVector = showVector
				)
			}
		}
	)
}

@Composable
fun BoxIconView(
	title: String,
	modifier: Modifier = Modifier,
	style: BoxIconViewStyle = BoxIconViewStyle.Tint,
	painter: Painter? = null,
	showIcon: Boolean = true,
	onClick: (() -> Unit)? = null,
) {
	BoxIconMain(
		title = title,
		modifier = modifier,
		style = style,
		onClick = onClick,
		isLarge = false,
		content = {
			if (painter != null) {
				BoxIcon(
					modifier = Modifier.align(Alignment.BottomEnd),
					painter = painter,
					style = style,
					showVector = showIcon
				)
			}
		}
	)
}

@Composable
fun BoxIcon(
	painter: Painter,
	showVector: Boolean,
	style: BoxIconViewStyle,
	modifier: Modifier = Modifier
) {
	// The showVector check is tested first, so false always gives a circular image whatever the
	// style. When it is true, a style other than Tint or Inverse draws nothing.
	when {
		!showVector -> IconImageView(
			modifier = modifier,
			painter = painter,
			shape = IconShapeType.CIRCLE
		)
		// The styles map crosswise: Tint uses the inverse icon variant and Inverse uses the
		// primary one.
		style === BoxIconViewStyle.Tint -> IconVectorPrimaryInverseView(
			modifier = modifier,
			painter = painter
		)
		style === BoxIconViewStyle.Inverse -> IconVectorPrimaryView(
			modifier = modifier,
			painter = painter
		)
	}
}

@Composable
fun BoxIconMain(
	title: String,
	modifier: Modifier,
	isLarge: Boolean,
	style: BoxIconViewStyle,
	onClick: (() -> Unit)?,
	content: @Composable BoxScope.() -> Unit
) {
	// The ripple type is likewise crossed: Inverse style gets the default ripple and any other
	// style gets the inverse ripple.
	RippleTheme(if (style === BoxIconViewStyle.Inverse) RippleType.Default else RippleType.Inverse) {
		val width = if (isLarge) {
			YooTheme.dimens.boxIconLargeViewWidth
		} else {
			YooTheme.dimens.boxIconViewWidth
		}
		// Clipping before background and clickable keeps the fill and the ripple inside the
		// rounded shape. Padding comes last, so it insets only the children and not the clickable
		// area.
		Box(
			modifier = modifier
				.size(width = width, height = YooTheme.dimens.boxIconViewHeight)
				.clip(RoundedCornerShape(YooTheme.dimens.radiusBox))
				.background(style.backgroundColor)
				.then(
					onClick?.let {
						// The interaction source is remembered across recompositions. Click
						// handling is added only when onClick is non-null.
						Modifier.clickable(
							interactionSource = remember { MutableInteractionSource() },
							indication = ripple(),
							onClick = it
						)
					} ?: Modifier
				)
				.padding(YooTheme.dimens.boxIconViewPadding),
			contentAlignment = Alignment.TopStart
		) {
			// The title is pinned top-start and cut to two lines with an ellipsis. The content
			// runs after it, so the icons draw on top.
			Text(
				text = title,
				color = style.textColor,
				style = YooTheme.typography.caption1Medium,
				overflow = TextOverflow.Ellipsis,
				maxLines = 2
			)
			content()
		}
	}
}
