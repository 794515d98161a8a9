/*
 * Acts as one two-argument callback whose behavior is fixed by kind. Kind 0 starts playback on a
 * ChannelPlayerViewModel. Kind 1 handles window insets and pads a view. Kind 2 composes the
 * onboarding carousel dialog content. Any other kind composes an outlined text field border box.
 * The compact and expanded flags mean something different in each branch: playback arguments,
 * whether top or bottom insets apply, carousel layout and close-button padding, or the first two
 * BorderBox arguments.
 */
package valvovia

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import gpm.tnt_premier.features.video.presentationlayer.models.ChannelPlayerViewModel
import gpm.tnt_premier.objects.video.VideoData
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.carousel.CompactCarouselContent
import one.premier.features.onboardings.impl.presentation.popup.carousel.RegularCarouselContent
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.x.XClose
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties

/** Two-argument callback shared by several call sites; [kind] selects what it does. */
class ContentLambda : Function2<Any?, Any?, Any?> {
	/**
	 * Set by the primary constructor to any value, or to 2 or 3 by the typed constructors; values
	 * other than 0, 1 and 2 take the text-field branch.
	 */
	val kind: Int
	val first: Any?
	val second: Any?
	val compact: Boolean
	val expanded: Boolean
	constructor(kind: Int, first: Any?, second: Any?, compact: Boolean, expanded: Boolean) {
		this.kind = kind
		this.first = first
		this.second = second
		this.compact = compact
		this.expanded = expanded
	}
	/**
	 * Sets kind 3, which reaches the else branch and draws a BorderBox.
	 */
	constructor(first: InteractionSource, second: TextFieldColors, compact: Boolean, expanded: Boolean) {
		this.kind = 3
		this.compact = compact
		this.expanded = expanded
		this.first = first
		this.second = second
	}
	/**
	 * Sets kind 2, the onboarding carousel branch; second is the function passed on to the
	 * carousel content and close handler.
	 */
	constructor(compact: Boolean, first: OnboardingDialogState, second: Function1<*, *>, expanded: Boolean) {
		this.kind = 2
		this.compact = compact
		this.first = first
		this.second = second
		this.expanded = expanded
	}
	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (this.kind) {
			0 -> {
				val model = this.first as ChannelPlayerViewModel
				val data = this.second as VideoData
				model.startPlayback(data, this.compact, this.expanded)
				return Unit
			}
			1 -> {
				val view = this.first as View
				val rect = this.second as Rect
				val insetsCompat = p2 as WindowInsetsCompat
				// Only system bar insets are read; each side that is zero is replaced by the
				// display cutout's safe inset, or 0 when there is no cutout.
				val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
				// Fall back to the display cutout for sides without a system bar inset
				var top = insets.top
				if (top == 0) {
					top = insetsCompat.displayCutout?.safeInsetTop ?: 0
				}
				var bottom = insets.bottom
				if (bottom == 0) {
					bottom = insetsCompat.displayCutout?.safeInsetBottom ?: 0
				}
				var left = insets.left
				if (left == 0) {
					left = insetsCompat.displayCutout?.safeInsetLeft ?: 0
				}
				var right = insets.right
				if (right == 0) {
					right = insetsCompat.displayCutout?.safeInsetRight ?: 0
				}
				// Each side is the base rect plus the inset. For example, rect.left 16 and a left
				// inset of 24 give 40. Top inset is added only when compact is true, bottom only
				// when expanded is true.
				view.setPadding(
					rect.left + left,
					rect.top + (if (!this.compact) 0 else top),
					rect.right + right,
					rect.bottom + (if (!this.expanded) 0 else bottom),
				)
				// Returns new insets with only the system bar insets set to zero, not the incoming
				// ones.
				return WindowInsetsCompat.Builder()
					.setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(Rect(0, 0, 0, 0)))
					.build()
			}
			2 -> {
				val state = this.first as OnboardingDialogState
				val function = this.second as Function1<*, *>
				val composer = p1 as Composer
				val changed = p2 as Int
				// The body runs unless the low bits equal 2, i.e. unless nothing changed; bit 0 is
				// passed on as the force flag.
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(-168824877, changed, -1,
							"one.premier.features.onboardings.impl.presentation.popup.carousel.OnboardingCarouselDialogContent.<anonymous> (OnboardingCarouselDialogContent.kt:87)")
					}
					// A full-size Box with a solid background holds the carousel and the optional
					// close button.
					val modifier = Modifier.fillMaxSize().background(Color(4279176976L))
					val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
					val keyHash = composer.compositeKeyHashCode.hashCode()
					val localMap = composer.currentCompositionLocalMap
					val materialized = composer.materializeModifier(modifier)
					val nodeCompanion = ComposeUiNode.Companion
					val constructor = nodeCompanion.Constructor
					// invalidApplier is called when the composer's applier is not an Applier.
					if (composer.applier !is Applier<*>) {
						invalidApplier()
					}
					composer.startReusableNode()
					// While inserting, a new layout node is created; on recomposition the existing
					// node is reused.
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					// The measure policy, composition locals, key hash and materialized modifier
					// are written onto the current node.
					LayoutNodeSetters.applyMeasurePolicy(nodeCompanion, composer, policy, composer, localMap)
					Updater<ComposeUiNode>(composer).set(materialized,
						CompositeKeySetters.applyKeyHash(nodeCompanion, composer, keyHash, composer))
					val scope = BoxScopeInstance
					// Distinct group keys make switching between compact and regular content a
					// replacement rather than an update.
					if (this.compact) {
						composer.startReplaceGroup(854315604)
						CompactCarouselContent(state, function, composer, 0)
						composer.endReplaceGroup()
					} else {
						composer.startReplaceGroup(854386005)
						RegularCarouselContent(state, function, composer, 0)
						composer.endReplaceGroup()
					}
					val config = state.config
					if (config.hasCrossButton) {
						composer.startReplaceGroup(854552785)
						// Expanded uses separate top and end paddings; otherwise one uniform
						// padding applies to all sides.
						val paddingModifier = if (this.expanded) {
							Modifier.padding(top = Padding.x12, end = Padding.x16)
						} else {
							Modifier.padding(Padding.x8)
						}
						val buttonModifier = paddingModifier.then(with(scope) { Modifier.align(Alignment.TopEnd) })
						val size = ButtonSimpleProperties.Size.L
						val type = ButtonSimpleProperties.Type.Ghost
						val xClose = IconsGeneral.XClose
						val buttonState = ButtonSimpleProperties.State.Default
						// The remembered click handler is rebuilt when state, config or function
						// changes, or when nothing is stored yet (Composer.Empty).
						val invalid = composer.changed(state) or composer.changedInstance(config) or composer.changed(function)
						var onClose = composer.rememberedValue()
						if (invalid || onClose === Composer.Empty) {
							onClose = CloseClickLambda(state, config, function, 0)
							composer.updateRememberedValue(onClose)
						}
						@Suppress("UNCHECKED_CAST")
						ButtonSimple(buttonModifier, size, type, buttonState, xClose, onClose as Function0<Unit>, composer, 3504, 0)
					} else {
						// An empty replace group keeps endReplaceGroup below balanced when there
						// is no close button.
						composer.startReplaceGroup(849752373)
					}
					composer.endReplaceGroup()
					// Closes the node opened by startReusableNode.
					composer.endNode()
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
			else -> {
				val source = this.first as InteractionSource
				val colors = this.second as TextFieldColors
				val composer = p1 as Composer
				val changed = p2 as Int
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(-1922186815, changed, -1,
							"androidx.compose.material.TextFieldDefaults.OutlinedTextFieldDecorationBox.<anonymous> (TextFieldDefaults.kt:730)")
					}
					// compact and expanded fill the first two BorderBox arguments, followed by the
					// interaction source and colors.
					TextFieldDefaults.BorderBox(this.compact, this.expanded, source, colors, null, 0.0f, 0.0f,
						composer, 12582912, 112)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
		}
	}
}
