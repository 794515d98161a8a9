/*
 * Lets one class stand in for several small composable bodies, with the captured target and kind
 * deciding what is drawn. The five-argument invoke receives its inputs, a Composer and a
 * changed-flags Int as untyped arguments and casts them before use. That path drives the composer
 * directly: it pairs trace events and replace groups, remembers callbacks and transition specs,
 * and checks dirty bits to decide whether the help host may be skipped. Remembered values are read
 * back by position, so the order of rememberedValue, changed and group calls must stay the same on
 * every pass.
 */
package valvovia

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.PopupLayout
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.d_2
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation.compose.DialogHost
import androidx.navigation.compose.DialogNavigator
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.catalog.presentationlayer.CatalogFiltersController
import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogFilterOptionsOrganism
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFiltersTemplate
import one.premier.shared.nav3router.Router
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavKey
import one.premier.ui.profile.help.handheld.impl.ui.navigation.`ComposableSingletons$HelpNavigationHostKt`
import one.premier.ui.profile.help.handheld.impl.ui.navigation.`HelpNavigationHostKt$HelpNavigationHostContent$lambda$11$lambda$10$$inlined$entryProvider$default$1`
import one.premier.ui.profile.help.handheld.impl.ui.navigation.`HelpNavigationHostKt$HelpNavigationHostContent$lambda$11$lambda$10$lambda$9$$inlined$entry$default$1`
import one.premier.ui.profile.help.handheld.impl.ui.navigation.`HelpNavigationHostKt$HelpNavigationHostContent$lambda$11$lambda$10$lambda$9$$inlined$entry$default$2`
import one.premier.ui.profile.help.handheld.impl.ui.navigation.`HelpNavigationHostKt$HelpNavigationHostContent$lambda$11$lambda$10$lambda$9$$inlined$entry$default$3`

/**
 * kind selects how target is cast and composed; a target of another type throws
 * ClassCastException. argument is read only by kind 4.
 * As a five-argument function (the captured and variant constructor): variant 0 is the catalog
 * filter's options panel, any other variant the help section's navigation host.
 */
class ComposeContentLambda(
    private val target: Any?,
    private val argument: Int,
    private val kind: Int,
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * Fixes argument at 0 and stores variant in kind, so one field selects both the composable
     * branch and the five-argument branch.
     */
    constructor(captured: Any?, variant: Int) : this(captured, 0, variant)

    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    fun invoke() {
        // Each kind casts target to its own type; for kind 4 a null b composes nothing.
        when (kind) {
            0 -> DialogHost(target as DialogNavigator)
            1 -> (target as ContentHolder).Content()
            2 -> LookaheadScope(target as @Composable LookaheadScope.() -> Unit)
            3 -> (target as Measurer).createDesignElements()
            // Here the argument is the carousel item index.
            4 -> (target as d_2).b?.invoke(argument)
            5 -> (target as PopupLayout).Content()
            else -> SharedTransitionScope(target as @Composable SharedTransitionScope.(Modifier) -> Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val captured = target
        val variant = kind
        when (variant) {
            0 -> {
                val template = captured as CatalogFiltersTemplate
                val filter = p1 as Filter
                val onFilterOptionClicked = p2 as Function1<Any?, Unit>
                val onAccept = p3 as Function0<Unit>
                val composer = p4 as Composer
                val changed = p5 as Int
                // This trace start and the end at the bottom are both guarded by
                // isTraceInProgress, so they pair up while tracing stays on.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1587597807, changed, -1,
                        "one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFiltersTemplate.Content.<anonymous>.<anonymous> (CatalogFiltersTemplate.kt:158)"
                    )
                }
                // The two branches open replace groups with different keys, so flipping isPlots
                // discards the other branch's content instead of reusing its slots.
                if (filter.isPlots) {
                    composer.startReplaceGroup(-53486310)
                    val modifier = Modifier.width(Dp(656f)).height(Dp(340f))
                    val flow: Flow<List<Option>> = template.controller.searchFlow(filter.displayName)
                    val controller = template.controller
                    // The onSearch reference is kept across recompositions and rebuilt only on
                    // first composition or when the controller instance changes, so search calls
                    // the current controller.
                    val controllerChanged = composer.changedInstance(controller)
                    var onSearch = composer.rememberedValue()
                    if (controllerChanged || onSearch == Composer.Empty) {
                        val reference = IndexedFunctionReference(
                            1, controller, CatalogFiltersController::class.java, "onSearch",
                            "onSearch(Ljava/lang/String;)V", 0, 20
                        )
                        composer.updateRememberedValue(reference)
                        onSearch = reference
                    }
                    // Remaps flag groups for the organism call: bits 0x70 and 0x380 of changed
                    // move up nine places to 0xE000 and 0x70000, bits 0xE move up three into 0x70,
                    // and 6 is always set. Example: changed 6 gives shifted 0xC00, which keeps
                    // nothing under the high masks, and the result is 0x30 or 6, that is 0x36.
                    val shifted = changed shl 9
                    CatalogFilterOptionsOrganism(
                        modifier, filter, flow, (onSearch as KFunction<*>) as Function1<String, Unit>,
                        onFilterOptionClicked, onAccept, composer,
                        (0xe000 and shifted) or (((changed shl 3) and 0x70) or 6) or (shifted and 0x70000), 0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-52895822)
                    // Only bits 0x7e of changed pass on, dropping bit 0 and everything from 0x80
                    // up; changed 0x1ff becomes 0x7e.
                    template.FilterOptionsContent(filter, onFilterOptionClicked, composer, changed and 0x7e)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                val onExit = captured as Function0<Unit>
                val navBackStack = p1 as NavBackStack<*>
                val onBack = p2 as Function0<Unit>
                p3 as Router
                val composer = p4 as Composer
                val changed = p5 as Int
                // Bits 6 describe navBackStack. When changed leaves them empty, the composer is
                // asked, using changed() if bit 8 is clear and changedInstance() if it is set, and
                // a change adds 4 while no change adds 2. Example: changed 0 with a new stack
                // gives dirty 4.
                var dirty = if ((changed and 6) == 0) {
                    (if (if ((changed and 8) == 0) composer.changed(navBackStack) else composer.changedInstance(navBackStack)) 4 else 2) or changed
                } else {
                    changed
                }
                // The same applies to onBack in bits 0x30: 32 when its instance changed and 16
                // when not, while caller-supplied bits there are kept.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
                }
                // The first argument is false only when dirty masked with 0x413 equals 1042
                // (0x412), that is bit 0 clear with bits 0x2, 0x10 and 0x400 set; only then may
                // the composer skip the body.
                if (composer.shouldExecute((dirty and 0x413) != 1042, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1074662254, dirty, -1,
                            "one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavigationHostContent.<anonymous>.<anonymous> (HelpNavigationHost.kt:60)"
                        )
                    }
                    // Keeps the navBackStack bits, which are also forwarded to NavDisplay in its
                    // flags.
                    val stackDirty = dirty and 0xe
                    // The back action is rebuilt when onBack's bits read 32, when the stack bits
                    // read 4 or bit 8 is set and the instance changed, or when onExit changed.
                    // Because the infix or does not short-circuit, onExit is compared on every
                    // pass.
                    val backInvalid = ((dirty and 0x70) == 32) or
                        ((stackDirty == 4 || ((dirty and 8) != 0 && composer.changedInstance(navBackStack))) or
                            composer.changed(onExit))
                    // The three remembered values here are read in a fixed order: the back action,
                    // then the enter transition spec, then the pop transition spec.
                    var onBackAction = composer.rememberedValue()
                    if (backInvalid || onBackAction == Composer.Empty) {
                        onBackAction = NavigationBackAction(navBackStack, onExit, onBack)
                        composer.updateRememberedValue(onBackAction)
                    }
                    val decorators = listOf(
                        rememberSaveableStateHolderNavEntryDecorator(null, composer, 0, 1),
                        rememberViewModelStoreNavEntryDecorator(null, null, composer, 0, 3),
                    )
                    // Both transition specs are created once on first composition and never
                    // replaced afterwards.
                    var transitionSpec = composer.rememberedValue()
                    if (transitionSpec == Composer.Empty) {
                        transitionSpec = IndexedFunction1(8)
                        composer.updateRememberedValue(transitionSpec)
                    }
                    var popTransitionSpec = composer.rememberedValue()
                    if (popTransitionSpec == Composer.Empty) {
                        popTransitionSpec = IndexedFunction1(9)
                        composer.updateRememberedValue(popTransitionSpec)
                    }
                    // The replace group wraps the building of the entry provider, which registers
                    // entries for Menu, About and DesignSystem.
                    composer.startReplaceGroup(1958298676)
                    val scope = EntryProviderScope(
                        `HelpNavigationHostKt$HelpNavigationHostContent$lambda$11$lambda$10$$inlined$entryProvider$default$1`.INSTANCE
                    )
                    // Only the Menu entry captures onExit, through a remembered composable lambda;
                    // About and DesignSystem reuse shared singleton lambdas.
                    val menuContent: ComposableLambda = rememberComposableLambda(
                        114483332, true, IndexedComposableLambda(onExit, 0), composer, 54
                    )
                    scope.addEntryProvider(
                        HelpNavKey.Menu::class,
                        `HelpNavigationHostKt$HelpNavigationHostContent$lambda$11$lambda$10$lambda$9$$inlined$entry$default$1`.INSTANCE,
                        emptyMap(),
                        menuContent,
                    )
                    val singletons = `ComposableSingletons$HelpNavigationHostKt`.INSTANCE
                    val aboutContent: Function3<*, *, *, *> = singletons.`getLambda$_1889244461$impl_prodRelease`()
                    scope.addEntryProvider(
                        HelpNavKey.About::class,
                        `HelpNavigationHostKt$HelpNavigationHostContent$lambda$11$lambda$10$lambda$9$$inlined$entry$default$2`.INSTANCE,
                        emptyMap(),
                        aboutContent,
                    )
                    val designSystemContent: Function3<*, *, *, *> = singletons.`getLambda$_1455322710$impl_prodRelease`()
                    scope.addEntryProvider(
                        HelpNavKey.DesignSystem::class,
                        `HelpNavigationHostKt$HelpNavigationHostContent$lambda$11$lambda$10$lambda$9$$inlined$entry$default$3`.INSTANCE,
                        emptyMap(),
                        designSystemContent,
                    )
                    // build() turns the registered entries into the provider that NavDisplay uses
                    // to render the keys on the back stack.
                    val entryProvider = scope.build()
                    composer.endReplaceGroup()
                    // NavDisplay gets the back stack, the remembered back action, the state-holder
                    // and view-model decorators, both transition specs and the entry provider. Its
                    // flags carry the stack's dirty bits plus the fixed 0x6c00000 and NavBackStack
                    // stability bits.
                    NavDisplay(
                        navBackStack, null, null, onBackAction as Function0<Unit>, decorators, null, null,
                        transitionSpec as Function1<Any?, Any?>, popTransitionSpec as Function1<Any?, Any?>,
                        null, entryProvider, composer,
                        0x6c00000 or NavBackStack.`$stable` or stackDirty, 0, 614
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the body is skipped, the composer keeps the previous output of this
                    // group untouched.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
