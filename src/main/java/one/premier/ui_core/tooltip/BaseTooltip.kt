package one.premier.ui_core.tooltip

import android.app.Activity
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.core.view.WindowInsetsCompat

import one.premier.ui_core.atoms.Rounding

/**
 * Base tooltip composable.
 *
 * Calculates the tooltip position when [isVisible] changes and shows the dim overlay
 * and the tooltip popup.
 */
@Composable
@Suppress("kotlin:S3776", "kotlin:S1541")
fun BaseTooltip(
	showTooltip: Boolean,
	tokens: TooltipTokens,
	colors: TooltipColors,
	tooltipTailIcon: TooltipTailIcon,
	side: MutableState<TooltipCoreProperties.Side>,
	placement: MutableState<TooltipCoreProperties.Placement>,
	anchorRect: MutableState<IntRect>,
	isVisible: MutableState<Boolean>,
	isDismissable: Boolean = true,
	dimmingAlpha: Dp,
	onDismiss: (() -> Unit)? = null,
	tooltipContent: @Composable BoxScope.() -> Unit,
) {
	val density = LocalDensity.current

	// State to store a position provider
	val positionProvider = remember { mutableStateOf<TooltipPositionProvider?>(null) }

	Box {
		// State for tracking visibility of the tooltip popup and the dim overlay
		val isDisplayed = remember { mutableStateOf(false) }
		val isOverlayVisible = remember { mutableStateOf(false) }

		// Keyed on Unit, so tokens, density and isDismissable stay as they were at the first
		// composition. side, placement and anchorRect are states and are read when an emission
		// arrives.
		LaunchedEffect(Unit) {
			snapshotFlow { isVisible.value to anchorRect.value.isEmpty }
				.collect { (visible, _) ->
					if (visible) {
						// Anchor not measured yet, wait for next emission
						if (anchorRect.value.isEmpty) {
							// snapshotFlow also reads whether anchorRect is empty, so an anchor
							// measured later re-emits and the tooltip is shown then.
							return@collect
						}

						// Show tooltip: calculate position, then display
						positionProvider.value = TooltipPositionProvider(
							tokens = tokens,
							density = density,
							side = side.value,
							placement = placement.value,
							anchorRect = anchorRect.value,
						)
						// Re-check after calculation in case cancelled
						if (isVisible.value) {
							// The dim overlay is only turned on for dismissable tooltips.
							isOverlayVisible.value = isDismissable
							isDisplayed.value = true
						}
					} else {
						// hideTooltip: hide tooltip immediately
						isDisplayed.value = false
						isOverlayVisible.value = false
					}
				}
		}

		// Nothing is composed until a position has been computed at least once. Once set, the
		// provider is kept through later hides.
		val provider = positionProvider.value
		if (provider != null) {
			BaseTooltipContent(
				showTooltip = showTooltip,
				tokens = tokens,
				colors = colors,
				tailIcon = tooltipTailIcon,
				positionProvider = provider,
				isDismissable = isDismissable,
				isVisible = isVisible,
				isOverlayVisible = isOverlayVisible,
				isDisplayed = isDisplayed,
				dimmingAlpha = dimmingAlpha,
				tooltipContent = tooltipContent,
				onDismiss = onDismiss,
			)
		}
	}
}

@Composable
private fun BaseTooltipContent(
	showTooltip: Boolean,
	tokens: TooltipTokens,
	colors: TooltipColors,
	tailIcon: TooltipTailIcon,
	positionProvider: TooltipPositionProvider,
	isDismissable: Boolean,
	isVisible: MutableState<Boolean>,
	isOverlayVisible: MutableState<Boolean>,
	isDisplayed: MutableState<Boolean>,
	dimmingAlpha: Dp,
	tooltipContent: @Composable BoxScope.() -> Unit,
	onDismiss: (() -> Unit)?,
) {
	// Kept composed for dismissable tooltips so the overlay can fade out after isVisible turns
	// false. The overlay's alpha follows isOverlayVisible, which is only true when dismissable.
	if (isDismissable) {
		Popup {
			DimOverlayWithHole(
				tokens = tokens,
				isVisible = isOverlayVisible,
				anchorBounds = positionProvider.anchorRect,
			)
		}
	}

	if (isVisible.value && isDisplayed.value) {
		Popup(
			popupPositionProvider = positionProvider,
			onDismissRequest = onDismiss,
			properties = PopupProperties(
				focusable = showTooltip,
				dismissOnClickOutside = true,
				clippingEnabled = false,
			),
		) {
			TooltipContent(
				isVisible = isDisplayed.value,
				tokens = tokens,
				colors = colors,
				tailIcon = tailIcon,
				side = positionProvider.finalSide,
				tooltipContent = tooltipContent,
			)
		}
	}

	// Receives showTooltip, so the locker popup is focusable exactly when the tooltip popup is.
	TooltipLocker(isVisible = isVisible, isDismissable = showTooltip)
}

@Composable
private fun TooltipContent(
	isVisible: Boolean,
	tokens: TooltipTokens,
	colors: TooltipColors,
	tailIcon: TooltipTailIcon,
	side: TooltipCoreProperties.Side,
	tooltipContent: @Composable BoxScope.() -> Unit,
) {
	Column(
		modifier = Modifier
			.shadow(
				elevation = 4.dp,
				shape = RoundedCornerShape(Rounding.XS2),
			)
			.clip(RoundedCornerShape(Rounding.XS2))
			.background(colors.background())
			.widthIn(max = tokens.maxWidth())
			.animateTooltip(isVisible = isVisible, tokens = tokens),
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Box(
			modifier = Modifier
		) {
			tooltipContent()
		}

		// Tail icon
		tailIcon.Render(side, colors.background(), tokens.tailWidth().value, tokens.tailHeight().value)
	}
}

/**
 * Fades and scales the tooltip in and out following [isVisible].
 */
private fun Modifier.animateTooltip(
	isVisible: Boolean,
	tokens: TooltipTokens,
): Modifier = composed {
	val visibleState = remember { MutableTransitionState(false) }
	visibleState.targetState = isVisible
	val transition = updateTransition(visibleState, label = "tooltip")
	val tooltipAlpha by transition.animateFloat(
		transitionSpec = {
			tween(
				durationMillis = tokens.tooltipFadeInDuration(),
				easing = FastOutSlowInEasing,
			)
		},
		label = "tooltipAlpha",
	) {
		if (it) 1f else 0f
	}
	// Scale uses the same duration and easing as alpha, so the tooltip grows from 0 to full size
	// while it fades in.
	val tooltipScale by transition.animateFloat(
		transitionSpec = {
			tween(
				durationMillis = tokens.tooltipFadeInDuration(),
				easing = FastOutSlowInEasing,
			)
		},
		label = "tooltipScale",
	) {
		if (it) 1f else 0f
	}

	Modifier
		.graphicsLayer {
			alpha = tooltipAlpha
		}
		.scale(tooltipScale)
}

/**
 * Shows an empty popup while the tooltip is locked.
 */
@Composable
private fun TooltipLocker(
	isVisible: MutableState<Boolean>,
	isDismissable: Boolean,
) {
	val lockTooltip = remember {
		mutableStateOf(false)
	}

	// lockTooltip follows isVisible one effect later, so the empty popup appears and goes a frame
	// after the tooltip.
	LaunchedEffect(isVisible.value) {
		lockTooltip.value = isVisible.value
	}

	if (lockTooltip.value) {
		Popup(
			properties = PopupProperties(
				focusable = isDismissable,
			),
		) {
			// Empty popup
		}
	}
}

/**
 * Appends a pointer input modifier that calls [onLongClick] on a long press.
 */
fun Modifier.appendLongClick(
	onLongClick: () -> Unit,
): Modifier =
	this.then(
		Modifier.pointerInput(onLongClick) {
			// Keyed on onLongClick, so the gesture loop restarts with the latest lambda.
			detectTapGestures(
				onLongPress = { onLongClick() },
			)
		},
	)

/**
 * Renders a semi-transparent overlay with a transparent hole over the anchor.
 *
 * The overlay fades in and out with [isVisible] and consumes all pointer events.
 */
@Composable
private fun DimOverlayWithHole(
	tokens: TooltipTokens,
	isVisible: MutableState<Boolean>,
	anchorBounds: IntRect,
) {
	val statusBarHeight = rememberStatusBarHeight()
	// Moves the hole up by the status bar height. For example, an anchor with top 300 and a 60 px
	// status bar gives a hole top of 240.
	val holeRect = remember(anchorBounds, statusBarHeight) {
		IntRect(
			left = anchorBounds.left,
			top = anchorBounds.top - statusBarHeight,
			right = anchorBounds.right,
			bottom = anchorBounds.bottom - statusBarHeight,
		)
	}

	// Track animation state: true = animating, false = stopped
	val isAnimating = remember {
		mutableStateOf(false)
	}

	// Start/stop animation based on visibility
	LaunchedEffect(isVisible.value) {
		isAnimating.value = isVisible.value
	}

	// Animate alpha when fading in or out
	val animatedAlpha = animateFloatAsState(
		targetValue = if (isAnimating.value) tokens.overlayAlpha() else 0f,
		animationSpec = tween(
			durationMillis = if (isVisible.value) tokens.tooltipFadeInDuration() else tokens.tooltipFadeOutDuration(),
		),
		label = "DimOverlayWithHole",
	)

	// Don't render once hidden and the fade-out has completed
	if (!isVisible.value && animatedAlpha.value == 0f) {
		return
	}

	Canvas(
		modifier = Modifier
			.fillMaxSize()
			.pointerInput(Unit) {
				// Consumes every pointer change so that no touch reaches content under the
				// overlay, the hole included.
				awaitPointerEventScope {
					while (true) {
						awaitPointerEvent().changes.forEach { it.consume() }
					}
				}
			},
	) {
		drawRect(
			color = Color.Black.copy(alpha = animatedAlpha.value),
			size = size,
		)

		// BlendMode.Clear wipes the dim pixels inside the hole, so the colour given here has no
		// effect.
		drawRect(
			color = Color.Transparent,
			topLeft = Offset(holeRect.left.toFloat(), holeRect.top.toFloat()),
			size = Size(holeRect.width.toFloat(), holeRect.height.toFloat()),
			blendMode = BlendMode.Clear,
		)
	}
}

@Composable
private fun rememberStatusBarHeight(): Int {
	val context = LocalContext.current
	// Computed once with no keys, and 0 when the context is not an Activity.
	return remember {
		val activity = context as? Activity
		activity?.window?.let { window ->
			val decorView = window.decorView
			val insets = decorView.rootWindowInsets
			val statusBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars())
			statusBarInsets.top
		} ?: 0
	}
}
