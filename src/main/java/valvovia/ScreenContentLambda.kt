/*
 * Renders one of two Compose screens from a single Function3 whose variant field chooses the
 * branch in invoke. The two constructors fill the same five untyped slots with different objects,
 * and invoke casts them back to the types its variant's constructor stored. Variant 0 checks
 * whether recomposition may be skipped, then draws a lazy vertical grid plus the click-render
 * handler; variant 1 always runs, collects the catalog filters state, builds a collapsing toolbar
 * scaffold state from it and draws the scaffold with two remembered composable slots. Every value
 * handed to children is held in composer memory and rebuilt only when its inputs change.
 */
package valvovia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3
import one.premier.features.catalog.presentationlayer.CatalogFiltersState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickRender
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Composable content lambda shared by two screens.
 * The [variant] flag: 0 = vertical grid of UniversalGallerySuccess, 1 = collapsing toolbar scaffold of the catalog SuccessScreen.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed by the constructor: 0 for the gallery grid, 1 for the catalog scaffold; invoke sends
     * any value other than 0 to the catalog branch.
     */
    @JvmField val variant: Int
    /**
     * Plain float read as dp: variant 0 wraps it in Dp for grid padding and uses it as a remember
     * key, variant 1 forwards it to ContentSlotLambda.
     */
    @JvmField val horizontalPadding: Float
    /**
     * Bottom inset in dp: the grid's bottom content padding in variant 0, forwarded to
     * ContentSlotLambda in variant 1.
     */
    @JvmField val bottomPadding: Float
    /**
     * Variant 0 reads isTablet from it to pick the column count; variant 1 uses it as a remember
     * key and passes it to LaunchedMainEffect.
     */
    @JvmField val deviceScreenConfiguration: DeviceScreenConfiguration

    // variant 0: LazyGridState, ShowcasesController, ShowcasesState, UniversalGalleryController, ShowcasesClickRenderState
    // variant 1: CatalogFiltersController, WatchAllCatalogState, String, CatalogFiltersTemplate, Function2
    @JvmField val gridStateOrFiltersController: Any?
    @JvmField val showcasesControllerOrCatalogState: Any?
    @JvmField val showcasesStateOrTitle: Any?
    @JvmField val galleryControllerOrTemplate: Any?
    @JvmField val clickRenderStateOrContent: Any?

    constructor(
        pointerHorizontalPadding: Float,
        pointerBottomPadding: Float,
        deviceScreenConfiguration: DeviceScreenConfiguration,
        lazyGridState: androidx.compose.foundation.lazy.grid.LazyGridState,
        showcasesController: one.premier.features.showcases.core.presentationlayer.ShowcasesController,
        showcasesState: one.premier.features.showcases.core.presentationlayer.ShowcasesState,
        universalGalleryController: one.premier.video.presentationlayer.videos.UniversalGalleryController,
        showcasesClickRenderState: one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickRenderState,
    ) {
        // Slot order here must match the casts in the variant 0 branch of invoke; swapping two
        // assignments would fail only at runtime with ClassCastException.
        variant = 0
        horizontalPadding = pointerHorizontalPadding
        bottomPadding = pointerBottomPadding
        this.deviceScreenConfiguration = deviceScreenConfiguration
        gridStateOrFiltersController = lazyGridState
        showcasesControllerOrCatalogState = showcasesController
        showcasesStateOrTitle = showcasesState
        galleryControllerOrTemplate = universalGalleryController
        clickRenderStateOrContent = showcasesClickRenderState
    }

    /**
     * The catalog constructor fills the same slots with catalog objects; the casts in the else
     * branch of invoke depend on this order.
     */
    constructor(
        catalogFiltersController: one.premier.features.catalog.presentationlayer.CatalogFiltersController,
        deviceScreenConfiguration: DeviceScreenConfiguration,
        watchAllCatalogState: one.premier.features.catalog.presentationlayer.WatchAllCatalogState,
        catalogTitle: String,
        horizontalPadding: Float,
        navBarContentPaddingBottom: Float,
        catalogFiltersTemplate: one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFiltersTemplate,
        scaffoldStateEffectFunction: kotlin.jvm.functions.Function2<*, *, *>,
    ) {
        // Setting variant to 1 routes invoke to the else branch.
        variant = 1
        gridStateOrFiltersController = catalogFiltersController
        this.deviceScreenConfiguration = deviceScreenConfiguration
        showcasesControllerOrCatalogState = watchAllCatalogState
        showcasesStateOrTitle = catalogTitle
        this.horizontalPadding = horizontalPadding
        bottomPadding = navBarContentPaddingBottom
        galleryControllerOrTemplate = catalogFiltersTemplate
        clickRenderStateOrContent = scaffoldStateEffectFunction
    }

    /**
     * p1 is ignored; p2 must be the Composer and p3 an Int of change flags, and any other type
     * throws ClassCastException at the casts below.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val lazyGridState = gridStateOrFiltersController as androidx.compose.foundation.lazy.grid.LazyGridState
                val showcasesController = showcasesControllerOrCatalogState as one.premier.features.showcases.core.presentationlayer.ShowcasesController
                val showcasesState = showcasesStateOrTitle as one.premier.features.showcases.core.presentationlayer.ShowcasesState
                val universalGalleryController = galleryControllerOrTemplate as one.premier.video.presentationlayer.videos.UniversalGalleryController
                val showcasesClickRenderState = clickRenderStateOrContent as one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickRenderState
                val composer = p2 as androidx.compose.runtime.Composer
                val flags = p3 as Int
                // The body runs unless the masked flags equal exactly 16: flags 16 gives 16 and 17
                // = 16 and skips, while flags 17 or 0 run the body.
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        // Trace events are emitted only while a trace is recording; the matching
                        // end is at the close of this block.
                        androidx.compose.runtime.traceEventStart(308127373, flags, -1, "one.premier.handheld.presentationlayer.compose.universalgallery.UniversalGalleryPage.UniversalGallerySuccess.<anonymous> (UniversalGalleryPage.kt:206)")
                    }
                    val modifier = Modifier.fillMaxWidth().testTag("universal_gallery_vertical_grid_tag")
                    // Horizontal padding goes on both sides, with none at the top; for example
                    // horizontalPadding 16 and bottomPadding 80 give 16 dp start and end and 80 dp
                    // bottom.
                    val paddingValues = androidx.compose.foundation.layout.PaddingValues(start = Dp(horizontalPadding), top = 0.dp, end = Dp(horizontalPadding), bottom = Dp(bottomPadding))
                    val isTablet = deviceScreenConfiguration.isTablet()
                    // Two columns on tablets, one otherwise
                    val fixed = androidx.compose.foundation.lazy.grid.GridCells.Fixed(if (isTablet) 2 else 1)
                    val spacedBy = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)
                    // changed compares by equality and changedInstance by identity; any true
                    // result forces the grid content builder to be rebuilt.
                    var invalid = composer.changed(showcasesController)
                    invalid = invalid or composer.changed(showcasesState)
                    invalid = invalid or composer.changed(horizontalPadding)
                    invalid = invalid or composer.changedInstance(universalGalleryController)
                    invalid = invalid or composer.changed(showcasesClickRenderState)
                    var rememberedValue = composer.rememberedValue()
                    // Composer.Empty means nothing is stored yet, so the first composition always
                    // builds the value even if no input changed.
                    if (invalid || rememberedValue == androidx.compose.runtime.Composer.Companion.Empty) {
                        // The stored object is later cast to Function1<LazyGridScope, Unit> and
                        // serves as the grid's item content.
                        rememberedValue = ComposeScopeBuilder(showcasesController, showcasesState, horizontalPadding, showcasesClickRenderState, universalGalleryController, 2)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The grid uses the column count chosen above, the state from the constructor,
                    // the padding values and 12 dp item spacing.
                    androidx.compose.foundation.lazy.grid.LazyVerticalGrid(fixed, modifier, lazyGridState, paddingValues, false, null, spacedBy, null, false, null, rememberedValue as kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.grid.LazyGridScope, kotlin.Unit>, composer, 1572912, 0, 944)
                    val viewProgressCardController = showcasesController.getViewProgressCardsController()
                    val changed = composer.changed(viewProgressCardController)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changed || rememberedValue2 == androidx.compose.runtime.Composer.Companion.Empty) {
                        // A bound reference is a new object each time it is created, so storing it
                        // keeps the same function across recompositions until the controller
                        // changes.
                        rememberedValue2 = viewProgressCardController::hideContinueWatchingItem
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    // ShowcasesClickRender gets the click state together with the stored
                    // hide-continue-watching callback.
                    ShowcasesClickRender(showcasesClickRenderState, rememberedValue2 as kotlin.jvm.functions.Function2<*, *, *>, composer, 0)
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // When skipped, the composer jumps past this group and the previous output is
                    // kept; Unit is returned either way.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val catalogFiltersController = gridStateOrFiltersController as one.premier.features.catalog.presentationlayer.CatalogFiltersController
                val watchAllCatalogState = showcasesControllerOrCatalogState as one.premier.features.catalog.presentationlayer.WatchAllCatalogState
                val catalogTitle = showcasesStateOrTitle as String
                val catalogFiltersTemplate = galleryControllerOrTemplate as one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFiltersTemplate
                val scaffoldStateEffectFunction = clickRenderStateOrContent as kotlin.jvm.functions.Function2<*, *, *>
                val composer = p2 as androidx.compose.runtime.Composer
                val flags = p3 as Int
                // This branch has no skip check, so it runs on every call.
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(-766686670, flags, -1, "one.premier.handheld.presentationlayer.compose.pages.catalog.SuccessScreen.<anonymous> (WatchAllCatalogResultsPage.kt:206)")
                }
                // Reading value from the state collected from the filters store ties this
                // composition to every new filters state.
                val collectAsStateWithLifecycle = androidx.lifecycle.compose.collectAsStateWithLifecycle(catalogFiltersController.getStore().state(), null, null, null, composer, 0, 7)
                // A new toolbar state is created whenever the filters state changes
                val changed = composer.changed(collectAsStateWithLifecycle.value as CatalogFiltersState)
                var rememberedValue = composer.rememberedValue()
                if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.Empty) {
                    rememberedValue = me.onebone.toolbar.CollapsingToolbarState()
                    composer.updateRememberedValue(rememberedValue)
                }
                // The scaffold state wraps the toolbar state stored above, so a new filters state
                // also yields a new toolbar state inside it.
                val rememberCollapsingToolbarScaffoldState = me.onebone.toolbar.rememberCollapsingToolbarScaffoldState(rememberedValue as me.onebone.toolbar.CollapsingToolbarState, composer, 0, 0)
                // The effect is rebuilt when the device configuration instance or the scaffold
                // state changes, so it always refers to the current scaffold state.
                var invalid = composer.changedInstance(deviceScreenConfiguration)
                invalid = invalid or composer.changed(rememberCollapsingToolbarScaffoldState)
                var rememberedValue2 = composer.rememberedValue()
                if (invalid || rememberedValue2 == androidx.compose.runtime.Composer.Companion.Empty) {
                    rememberedValue2 = ScaffoldStateEffect(deviceScreenConfiguration, rememberCollapsingToolbarScaffoldState, null)
                    composer.updateRememberedValue(rememberedValue2)
                }
                // The stored ScaffoldStateEffect runs through LaunchedMainEffect together with
                // deviceScreenConfiguration.
                one.premier.base.compose.runtime.effect.LaunchedMainEffect(deviceScreenConfiguration, rememberedValue2 as kotlin.jvm.functions.Function2<*, *, *>, composer, DeviceScreenConfiguration.`$stable`)
                val modifierFillMaxSize = Modifier.fillMaxSize()
                val enterAlwaysCollapsed = me.onebone.toolbar.ScrollStrategy.EnterAlwaysCollapsed
                // Both slot lambdas are stored under fixed keys, so recomposition reuses them and
                // tracks the captured values instead of allocating new ones.
                val composableLambda = androidx.compose.runtime.internal.rememberComposableLambda(1173174348, true, ContentSlotLambda(watchAllCatalogState, catalogTitle, horizontalPadding, bottomPadding, catalogFiltersTemplate), composer, 54)
                // The second slot wraps the function from the constructor in ComposeSwitchFunction
                // with 9 as its last argument.
                val composableLambda2 = androidx.compose.runtime.internal.rememberComposableLambda(-704270473, true, ComposeSwitchFunction(scaffoldStateEffectFunction, 9), composer, 54)
                // The scaffold fills its parent, uses the EnterAlwaysCollapsed scroll strategy and
                // takes the two stored lambdas as its slots.
                me.onebone.toolbar.CollapsingToolbarScaffold(modifierFillMaxSize, rememberCollapsingToolbarScaffoldState, enterAlwaysCollapsed, false, null, composableLambda as kotlin.jvm.functions.Function3<*, *, *>, composableLambda2 as kotlin.jvm.functions.Function3<*, *, *>, composer, 1769862, 24)
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
                // Unit is returned after the trace closes, matching the variant 0 branch.
                return Unit
            }
        }
    }
}
