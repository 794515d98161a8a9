/*
 * Implements one callable object whose integer type picks among ten bodies, each casting the
 * captured value and the three arguments to the types that body expects. Several bodies build
 * modifiers during composition: an animated tab indicator, a text-field selection magnifier and a
 * minimum-size text-field layout, whose measure step is another instance with type 4 over the same
 * size state. Other bodies select text in a field, put a span on a string, emit page templates, or
 * give a navigation entry its own view-model store owner. Composable bodies read the composer's
 * remembered slots in a fixed order, so each composition must make the same sequence of
 * rememberedValue calls.
 */
package valvovia

import android.text.SpannableStringBuilder
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.navigation3.`ViewModelStoreNavEntryDecorator$2$childViewModelStoreOwner$1$1`
import androidx.navigation3.runtime.NavEntry
import androidx.savedstate.compose.LocalSavedStateRegistryOwner

import gpm.tnt_premier.uikit.presentationlayer.TextViewSuffixWrapper

import one.premier.handheld.presentationlayer.compose.pages.TvChannelCardPage
import one.premier.handheld.presentationlayer.compose.pages.TvChannelsPage

/**
 * Shared three-argument function; [type] selects which body runs against [value].
 */
@OptIn(InternalComposeApi::class)
class ComposeSwitchFunction(val value: Any?, val type: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Dispatches on type. A cast that does not match the chosen body throws ClassCastException, so
     * callers must pass arguments in the order and with the types each branch reads. What comes
     * back depends on the branch: a Modifier, a Boolean, a MeasureResult, a SpannableStringBuilder
     * or Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        return when(type){
            0 -> {
                // Animated tab indicator. The selected tab's width and left edge each animate over
                // 250 ms with fast-out-slow-in easing, so switching tabs slides and resizes the
                // indicator instead of jumping.
                val position = value as TabPosition
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(-398757863)
                if (isTraceInProgress()) {
                    traceEventStart(-398757863, changed, -1,
                        "androidx.compose.material.TabRowDefaults.tabIndicatorOffset.<anonymous> (TabRow.kt:393)")
                }
                // invokeComposable calls the composable on this composer with zero changed flags,
                // so the animation state joins the current group as a direct call would.
                val widthState = invokeComposable(composer) {
                    animateDpAsState(position.width, tween(durationMillis = 250, easing = FastOutSlowInEasing))
                }
                val leftState = invokeComposable(composer) {
                    animateDpAsState(position.left, tween(durationMillis = 250, easing = FastOutSlowInEasing))
                }
                // Fill the full width, then wrap the content at the bottom start, so the indicator
                // sits on the bottom edge and only the offset moves it sideways.
                val aligned = modifier.fillMaxWidth().wrapContentSize(Alignment.BottomStart)
                // The offset lambda is remembered and rebuilt only when leftState is a different
                // value. It goes to the lambda form of offset, which Compose evaluates during
                // placement rather than during composition.
                val leftChanged = composer.changed(leftState)
                var offsetProvider = composer.rememberedValue()
                if (leftChanged || offsetProvider == Composer.Empty) {
                    offsetProvider = StateOffsetLambda(15, leftState)
                    composer.updateRememberedValue(offsetProvider)
                }
                val result = aligned.offset(offsetProvider as Density.() -> IntOffset).width(widthState.value)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // endReplaceGroup must pair with the startReplaceGroup above, and no path between
                // them returns early.
                composer.endReplaceGroup()
                result
            }
            1 -> {
                // Selects a range in a text field and returns true when the request is accepted.
                // Indices may come in either order, because only their min and max are checked.
                // With a text length of 5, (4, 1) passes, while (2, 7) returns false and leaves
                // the state untouched.
                val node = value as TextFieldDecoratorModifierNode
                val start = p1 as Int
                val end = p2 as Int
                val relativeToOriginalText = p3 as Boolean
                // relativeToOriginalText decides whether the indices refer to the untransformed
                // text or to the visual text. The same flag later picks which select call is made.
                val text: TextFieldCharSequence = if (relativeToOriginalText) {
                    node.textFieldState.untransformedText
                } else {
                    node.textFieldState.visualText
                }
                val selection = text.selection
                if (node.x && minOf(start, end) >= 0 && maxOf(start, end) <= text.length) {
                    // A range equal to the current selection changes nothing but still yields
                    // true.
                    if (start != selection.start || end != selection.end) {
                        val range = TextRange(start, end)
                        // The toolbar gets selection actions only for a non-empty range in visual
                        // coordinates. Collapsed ranges and untransformed ranges set it to None.
                        if (!relativeToOriginalText && start != end) {
                            node.textFieldSelectionState.updateTextToolbarState(TextToolbarState.Selection)
                        } else {
                            node.textFieldSelectionState.updateTextToolbarState(TextToolbarState.None)
                        }
                        if (relativeToOriginalText) {
                            node.textFieldState.selectUntransformedCharsIn(range)
                        } else {
                            node.textFieldState.selectCharsIn(range)
                        }
                    }
                    true
                } else {
                    false
                }
            }
            2 -> {
                // Builds the magnifier modifier for a selection manager. Three remembered slots
                // are read in a fixed order: the size state, the center lambda and the platform
                // magnifier factory.
                val manager = value as TextFieldSelectionManager
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(1980580247)
                if (isTraceInProgress()) {
                    traceEventStart(1980580247, changed, -1,
                        "androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:54)")
                }
                val density = composer.consume(LocalDensity)
                var magnifierSize = composer.rememberedValue()
                // The size state starts at IntSize.Zero and is created only once. Both lambdas
                // built below receive this same instance.
                if (magnifierSize == Composer.Empty) {
                    magnifierSize = mutableStateOf(IntSize.Zero)
                    composer.updateRememberedValue(magnifierSize)
                }
                val managerChanged = composer.changedInstance(manager)
                var magnifierCenter = composer.rememberedValue()
                // The center lambda is rebuilt when the manager is a different instance, so a new
                // manager gets a new lambda.
                if (managerChanged || magnifierCenter == Composer.Empty) {
                    magnifierCenter = MagnifierCenterLambda(7, manager, magnifierSize)
                    composer.updateRememberedValue(magnifierCenter)
                }
                val densityChanged = composer.changed(density)
                var platformMagnifier = composer.rememberedValue()
                // The factory is rebuilt when density changes, because it is built with the
                // density it was given.
                if (densityChanged || platformMagnifier == Composer.Empty) {
                    platformMagnifier = PlatformMagnifierLambda(density, magnifierSize, 4)
                    composer.updateRememberedValue(platformMagnifier)
                }
                val result = modifier.animatedSelectionMagnifier(
                    magnifierCenter as () -> Offset,
                    platformMagnifier as (() -> Offset) -> Modifier
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                result
            }
            3 -> {
                // Minimum-size modifier for a text field. It resolves style defaults for the
                // layout direction, resolves the font to a typeface state, and keeps a remembered
                // size state that caches the minimum size of default text.
                val style = value as TextStyle
                val composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(1582736677)
                if (isTraceInProgress()) {
                    traceEventStart(1582736677, changed, -1,
                        "androidx.compose.foundation.text.textFieldMinSize.<anonymous> (TextFieldSize.kt:37)")
                }
                val density = composer.consume(LocalDensity)
                val resolver = composer.consume(LocalFontFamilyResolver)
                val direction = composer.consume(LocalLayoutDirection)
                // `or` does not short-circuit, so both changed calls run every time. Each call
                // compares against and records its own slot, and skipping one would shift the
                // slots that follow.
                val styleChanged = composer.changed(style) or composer.changed(direction.ordinal)
                var rememberedStyle = composer.rememberedValue()
                if (styleChanged || rememberedStyle == Composer.Empty) {
                    rememberedStyle = resolveDefaults(style, direction)
                    composer.updateRememberedValue(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as TextStyle
                val resolverChanged = composer.changed(resolver) or composer.changed(resolvedStyle)
                var rememberedTypeface = composer.rememberedValue()
                if (resolverChanged || rememberedTypeface == Composer.Empty) {
                    // A missing weight, style or synthesis falls back to Normal, Normal or All
                    // before resolving. The result is then read as a State whose value is the
                    // typeface.
                    rememberedTypeface = resolver.resolve(
                        resolvedStyle.fontFamily,
                        resolvedStyle.fontWeight ?: FontWeight.Normal,
                        resolvedStyle.fontStyle ?: FontStyle.Normal,
                        resolvedStyle.fontSynthesis ?: FontSynthesis.All
                    )
                    composer.updateRememberedValue(rememberedTypeface)
                }
                val typefaceState = rememberedTypeface as State<*>
                var rememberedSize = composer.rememberedValue()
                // The size state is created the first time this slot is empty, seeded with the
                // current inputs and an initial minimum size.
                if (rememberedSize == Composer.Empty) {
                    val initialTypeface = typefaceState.value
                    val initial = TextFieldSizeState()
                    initial.layoutDirection = direction
                    initial.density = density
                    initial.fontFamilyResolver = resolver
                    initial.style = style
                    initial.typeface = initialTypeface
                    initial.minSize = computeSizeForDefaultText(style, density, resolver)
                    composer.updateRememberedValue(initial)
                    rememberedSize = initial
                }
                val sizeState = rememberedSize as TextFieldSizeState
                val typeface = typefaceState.value
                // If the direction, density, resolver, resolved style or current typeface differs
                // from what is stored, every cached field is refreshed and minSize is measured
                // again. Otherwise the stored size is reused unchanged.
                if (direction != sizeState.layoutDirection || density != sizeState.density
                    || resolver != sizeState.fontFamilyResolver || resolvedStyle != sizeState.style
                    || typeface != sizeState.typeface) {
                    sizeState.layoutDirection = direction
                    sizeState.density = density
                    sizeState.fontFamilyResolver = resolver
                    sizeState.style = resolvedStyle
                    sizeState.typeface = typeface
                    sizeState.minSize = computeSizeForDefaultText(resolvedStyle, density, resolver)
                }
                // The measure block is another instance with type 4 that holds this same size
                // state. The minSize written above is therefore read at measure time without
                // building a new block.
                val sizeStateChanged = composer.changedInstance(sizeState)
                var measure = composer.rememberedValue()
                if (sizeStateChanged || measure == Composer.Empty) {
                    measure = ComposeSwitchFunction(sizeState, 4)
                    composer.updateRememberedValue(measure)
                }
                val result = Modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                result
            }
            4 -> {
                // Measure step. The child's minimum width and height are raised to the cached
                // minimum size, clamped into the incoming range, and the max constraints are kept
                // as they are. Example: minWidth 0, maxWidth 300 and a minSize width of 500 give a
                // minimum width of 300, while a minSize width of 120 gives 120.
                val sizeState = value as TextFieldSizeState
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val minSize = sizeState.minSize
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight)
                    )
                )
                // The node takes the placeable's own width and height, so it is exactly the size
                // of the measured child.
                scope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = PlaceLambda(placeable, 19) as Placeable.PlacementScope.() -> Unit
                )
            }
            5 -> {
                // Copies text into a SpannableStringBuilder and calls setSpan with wrapper.span
                // for each stored range, shifting the range by the offset taken from p3. Example:
                // range 0 to 3 with offset 5 becomes 5 to 8. A shifted range past the end of the
                // text makes setSpan throw, and the flags are passed as 0.
                val wrapper = value as TextViewSuffixWrapper
                val text = p1 as String
                val offset = p3 as Int
                val builder = SpannableStringBuilder(text)
                for (range in wrapper.spanRanges.value) {
                    val spanStart = range.start + offset
                    val spanEnd = range.end + offset
                    builder.setSpan(wrapper.span, spanStart, spanEnd, 0)
                }
                builder
            }
            6 -> {
                // Reads the page's current player template and emits it on this composer between
                // the trace events. No group is started here.
                val page = value as TvChannelCardPage
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-388871037, changed, -1,
                        "one.premier.handheld.presentationlayer.compose.pages.TvChannelCardPage.Content.<anonymous> (TvChannelCardPage.kt:155)")
                }
                val template = page.playerTemplate.value
                invokeComposable(composer) { template() }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
            7 -> {
                // Works like the previous branch but for the channels list template, which is
                // emitted inside a Box that fills the available width.
                val page = value as TvChannelsPage
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1384142349, changed, -1,
                        "one.premier.handheld.presentationlayer.compose.pages.TvChannelsPage.Content.<anonymous>.<anonymous> (TvChannelsPage.kt:68)")
                }
                val template = page.channelsListTemplate.value
                invokeComposable(composer) {
                    Box(Modifier.fillMaxWidth()) {
                        template()
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
            8 -> {
                // Gives a navigation entry its own ViewModelStore, kept in a map on the parent
                // store's lookup record and keyed by the entry's contentKey. It then provides an
                // owner for that store to the entry's content.
                val store = value as ViewModelStore
                val entry = p1 as NavEntry<*>
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither bit of 6 is set in the changed flags, the entry's state is folded
                // in: 4 if the composer reports entry as changed, otherwise 2.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(entry)) 4 else 2
                }
                // The first argument is false only when changed and 0x13 equals 18. For example,
                // changed 2 gives 2, so it is true. When shouldExecute returns false, the composer
                // skips to the end of the group.
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1481256515, changed, -1,
                            "androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecorator.<init>.<anonymous> (ViewModelStoreNavEntryDecorator.kt:99)")
                    }
                    val entryStores = ViewModelStoreLookup.getEntryStores(store)
                    val contentKey = entry.contentKey
                    val storesByKey = entryStores.storesByKey
                    var childStore = storesByKey[contentKey]
                    // The first lookup for a contentKey creates the child store and saves it in
                    // the map, so later lookups with the same key get the same store.
                    if (childStore == null) {
                        childStore = ViewModelStore()
                        storesByKey[contentKey] = childStore
                    }
                    val entryStore = childStore as ViewModelStore
                    val registryOwner = composer.consume(LocalSavedStateRegistryOwner)
                    var rememberedOwner = composer.rememberedValue()
                    // The owner is remembered once. It pairs the current saved-state registry
                    // owner with this entry's store.
                    if (rememberedOwner == Composer.Empty) {
                        rememberedOwner = `ViewModelStoreNavEntryDecorator$2$childViewModelStoreOwner$1$1`(registryOwner, entryStore)
                        composer.updateRememberedValue(rememberedOwner)
                    }
                    val childOwner = rememberedOwner as `ViewModelStoreNavEntryDecorator$2$childViewModelStoreOwner$1$1`
                    invokeComposable(composer) {
                        // The content runs with LocalViewModelStoreOwner set to the child owner,
                        // so view models requested inside it are kept in the entry's store rather
                        // than the parent's.
                        CompositionLocalProvider(
                            LocalViewModelStoreOwner provides childOwner,
                            content = rememberComposableLambda(1108866301, true, EntryContentLambda(entry, 3))
                                as @Composable () -> Unit
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any other type treats value as a two-argument content function and runs it
                // through the helper with changed flags 0. The end trace event is emitted only
                // when the helper returns true.
                val content = value as Function2<*, *, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-704270473, changed, -1,
                        "one.premier.handheld.presentationlayer.compose.pages.catalog.SuccessScreen.<anonymous>.<anonymous> (WatchAllCatalogResultsPage.kt:252)")
                }
                if (ComposeInvokeHelpers.invokeAndCheckTrace(composer, 0, content)) {
                    traceEventEnd()
                }
                Unit
            }
        }
    }
}

/**
 * Runs a composable [content] on an explicit [composer], the way compiled composable lambdas are called.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> invokeComposable(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, 0)
