/*
 * Renders a preview of DefaultSmallTopNavBar: six bars stacked in a full-size column, spaced 24 dp
 * apart on the theme background color. invoke first emits the column layout node. For each bar it
 * then remembers three callbacks in the composer, builds a highlighted and test-tagged modifier,
 * and calls the bar. It then walks a map of the arguments it passed and appends a change message
 * for each one the diff check flags. All state lives in the composer's slot table, so the
 * remembered reads and group calls must run in the same sequence every time.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import com.vk.compose.test.tag.applier.TestTagModifierKt
import com.vk.recompose.highlighter.HighlighterModifier
import com.vk.recompose.logger.DataDiffHolder
import com.vk.recompose.logger.RecomposeLoggerConfig
import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2
import com.vk.recompose.logger.b
import com.vk.recompose.logger.c
import com.vk.recompose.logger.d
import com.vk.recompose.logger.e
import com.vk.recompose.logger.f
import com.vk.recompose.logger.g
import io.sentry.transport.h
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import valvovia.actions.TrailingClickLambda
import valvovia.callbacks.ResetBackClickLambda
import valvovia.callbacks.ResetClickLambda
import valvovia.callbacks.ResetTitleLambda
import valvovia.callbacks.ViewModelFactoryHolder
import valvovia.difflog.DiffLogAppender
import valvovia.groupkeys.ComposeRememberKeyHelper
import valvovia.handlers.TextTitleLambda
import valvovia.handlers.TextTrailingClickLambda
import valvovia.handlers.TrailingClickHandler
import valvovia.listeners.LeftTrailingClickLambda
import valvovia.previews.LeftBackClickLambda
import valvovia.previews.LeftTitleLambda
import valvovia.previews.ProgressLambdaFactory
import valvovia.previews.ProgressLambdaFactory2
import valvovia.previews.ProgressLambdaFactory3
import valvovia.previews.TextBackClickLambda
import valvovia.recomposekeys.RecomposeKeyHelper
import valvovia.remember.CompositeKeyHashUpdater
import valvovia.remember.RememberHelper
import valvovia.titles.BackClickLambda
import valvovia.titles.IconTitleLambda
import valvovia.titles.TitleLambda
import one.premier.Icons
import one.premier.icons.general.general
import one.premier.icons.general.x.xBigClose
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties

/**
 * Composable body that takes the composer and a changed value. It keeps no fields: all per-call
 * state comes from the composer, which lets the single companion instance serve every caller.
 */
internal class DefaultSmallTopNavBarPreviewLambda : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int): Unit {
		// Fast path: when the low two bits of changed equal 2 and the composer allows skipping,
		// nothing is re-emitted and the nodes from the last composition stay as they are. Any
		// other bit pattern, or a composer that cannot skip, runs the full body.
		if ((changed and 3) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// Trace events are recorded only while a trace is active. The matching end call at the
			// bottom of this branch is gated by the same check, so the two must stay paired.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(842262425, changed, -1, "one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar.ComposableSingletons\$DefaultSmallTopNavBarKt.lambda-1.<anonymous> (DefaultSmallTopNavBar.kt:174)")
			}
			// A plain Modifier seeds the column chain and every test tag below, so tags never pick
			// up the column's size or background.
			val modifier: Modifier = Modifier
			// The column fills the available space and paints the scheme's bg color, read from the
			// theme through this composer.
			val backgroundModifier: Modifier = modifier.fillMaxSize().background(PremierTheme.getColorScheme(composer, 6).bg)
			val highlighter = HighlighterModifier
			// The highlighter comes first and the test tag second, both appended after size and
			// background. The tag text names the preview and the column.
			val columnModifier: Modifier = backgroundModifier.then(highlighter)
				.then(TestTagModifierKt.applyTestTag(modifier, "DefaultSmallTopNavBar-PreviewDefaultSmallTopNavBarDarkTheme(5680)-Column(5919)"))
			val arrangement = Arrangement
			val spacing = 24f
			// Vertical arrangement puts a fixed 24 dp gap between consecutive children and aligns
			// them to the start edge. With six bars that is five gaps, 5 × 24 = 120 dp of spacing
			// in total.
			val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.spacedBy(Dp(spacing)), Alignment.Start, composer, 6)
			// These three values are captured before the node is started; the updater writes them
			// onto the node below.
			val currentCompositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
			val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
			val materializedModifier: Modifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
			val nodeCompanion = ComposeUiNode.Companion
			val nodeConstructor: Function0<ComposeUiNode> = nodeCompanion.Constructor
			// A composer without an applier cannot build layout nodes, so this stops through the
			// runtime's invalid-applier path before any node work.
			if (composer.applier == null) {
				ComposablesKt.invalidApplier()
			}
			// On the first composition a fresh node is created from the companion constructor. On
			// later ones the existing node at this position is reused, and only the updater writes
			// below change it.
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeConstructor)
			} else {
				composer.useNode()
			}
			// Wraps the composer for node updates; the key-hash and modifier writes that follow go
			// through this wrapper.
			val updaterComposer: Composer = Updater.`constructor-impl`(composer)
			// Sets the measure policy and composition locals, returns the composite key hash setter
			val setCompositeKeyHash: Function2<*, *, *> = h.e(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap)
			// The key hash is written only when the node is new or the stored hash differs from
			// the current one. An unchanged position therefore costs one comparison per
			// recomposition.
			if (updaterComposer.inserting || updaterComposer.rememberedValue() != currentCompositeKeyHash) {
				CompositeKeyHashUpdater.update(currentCompositeKeyHash, updaterComposer, currentCompositeKeyHash, setCompositeKeyHash)
			}
			// The modifier is applied to the node last, after the measure policy, locals and key
			// hash.
			Updater.`set-impl`(updaterComposer, materializedModifier, nodeCompanion.SetModifier)
			val columnScope = ColumnScopeInstance

			// Centered title with close icon
			composer.startReplaceGroup(926484670)
			// A replace group with a fixed key holds the first bar's three callbacks so their
			// slots are found again in the same place. Each callback follows the same rule:
			// Composer.Empty means the slot was never filled, so the lambda is built once and
			// stored. Later runs return that same instance, which keeps the bar's inputs stable.
			var rememberedTitle1: Any? = composer.rememberedValue()
			if (rememberedTitle1 == Composer.Empty) {
				rememberedTitle1 = TitleLambda(2)
				composer.updateRememberedValue(rememberedTitle1)
			}
			// This unchecked cast relies on the slot holding what this exact position stored
			// before. Inserting or reordering a remembered read above it shifts the slots and can
			// hand it a different stored object.
			val title1 = rememberedTitle1 as Function0<Unit>
			// The trailing callback for the first bar is read through the helper under its own key
			// and filled once like the title.
			var rememberedTrailingClick1: Any? = RememberHelper.rememberedValueInGroup(composer, 926492256)
			if (rememberedTrailingClick1 == Composer.Empty) {
				rememberedTrailingClick1 = TrailingClickLambda(1)
				composer.updateRememberedValue(rememberedTrailingClick1)
			}
			val onTrailingSectionClick1 = rememberedTrailingClick1 as Function0<Unit>
			// The back callback is filled once the same way, so all three callbacks are ready
			// before the bar is called.
			var rememberedBackClick1: Any? = RememberHelper.rememberedValueInGroup(composer, 926493664)
			if (rememberedBackClick1 == Composer.Empty) {
				rememberedBackClick1 = BackClickLambda(1)
				composer.updateRememberedValue(rememberedBackClick1)
			}
			val onBackButtonClick1 = rememberedBackClick1 as Function0<Unit>
			composer.endReplaceGroup()
			// Each bar's modifier starts from an empty Modifier rather than the column's, so bars
			// do not inherit fillMaxSize or the background. Only the highlighter and a
			// bar-specific test tag are attached.
			val navBarModifier1: Modifier = modifier.then(highlighter)
				.then(TestTagModifierKt.applyTestTag(modifier, "DefaultSmallTopNavBar-PreviewDefaultSmallTopNavBarDarkTheme(5680)-DefaultSmallTopNavBar(6158)"))
			val titlePosition1 = TopNavBarProperties.TitlePosition.CENTER
			val icons1 = Icons
			// First bar: centered title, close icon from the general icon set, no trailing text.
			DefaultSmallTopNavBar(navBarModifier1, title1, titlePosition1, icons1.general.xBigClose, null, onTrailingSectionClick1, onBackButtonClick1, composer, 1794480, 0)
			// The map mirrors the parameters just passed, keyed by parameter name. mapOf keeps
			// insertion order, so changes are logged in this order; the modifier is not tracked.
			val arguments1 = mapOf<String, Any?>(
				Pair("title", title1),
				Pair("titlePosition", titlePosition1),
				Pair("trailingIcon", icons1.general.xBigClose),
				Pair("trailingText", null),
				Pair("onTrailingSectionClick", onTrailingSectionClick1),
				Pair("onBackButtonClick", onBackButtonClick1),
			)
			// Collects the arguments that changed since the previous recomposition
			val rememberedRef1: Any? = RecomposeKeyHelper.rememberForLoggingRecompositions(-182171574, composer, -1508602753)
			// If the slot is still empty, the value returned by b.a is used in its place. Either
			// way the result must be a Ref.
			val ref1 = (if (rememberedRef1 == Composer.Empty) b.a(composer, 0) else rememberedRef1) as Ref
			// The logger is rebuilt whenever the Ref check is true or nothing is stored yet, so
			// the remembered logger always wraps the ref used in this pass.
			val refChanged1: Boolean = f.g(composer, -1508601637, ref1)
			var rememberedLogger1: Any? = composer.rememberedValue()
			if (refChanged1 || rememberedLogger1 == Composer.Empty) {
				rememberedLogger1 = LambdaRecomposeLogger1(ref1)
				composer.updateRememberedValue(rememberedLogger1)
			}
			// This is the buffer the loop below appends to; its length after the loop gates the
			// final step.
			val changesLog1: StringBuilder = c.e(composer, rememberedLogger1 as Function0<*>, composer, 0)
			// Each argument gets its own replaceable group under the same key, in map order. A
			// message is appended only when the g.f check on the holder and value is true.
			for ((key, value) in arguments1) {
				composer.startReplaceableGroup(-1508597290)
				var rememberedHolder: Any? = composer.rememberedValue()
				// A holder is created for the argument when its slot is empty. It is the object
				// passed with value to the check on each pass.
				if (rememberedHolder == Composer.Empty) {
					rememberedHolder = a_2.b(composer, value)
				}
				// The cast assumes the slot at this position holds the holder made for the same
				// argument.
				val holder = rememberedHolder as DataDiffHolder
				if (g.f(composer, holder, value)) {
					// previous and current are read from the holder, not from value, so the
					// message shows what the holder recorded for both sides.
					val previous: Any? = holder.previous
					val current: Any? = holder.current
					// A null value hashes as 0. For example, if trailingIcon was previously null,
					// the prev hash printed is 0.
					val previousHash = previous?.hashCode() ?: 0
					val currentHash = current?.hashCode() ?: 0
					// The message is built from the key, the previous value and its hash, and the
					// current value and its hash, joined with the literal fragments passed here.
					val message: StringBuilder = d.e(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
					e.h(message, previousHash, "], current=[value=", current, ", hashcode = ")
					// The finished message and its closing bracket go into this bar's buffer, so
					// messages pile up in map order.
					DiffLogAppender.appendDiff(message, currentHash, "]", changesLog1)
				}
			}
			// The flag is read after the loop. The last step runs only if at least one message was
			// appended and logging is enabled.
			val enabled1: Boolean = RecomposeLoggerConfig.isEnabled
			if (changesLog1.length > 0 && enabled1) {
				ref1.count
			}

			// Centered title with close icon passed as a variable
			var rememberedTitle2: Any? = ComposeRememberKeyHelper.rememberedValueInNextGroup(composer, 926496654)
			// The second bar repeats the first bar's layout: centered title and close icon. Its
			// title, trailing and back callbacks use different keys and classes, so they never
			// share slots with the first bar.
			if (rememberedTitle2 == Composer.Empty) {
				rememberedTitle2 = IconTitleLambda(1)
				composer.updateRememberedValue(rememberedTitle2)
			}
			val title2 = rememberedTitle2 as Function0<Unit>
			var rememberedTrailingClick2: Any? = RememberHelper.rememberedValueInGroup(composer, 926506720)
			if (rememberedTrailingClick2 == Composer.Empty) {
				// The trailing handler for the second bar is a different class from the first
				// bar's and is stored once.
				rememberedTrailingClick2 = TrailingClickHandler(1)
				composer.updateRememberedValue(rememberedTrailingClick2)
			}
			val onTrailingSectionClick2 = rememberedTrailingClick2 as Function0<Unit>
			var rememberedBackClick2: Any? = RememberHelper.rememberedValueInGroup(composer, 926508128)
			if (rememberedBackClick2 == Composer.Empty) {
				rememberedBackClick2 = ViewModelFactoryHolder(2)
				composer.updateRememberedValue(rememberedBackClick2)
			}
			val onBackButtonClick2 = rememberedBackClick2 as Function0<Unit>
			composer.endReplaceGroup()
			val modifier2: Modifier = Modifier
			// The test-tag suffix differs for every bar, so tests can find each one separately.
			val navBarModifier2: Modifier = modifier2.then(HighlighterModifier)
				.then(TestTagModifierKt.applyTestTag(modifier2, "DefaultSmallTopNavBar-PreviewDefaultSmallTopNavBarDarkTheme(5680)-DefaultSmallTopNavBar(6530)"))
			val titlePosition2 = TopNavBarProperties.TitlePosition.CENTER
			val icons2 = Icons
			// The icon is read into a local for the call; the arguments map reads the same
			// property again.
			val xBigClose: ImageVector = icons2.general.xBigClose
			DefaultSmallTopNavBar(navBarModifier2, title2, titlePosition2, xBigClose, null, onTrailingSectionClick2, onBackButtonClick2, composer, 1794480, 0)
			val arguments2 = mapOf<String, Any?>(
				Pair("title", title2),
				Pair("titlePosition", titlePosition2),
				Pair("trailingIcon", icons2.general.xBigClose),
				Pair("trailingText", null),
				Pair("onTrailingSectionClick", onTrailingSectionClick2),
				Pair("onBackButtonClick", onBackButtonClick2),
			)
			// This uses the same Ref keys as the first bar. The logging blocks are identical
			// sequences, so their position in the composition keeps them apart.
			val rememberedRef2: Any? = RecomposeKeyHelper.rememberForLoggingRecompositions(-182171574, composer, -1508602753)
			val ref2 = (if (rememberedRef2 == Composer.Empty) b.a(composer, 0) else rememberedRef2) as Ref
			val refChanged2: Boolean = f.g(composer, -1508601637, ref2)
			var rememberedLogger2: Any? = composer.rememberedValue()
			if (refChanged2 || rememberedLogger2 == Composer.Empty) {
				rememberedLogger2 = LambdaRecomposeLogger2(ref2)
				composer.updateRememberedValue(rememberedLogger2)
			}
			val changesLog2: StringBuilder = c.e(composer, rememberedLogger2 as Function0<*>, composer, 0)
			// The loop is the same as the first bar's: six entries, so up to six messages per
			// pass.
			for ((key, value) in arguments2) {
				composer.startReplaceableGroup(-1508597290)
				var rememberedHolder: Any? = composer.rememberedValue()
				if (rememberedHolder == Composer.Empty) {
					rememberedHolder = a_2.b(composer, value)
				}
				val holder = rememberedHolder as DataDiffHolder
				if (g.f(composer, holder, value)) {
					val previous: Any? = holder.previous
					val current: Any? = holder.current
					val previousHash = previous?.hashCode() ?: 0
					// Same null rule as the other blocks, written out: a null current value hashes
					// as 0.
					val currentHash: Int
					if (current != null) {
						currentHash = current.hashCode()
					} else {
						currentHash = 0
					}
					val message: StringBuilder = d.e(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
					e.h(message, previousHash, "], current=[value=", current, ", hashcode = ")
					DiffLogAppender.appendDiff(message, currentHash, "]", changesLog2)
				}
			}
			val enabled2: Boolean = RecomposeLoggerConfig.isEnabled
			if (changesLog2.length > 0 && enabled2) {
				ref2.count
			}

			// Centered title with trailing text
			var rememberedTitle3: Any? = ComposeRememberKeyHelper.rememberedValueInNextGroup(composer, 926511046)
			// The third bar swaps the icon for trailing text. trailingIcon is null and a fixed
			// string is passed instead, with the title still centered.
			if (rememberedTitle3 == Composer.Empty) {
				rememberedTitle3 = ResetTitleLambda(3)
				composer.updateRememberedValue(rememberedTitle3)
			}
			val title3 = rememberedTitle3 as Function0<Unit>
			var rememberedTrailingClick3: Any? = RememberHelper.rememberedValueInGroup(composer, 926518464)
			if (rememberedTrailingClick3 == Composer.Empty) {
				rememberedTrailingClick3 = ResetClickLambda(2)
				composer.updateRememberedValue(rememberedTrailingClick3)
			}
			val onTrailingSectionClick3 = rememberedTrailingClick3 as Function0<Unit>
			var rememberedBackClick3: Any? = RememberHelper.rememberedValueInGroup(composer, 926519872)
			if (rememberedBackClick3 == Composer.Empty) {
				rememberedBackClick3 = ResetBackClickLambda(2)
				composer.updateRememberedValue(rememberedBackClick3)
			}
			val onBackButtonClick3 = rememberedBackClick3 as Function0<Unit>
			composer.endReplaceGroup()
			val modifier3: Modifier = Modifier
			val navBarModifier3: Modifier = modifier3.then(HighlighterModifier)
				.then(TestTagModifierKt.applyTestTag(modifier3, "DefaultSmallTopNavBar-PreviewDefaultSmallTopNavBarDarkTheme(5680)-DefaultSmallTopNavBar(6982)"))
			val titlePosition3 = TopNavBarProperties.TitlePosition.CENTER
			DefaultSmallTopNavBar(navBarModifier3, title3, titlePosition3, null, "Сбросить", onTrailingSectionClick3, onBackButtonClick3, composer, 1797552, 0)
			// The map logs trailingText as that string and trailingIcon as null, matching the
			// call.
			val arguments3 = mapOf<String, Any?>(
				Pair("title", title3),
				Pair("titlePosition", titlePosition3),
				Pair("trailingIcon", null),
				Pair("trailingText", "Сбросить"),
				Pair("onTrailingSectionClick", onTrailingSectionClick3),
				Pair("onBackButtonClick", onBackButtonClick3),
			)
			val rememberedRef3: Any? = RecomposeKeyHelper.rememberForLoggingRecompositions(-182171574, composer, -1508602753)
			val ref3 = (if (rememberedRef3 == Composer.Empty) b.a(composer, 0) else rememberedRef3) as Ref
			val refChanged3: Boolean = f.g(composer, -1508601637, ref3)
			var rememberedLogger3: Any? = composer.rememberedValue()
			if (refChanged3 || rememberedLogger3 == Composer.Empty) {
				rememberedLogger3 = LambdaRecomposeLogger3(ref3)
				composer.updateRememberedValue(rememberedLogger3)
			}
			val changesLog3: StringBuilder = c.e(composer, rememberedLogger3 as Function0<*>, composer, 0)
			for ((key, value) in arguments3) {
				composer.startReplaceableGroup(-1508597290)
				var rememberedHolder: Any? = composer.rememberedValue()
				if (rememberedHolder == Composer.Empty) {
					rememberedHolder = a_2.b(composer, value)
				}
				val holder = rememberedHolder as DataDiffHolder
				if (g.f(composer, holder, value)) {
					val previous: Any? = holder.previous
					val current: Any? = holder.current
					val previousHash = previous?.hashCode() ?: 0
					val currentHash = current?.hashCode() ?: 0
					val message: StringBuilder = d.e(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
					e.h(message, previousHash, "], current=[value=", current, ", hashcode = ")
					DiffLogAppender.appendDiff(message, currentHash, "]", changesLog3)
				}
			}
			val enabled3: Boolean = RecomposeLoggerConfig.isEnabled
			if (changesLog3.length > 0 && enabled3) {
				ref3.count
			}

			// Centered title with trailing text, second variant
			var rememberedTitle4: Any? = ComposeRememberKeyHelper.rememberedValueInNextGroup(composer, 926522870)
			// The fourth bar uses the same centered text setup as the third, with separate
			// callback instances and keys.
			if (rememberedTitle4 == Composer.Empty) {
				rememberedTitle4 = TextTitleLambda(1)
				composer.updateRememberedValue(rememberedTitle4)
			}
			val title4 = rememberedTitle4 as Function0<Unit>
			var rememberedTrailingClick4: Any? = RememberHelper.rememberedValueInGroup(composer, 926532768)
			if (rememberedTrailingClick4 == Composer.Empty) {
				rememberedTrailingClick4 = TextTrailingClickLambda(1)
				composer.updateRememberedValue(rememberedTrailingClick4)
			}
			val onTrailingSectionClick4 = rememberedTrailingClick4 as Function0<Unit>
			var rememberedBackClick4: Any? = RememberHelper.rememberedValueInGroup(composer, 926534176)
			if (rememberedBackClick4 == Composer.Empty) {
				rememberedBackClick4 = TextBackClickLambda(0)
				composer.updateRememberedValue(rememberedBackClick4)
			}
			val onBackButtonClick4 = rememberedBackClick4 as Function0<Unit>
			composer.endReplaceGroup()
			val modifier4: Modifier = Modifier
			val navBarModifier4: Modifier = modifier4.then(HighlighterModifier)
				.then(TestTagModifierKt.applyTestTag(modifier4, "DefaultSmallTopNavBar-PreviewDefaultSmallTopNavBarDarkTheme(5680)-DefaultSmallTopNavBar(7349)"))
			val titlePosition4 = TopNavBarProperties.TitlePosition.CENTER
			DefaultSmallTopNavBar(navBarModifier4, title4, titlePosition4, null, "Сбросить", onTrailingSectionClick4, onBackButtonClick4, composer, 1797552, 0)
			val arguments4 = mapOf<String, Any?>(
				Pair("title", title4),
				Pair("titlePosition", titlePosition4),
				Pair("trailingIcon", null),
				Pair("trailingText", "Сбросить"),
				Pair("onTrailingSectionClick", onTrailingSectionClick4),
				Pair("onBackButtonClick", onBackButtonClick4),
			)
			val rememberedRef4: Any? = RecomposeKeyHelper.rememberForLoggingRecompositions(-182171574, composer, -1508602753)
			val ref4 = (if (rememberedRef4 == Composer.Empty) b.a(composer, 0) else rememberedRef4) as Ref
			val refChanged4: Boolean = f.g(composer, -1508601637, ref4)
			var rememberedLogger4: Any? = composer.rememberedValue()
			if (refChanged4 || rememberedLogger4 == Composer.Empty) {
				rememberedLogger4 = LambdaRecomposeLogger4(ref4)
				composer.updateRememberedValue(rememberedLogger4)
			}
			val changesLog4: StringBuilder = c.e(composer, rememberedLogger4 as Function0<*>, composer, 0)
			for ((key, value) in arguments4) {
				composer.startReplaceableGroup(-1508597290)
				var rememberedHolder: Any? = composer.rememberedValue()
				if (rememberedHolder == Composer.Empty) {
					rememberedHolder = a_2.b(composer, value)
				}
				val holder = rememberedHolder as DataDiffHolder
				if (g.f(composer, holder, value)) {
					val previous: Any? = holder.previous
					val current: Any? = holder.current
					val previousHash = previous?.hashCode() ?: 0
					val currentHash = current?.hashCode() ?: 0
					val message: StringBuilder = d.e(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
					e.h(message, previousHash, "], current=[value=", current, ", hashcode = ")
					DiffLogAppender.appendDiff(message, currentHash, "]", changesLog4)
				}
			}
			val enabled4: Boolean = RecomposeLoggerConfig.isEnabled
			if (changesLog4.length > 0 && enabled4) {
				ref4.count
			}

			// Left-aligned title without trailing section
			var rememberedTitle5: Any? = ComposeRememberKeyHelper.rememberedValueInNextGroup(composer, 926537093)
			// The fifth bar moves the title to the left and passes neither icon nor text, so no
			// trailing content is given.
			if (rememberedTitle5 == Composer.Empty) {
				rememberedTitle5 = ProgressLambdaFactory(0)
				composer.updateRememberedValue(rememberedTitle5)
			}
			val title5 = rememberedTitle5 as Function0<Unit>
			var rememberedTrailingClick5: Any? = RememberHelper.rememberedValueInGroup(composer, 926544224)
			if (rememberedTrailingClick5 == Composer.Empty) {
				rememberedTrailingClick5 = ProgressLambdaFactory2(0)
				composer.updateRememberedValue(rememberedTrailingClick5)
			}
			val onTrailingSectionClick5 = rememberedTrailingClick5 as Function0<Unit>
			var rememberedBackClick5: Any? = RememberHelper.rememberedValueInGroup(composer, 926545632)
			if (rememberedBackClick5 == Composer.Empty) {
				rememberedBackClick5 = ProgressLambdaFactory3(0)
				composer.updateRememberedValue(rememberedBackClick5)
			}
			val onBackButtonClick5 = rememberedBackClick5 as Function0<Unit>
			composer.endReplaceGroup()
			val modifier5: Modifier = Modifier
			val navBarModifier5: Modifier = modifier5.then(HighlighterModifier)
				.then(TestTagModifierKt.applyTestTag(modifier5, "DefaultSmallTopNavBar-PreviewDefaultSmallTopNavBarDarkTheme(5680)-DefaultSmallTopNavBar(7796)"))
			val titlePosition5 = TopNavBarProperties.TitlePosition.LEFT
			// Both trailing parameters are null here, yet the bar still receives the trailing
			// click callback.
			DefaultSmallTopNavBar(navBarModifier5, title5, titlePosition5, null, null, onTrailingSectionClick5, onBackButtonClick5, composer, 1797552, 0)
			val arguments5 = mapOf<String, Any?>(
				Pair("title", title5),
				Pair("titlePosition", titlePosition5),
				Pair("trailingIcon", null),
				Pair("trailingText", null),
				Pair("onTrailingSectionClick", onTrailingSectionClick5),
				Pair("onBackButtonClick", onBackButtonClick5),
			)
			val rememberedRef5: Any? = RecomposeKeyHelper.rememberForLoggingRecompositions(-182171574, composer, -1508602753)
			val ref5 = (if (rememberedRef5 == Composer.Empty) b.a(composer, 0) else rememberedRef5) as Ref
			val refChanged5: Boolean = f.g(composer, -1508601637, ref5)
			var rememberedLogger5: Any? = composer.rememberedValue()
			if (refChanged5 || rememberedLogger5 == Composer.Empty) {
				rememberedLogger5 = LambdaRecomposeLogger5(ref5)
				composer.updateRememberedValue(rememberedLogger5)
			}
			val changesLog5: StringBuilder = c.e(composer, rememberedLogger5 as Function0<*>, composer, 0)
			for ((key, value) in arguments5) {
				composer.startReplaceableGroup(-1508597290)
				var rememberedHolder: Any? = composer.rememberedValue()
				if (rememberedHolder == Composer.Empty) {
					rememberedHolder = a_2.b(composer, value)
				}
				val holder = rememberedHolder as DataDiffHolder
				if (g.f(composer, holder, value)) {
					val previous: Any? = holder.previous
					val current: Any? = holder.current
					val previousHash = previous?.hashCode() ?: 0
					val currentHash = current?.hashCode() ?: 0
					val message: StringBuilder = d.e(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
					e.h(message, previousHash, "], current=[value=", current, ", hashcode = ")
					DiffLogAppender.appendDiff(message, currentHash, "]", changesLog5)
				}
			}
			val enabled5: Boolean = RecomposeLoggerConfig.isEnabled
			if (changesLog5.length > 0 && enabled5) {
				ref5.count
			}

			// Left-aligned title without trailing section, second variant
			var rememberedTitle6: Any? = ComposeRememberKeyHelper.rememberedValueInNextGroup(composer, 926548629)
			// The sixth bar repeats the left-aligned setup with no trailing content, using its own
			// callbacks and keys.
			if (rememberedTitle6 == Composer.Empty) {
				rememberedTitle6 = LeftTitleLambda(0)
				composer.updateRememberedValue(rememberedTitle6)
			}
			val title6 = rememberedTitle6 as Function0<Unit>
			var rememberedTrailingClick6: Any? = RememberHelper.rememberedValueInGroup(composer, 926558240)
			if (rememberedTrailingClick6 == Composer.Empty) {
				rememberedTrailingClick6 = LeftTrailingClickLambda(1)
				composer.updateRememberedValue(rememberedTrailingClick6)
			}
			val onTrailingSectionClick6 = rememberedTrailingClick6 as Function0<Unit>
			var rememberedBackClick6: Any? = RememberHelper.rememberedValueInGroup(composer, 926559648)
			if (rememberedBackClick6 == Composer.Empty) {
				rememberedBackClick6 = LeftBackClickLambda(0)
				composer.updateRememberedValue(rememberedBackClick6)
			}
			val onBackButtonClick6 = rememberedBackClick6 as Function0<Unit>
			composer.endReplaceGroup()
			val modifier6: Modifier = Modifier
			val navBarModifier6: Modifier = modifier6.then(HighlighterModifier)
				.then(TestTagModifierKt.applyTestTag(modifier6, "DefaultSmallTopNavBar-PreviewDefaultSmallTopNavBarDarkTheme(5680)-DefaultSmallTopNavBar(8154)"))
			val titlePosition6 = TopNavBarProperties.TitlePosition.LEFT
			DefaultSmallTopNavBar(navBarModifier6, title6, titlePosition6, null, null, onTrailingSectionClick6, onBackButtonClick6, composer, 1797552, 0)
			val arguments6 = mapOf<String, Any?>(
				Pair("title", title6),
				Pair("titlePosition", titlePosition6),
				Pair("trailingIcon", null),
				Pair("trailingText", null),
				Pair("onTrailingSectionClick", onTrailingSectionClick6),
				Pair("onBackButtonClick", onBackButtonClick6),
			)
			val rememberedRef6: Any? = RecomposeKeyHelper.rememberForLoggingRecompositions(-182171574, composer, -1508602753)
			val ref6 = (if (rememberedRef6 == Composer.Empty) b.a(composer, 0) else rememberedRef6) as Ref
			val refChanged6: Boolean = f.g(composer, -1508601637, ref6)
			var rememberedLogger6: Any? = composer.rememberedValue()
			if (refChanged6 || rememberedLogger6 == Composer.Empty) {
				rememberedLogger6 = LambdaRecomposeLogger6(ref6)
				composer.updateRememberedValue(rememberedLogger6)
			}
			val changesLog6: StringBuilder = c.e(composer, rememberedLogger6 as Function0<*>, composer, 0)
			for ((key, value) in arguments6) {
				composer.startReplaceableGroup(-1508597290)
				var rememberedHolder: Any? = composer.rememberedValue()
				if (rememberedHolder == Composer.Empty) {
					rememberedHolder = a_2.b(composer, value)
				}
				val holder = rememberedHolder as DataDiffHolder
				if (g.f(composer, holder, value)) {
					val previous: Any? = holder.previous
					val current: Any? = holder.current
					val previousHash = previous?.hashCode() ?: 0
					val currentHash = current?.hashCode() ?: 0
					val message: StringBuilder = d.e(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
					e.h(message, previousHash, "], current=[value=", current, ", hashcode = ")
					DiffLogAppender.appendDiff(message, currentHash, "]", changesLog6)
				}
			}
			val enabled6: Boolean = RecomposeLoggerConfig.isEnabled
			if (changesLog6.length > 0 && enabled6) {
				ref6.count
			}
			// Closes the outer group and then the column node. Every bar above must be emitted
			// between the node start and this endNode to become a child of the column.
			composer.endReplaceableGroup()
			composer.endNode()

			// Logging for the column itself
			val columnArguments = mapOf<String, Any?>(Pair("verticalArrangement", Arrangement.spacedBy(Dp(spacing))))
			// The column's own logging runs after endNode, so its slots follow all six bars'. Its
			// only tracked argument is a new spacedBy(24 dp) value built for this map, separate
			// from the one given to the measure policy.
			val rememberedColumnRef: Any? = RecomposeKeyHelper.rememberForLoggingRecompositions(-182171574, composer, -1508602753)
			val columnRef = (if (rememberedColumnRef == Composer.Empty) b.a(composer, 0) else rememberedColumnRef) as Ref
			val columnRefChanged: Boolean = f.g(composer, -1508601637, columnRef)
			var rememberedColumnLogger: Any? = composer.rememberedValue()
			if (columnRefChanged || rememberedColumnLogger == Composer.Empty) {
				rememberedColumnLogger = InlinedRecomposeLogger(columnRef)
				composer.updateRememberedValue(rememberedColumnLogger)
			}
			val columnChangesLog: StringBuilder = c.e(composer, rememberedColumnLogger as Function0<*>, composer, 0)
			// This is a single-entry loop, so it appends at most one message.
			for ((key, value) in columnArguments) {
				composer.startReplaceableGroup(-1508597290)
				var rememberedHolder: Any? = composer.rememberedValue()
				if (rememberedHolder == Composer.Empty) {
					rememberedHolder = a_2.b(composer, value)
				}
				val holder = rememberedHolder as DataDiffHolder
				// The arrangement message is appended only when this check is true for the
				// column's holder.
				if (g.f(composer, holder, value)) {
					val previous: Any? = holder.previous
					val current: Any? = holder.current
					val previousHash = previous?.hashCode() ?: 0
					val currentHash = current?.hashCode() ?: 0
					val message: StringBuilder = d.e(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
					e.h(message, previousHash, "], current=[value=", current, ", hashcode = ")
					DiffLogAppender.appendDiff(message, currentHash, "]", columnChangesLog)
				}
			}
			// Gate for the column's final step, with the same rule as each bar.
			val columnLoggerEnabled: Boolean = RecomposeLoggerConfig.isEnabled
			if (columnChangesLog.length > 0 && columnLoggerEnabled) {
				columnRef.count
			}
			// Closes the last open group before the trace end call.
			composer.endReplaceableGroup()
			// Pairs with the trace start at the top and is skipped when no trace is running.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd()
			}
		}
	}

	/**
	 * Shared singleton. The class holds no fields, so reusing one instance carries no state from
	 * one call to the next.
	 */
	companion object {
		@JvmField
		val instance = DefaultSmallTopNavBarPreviewLambda()
	}
}
