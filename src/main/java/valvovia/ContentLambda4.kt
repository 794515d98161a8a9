/*
 * Holds two captured values and sends each call to one of several helpers chosen by an integer
 * kind, so one class serves as many small closures. As a two-argument function it casts the two
 * captured values and the two call arguments to the types that kind expects. It then runs the
 * matching helper: splash start-up result handling, promo and cardgroup section load callbacks,
 * grid slot calculation, lazy layout measuring, or composable content for fragments, pages and
 * lazy items. Page content nests a second instance of kind 2 inside itself. Helpers that receive a
 * Composer share one skip-or-execute pattern and wrap their work in trace events.
 */
package valvovia

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.SkippableItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.fastJoinToString
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdateScreenType
import gpm.tnt_premier.handheld.presentationlayer.models.SplashViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.toAppUpdateCheckConfig
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.Promogroup
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import kotlinx.collections.immutable.toImmutableList
import one.premier.base.composekit.presentationlayer.AbstractComposeFragment
import one.premier.base.composekit.presentationlayer.AbstractPage
import one.premier.base.composekit.presentationlayer.LocalSnackbarBus
import one.premier.base.flux.Dispatcher
import one.premier.composeatomic.theme.PremierTheme
import one.premier.feature.app.update.entity.AppUpdateCheckResult
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.actions.CardgroupSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.PromoSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupController
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import one.premier.ui_core.snackbar.SnackbarHostState
import java.util.UUID

// Two-argument function whose work is chosen by [kind]: composable content, lazy layout measuring and section load callbacks.
// As AnimatedVisibility content (the index and data constructor), it runs the content of an image atom.
class ContentLambda4(
    val kind: Int,
    val p1: Any?,
    val p2: Any?
) : Function2<Any?, Any?, Any?>, Function3<AnimatedVisibilityScope, Composer, Int, Any?> {

    /**
     * Stores the content function as p1 and leaves p2 null, which the three-argument invoke never
     * reads.
     */
    constructor(index: Int, data: Function2<*, *, *>) : this(index, data, null)

    /**
     * Only p1 is used here, cast to a two-argument function and passed with the composer to
     * ComposeNodeHelper.invokeContent; the scope argument is ignored. Kind 0 and every other kind
     * differ only in trace key and label, and traceEventEnd is called only when invokeContent
     * returns true.
     */
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, int: Int) { val data = p1 as Function2<*, *, *>; when(kind){
        0->   {
            if (isTraceInProgress()) { traceEventStart(-1767917305, int, -1, "one.premier.composeatomic.atomicdesign.atoms.images.AtomImage.<anonymous>.<anonymous> (ImageAtom.kt:79)") }
            if(ComposeNodeHelper.invokeContent(composer, 0, data)) { traceEventEnd() }
        }
        else->  {
            if (isTraceInProgress()) { traceEventStart(1738315262, int, -1, "one.premier.composeatomic.atomicdesign.atoms.images.AtomImage.<anonymous>.<anonymous> (ImageAtom.kt:155)") }
            if(ComposeNodeHelper.invokeContent(composer, 0, data)) { traceEventEnd() }
        }
    } }

    /**
     * p1 and p2 are the values captured at construction, while arg1 and arg2 come from the caller.
     * Each branch casts all four to what its helper expects, so a mismatched kind or argument type
     * fails with ClassCastException. Kinds 0 to 8 are mapped explicitly, and any other kind falls
     * to the splash handler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any = when (kind) {
        // Promo section load callback: arg1 is the loaded section and arg2 the error, and either
        // may be null.
        8 -> lambdaLoadPromoData(
            controller = p1 as PromoSectionController,
            info = p2 as GallerySectionInfo,
            gallerySection = arg1 as GallerySection?,
            thr = arg2 as Throwable?
        )

        // Cardgroup load callback with the same section-then-error argument order as kind 8.
        3 -> lambdaLoadCardgroupData(
            controller = p1 as CardgroupController,
            info = p2 as GallerySectionInfo,
            section = arg1 as GallerySection?,
            thr = arg2 as Throwable?
        )

        // Returns the LazyGridSlots for a vertical grid from the cells spec and arrangement
        // captured in p1 and p2.
        4 -> invoke(
            cells = p1 as GridCells,
            horizontalArrangement = p2 as Arrangement.Horizontal,
            density = arg1 as Density,
            constraints = arg2 as Constraints
        )

        // Composes one lazy layout item; the Composer and changed flags arrive as the call
        // arguments.
        5 -> createContentLambda(
            factory = p1 as LazyLayoutItemContentFactory,
            entry = p2 as CachedItemEntry,
            composer = arg1 as Composer,
            changed = arg2 as Int
        )

        // Runs the captured three-argument composable with the captured value.
        7 -> providedValueSaveableStateHolder(
            composable = p1 as Function3<Any?, Composer, Int, Any?>,
            value = p2,
            composer = arg1 as Composer,
            changed = arg2 as Int
        )

        // Kind 1 builds a page's root node and is the only place in this class that creates a kind
        // 2 instance, which then renders the page content.
        1 -> invoke(
            page = p1 as AbstractPage,
            snackbarHostState = p2 as SnackbarHostState,
            composer = arg1 as Composer,
            changed = arg2 as Int
        )

        // Kind 0 hosts a fragment's Content with its saved state bundle, which may be null.
        0 -> invoke(
            fragment = p1 as AbstractComposeFragment,
            savedInstanceState = p2 as Bundle?,
            composer = arg1 as Composer,
            changed = arg2 as Int
        )

        2 -> invoke(
            page = p1 as AbstractPage,
            screenConfiguration = p2 as DeviceScreenConfiguration,
            composer = arg1 as Composer,
            changed = arg2 as Int
        )

        // Measures a lazy layout with the captured factory and policy in the scope passed at
        // measure time.
        6 -> measureLazyLayout(
            factory = p1 as LazyLayoutItemContentFactory,
            measurePolicy = p2 as LazyLayoutMeasurePolicy,
            scope = arg1 as SubcomposeMeasureScope,
            constraints = arg2 as Constraints
        )

        else -> handleSplID(
            viewModel = p1 as SplashViewModel,
            appConfig = p2 as AppConfig,
            juryRes = arg1 as Boolean?,
            thr = arg2 as Throwable?
        )
    }

    /**
     * These helpers are reached only through the two-argument invoke; each takes the captured
     * values first and the call arguments after.
     */
    companion object {
        /**
         * Sets the splash view model's result state from the outcome of a start-up step: an error
         * yields Fail, and otherwise the app either completes with Success or shows an update
         * screen.
         */
        private fun handleSplID(
            viewModel: SplashViewModel,
            appConfig: AppConfig,
            juryRes: Boolean?,
            thr: Throwable?
        ) {
            // A null error means the step passed; any non-null error skips the update check
            // entirely and stores Fail(thr).
            if (thr == null) {
                val resultState = viewModel.resultState
                // A null flag value is not equal to true, so only an explicit true skips the
                // update check and goes straight to Success.
                if (viewModel.carAdaptationFlag.value.value() == true) {
                    resultState.value = Success(Unit)
                } else {
                    // checkUpdate is called synchronously with the app config converted to an
                    // update-check config, and its result decides the next step.
                    val checkResult = viewModel.appUpdateFeature.value.checkUpdate(
                        appConfig.toAppUpdateCheckConfig()
                    )
                    // For forced and soft updates resultState is left untouched and the update
                    // screen is shown instead; any other result completes with Success.
                    when (checkResult) {
                        is AppUpdateCheckResult.ForceUpdate -> viewModel.showUpdateScreen(
                            checkResult.payload,
                            AppUpdateScreenType.FORCE_UPDATE
                        )

                        is AppUpdateCheckResult.SoftUpdate -> viewModel.showUpdateScreen(
                            checkResult.payload,
                            AppUpdateScreenType.SOFT_UPDATE
                        )

                        else -> resultState.value = Success(Unit)
                    }
                }
            } else viewModel.resultState.value = Fail(thr)
        }

        /**
         * Decides whether a promo section stays on the showcase. The section is marked active
         * whenever a section arrived or no error occurred, and it is deleted only when there is no
         * section and there is an error.
         */
        private fun lambdaLoadPromoData(
            controller: PromoSectionController,
            info: GallerySectionInfo,
            gallerySection: GallerySection?,
            thr: Throwable?
        ) {
            // A section that comes with an error still counts as loaded, and a null section with
            // no error marks the shelf active without giving it items.
            if (gallerySection != null || thr == null) {
                controller.dispatcher.handle(PromoSectionAction.UpdateSectionActive(info, true))
                // A null section, or one of any type other than Promogroup, yields an empty list.
                val list: List<ResultsItemPromo> = (gallerySection as? Promogroup)?.list ?: emptyList()
                // handleLoadSuccess runs only for a non-empty list, so an empty promo group is
                // marked active without being given items.
                if (list.isNotEmpty()) {
                    controller.handleLoadSuccess(list)
                }
            } else {
                // Deletion is dispatched before any metrics are sent, and it happens for every
                // error, whether or not the error is a graceful-degradation candidate.
                controller.dispatcher.handle(ShowcasesAction.DeleteSection(info))
                // Only errors that qualify as graceful-degradation candidates are reported, with a
                // message that names the section title.
                if (thr.isGracefulDegradationCandidate()) {
                    controller.businessMetricsFeature.sendBusinessMetrics(
                        GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                            thr,
                            "Ошибка загрузки полки ${info.title}"
                        )
                    )
                }
            }
        }

        /**
         * Handles a cardgroup section load in three steps: it reports qualifying errors, hands the
         * raw result to the controller, and then builds the item list when the section is a
         * Cardgroup.
         */
        private fun lambdaLoadCardgroupData(
            controller: CardgroupController,
            info: GallerySectionInfo,
            section: GallerySection?,
            thr: Throwable?
        ) {
            // Metrics are sent before the result is dispatched; a null error, or one that is not a
            // graceful-degradation candidate, sends nothing.
            if (thr != null && thr.isGracefulDegradationCandidate()) {
                controller.businessMetrics.value.sendBusinessMetrics(
                    GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                        thr,
                        "Ошибка получения данных для ${info.title}"
                    )
                )
            }
            // Called for every outcome, including errors and null sections, so the controller sees
            // each load result.
            controller.dispatchLoadedSection(info, section, thr)
            // Runs even after an error, but returns at once unless the section is a Cardgroup.
            handleLoadSuccess(controller, info, section)
        }

        /**
         * Turns a Cardgroup into showcase items, optionally followed by a watch-all button, and
         * dispatches the items first and then the section title.
         */
        private fun handleLoadSuccess(
            controller: CardgroupController,
            info: GallerySectionInfo,
            section: GallerySection?
        ) {
            // A null section, or one of another type, stops here, so no items or title are
            // dispatched.
            val cardgroup = section as? Cardgroup ?: return
            // Each item's key is its object id, or a fresh random UUID when the object or its id
            // is missing, so such items get a new key on every load.
            val dataResult = cardgroup.list
                .map { item: ResultsItemCardgroup ->
                    ShowcaseItem.ShowcaseCardItem(
                        item.objectApi?.id ?: UUID.randomUUID(),
                        item
                    )
                }
                .toMutableList<ShowcaseItem>()

            // External sections take the collection name from the loaded group as title and fall
            // back to the section's own title when that name is null or empty; other sections
            // always use their own title.
            val isExternalSection = info.isExternalName
            val title = if (isExternalSection) {
                val collectionName = cardgroup.collectionName
                if (collectionName.isNullOrEmpty()) info.title else collectionName
            } else {
                info.title
            }
            // Only an explicit true adds the button, and null or false leaves card items only. The
            // button carries a copy of info with the resolved title, plus the collection slug.
            if (cardgroup.hasNext == true) {
                dataResult += ShowcaseItem.ShowcaseWatchAllButtonItem(
                    info.copy(title = title),
                    cardgroup.collectionSlug
                )
            }

            val dispatcher: Dispatcher = controller.dispatcher
            // The third argument is a signature of the list: each item's key and position are
            // joined by a comma, and items are separated by semicolons. For example, cards keyed a
            // and b followed by a button keyed c give "a,0;b,1;c,2".
            dispatcher.handle(
                CardgroupSectionAction.UpdateSectionItems(
                    info,
                    Success(dataResult.toImmutableList()),
                    dataResult
                        .mapIndexed { index, item -> "${item.key},$index" }
                        .fastJoinToString(";")
                )
            )
            // The title update is dispatched after the items, as a separate action carrying the
            // same resolved title.
            controller.dispatcher.handle(CardgroupSectionAction.UpdateTitle(info, title))
        }

        /**
         * Computes column widths and x positions for a vertical grid across the full maximum
         * width.
         */
        private fun invoke(
            cells: GridCells,
            horizontalArrangement: Arrangement.Horizontal,
            density: Density,
            constraints: Constraints
        ): LazyGridSlots {
            // An unbounded width cannot be split into cells, so measuring fails here with
            // IllegalArgumentException.
            if (constraints.maxWidth == Int.MAX_VALUE) {
                throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
            }
            val totalSize = constraints.maxWidth
            // The spacing is converted to pixels first so the cells spec can subtract the gaps
            // when sizing cells. For example, GridCells.Fixed(3) over 300 px with 8 px spacing
            // leaves 284 px, which yields 95, 95 and 94.
            val cellSizes = with(cells) {
                density.calculateCrossAxisCellSizes(
                    totalSize,
                    density.roundToPx(horizontalArrangement.spacing)
                )
            }.toIntArray()
            // arrange fills positions in place, one entry per cell, so it has the same length as
            // cellSizes.
            val positions = IntArray(cellSizes.size)
            // The direction is fixed to left-to-right, so positions are always measured from the
            // left edge. With 8 px spacing, the sizes above give positions 0, 103 and 206.
            with(horizontalArrangement) {
                density.arrange(
                    totalSize,
                    cellSizes,
                    LayoutDirection.Ltr,
                    positions
                )
            }
            return LazyGridSlots(cellSizes, positions)
        }

        /**
         * Wraps the item content factory and the subcompose scope in a LazyLayoutMeasureScopeImpl
         * and runs the policy's measure on it with the given constraints.
         */
        private fun measureLazyLayout(
            factory: LazyLayoutItemContentFactory,
            measurePolicy: LazyLayoutMeasurePolicy,
            scope: SubcomposeMeasureScope,
            constraints: Constraints
        ): MeasureResult = with(measurePolicy) {
            LazyLayoutMeasureScopeImpl(factory, scope).measure(constraints)
        }

        /**
         * Composes the fragment's Content inside a restartable group, passing the saved state
         * through unchanged.
         */
        private fun invoke(
            fragment: AbstractComposeFragment,
            savedInstanceState: Bundle?,
            composer: Composer,
            changed: Int
        ) {
            // composer.shouldExecute runs the body when the low two bits of changed differ from 2,
            // or when the composer cannot skip; otherwise skipToGroupEnd keeps the earlier output.
            // For example, changed 0 always runs, while changed 2 runs only if the composer is not
            // skipping.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(
                    -539716648,
                    changed,
                    -1,
                    "one.premier.base.composekit.presentationlayer.AbstractComposeFragment.onCreateView.<anonymous>.<anonymous> (AbstractComposeFragment.kt:29)"
                )
                fragment.Content(savedInstanceState, composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        }

        /**
         * Emits the page's root layout node, a box filled with the page background, and provides
         * the snackbar bus and screen configuration to the page content. It optionally adds a
         * snackbar host inside the same node.
         */
        @Suppress("UNCHECKED_CAST")
        private fun invoke(
            page: AbstractPage,
            snackbarHostState: SnackbarHostState,
            composer: Composer,
            changed: Int
        ) {
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(
                    1445855680,
                    changed,
                    -1,
                    "one.premier.base.composekit.presentationlayer.AbstractPage.Create.<anonymous> (AbstractPage.kt:64)"
                )
                // Remembered before the node is emitted, so the same configuration is both
                // provided as a local and captured by the nested kind 2 lambda.
                val screenConfiguration = rememberScreenConfiguration(composer, 0)
                val backgroundColor: Color? = page.backgroundColor
                val bgColor: Color
                // A page without its own color uses the theme background. Each branch opens a
                // replace group with its own key, so a switch of branch is composed as new content
                // rather than reusing the other branch's groups.
                if (backgroundColor == null) {
                    composer.startReplaceGroup(-2102088569)
                    bgColor = PremierTheme.getColors(composer, PremierTheme.`$stable`).colorBg
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-2102089778)
                    composer.endReplaceGroup()
                    bgColor = backgroundColor
                }
                val modifier = Modifier.background(bgColor)
                // Top-start alignment without propagating minimum constraints, which matches a
                // plain Box with default settings.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // The key hash, locals and materialized modifier are gathered here and written
                // into the node once it is started.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(modifier)
                val constructor = ComposeUiNode.Constructor
                // A composer without an applier cannot emit nodes, so invalidApplier fails here
                // before any node is started.
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Writes through this updater apply to the node just started. The measure policy
                // and locals go through LayoutNodeUpdaters first, and the materialized modifier is
                // set afterwards.
                val nodeUpdater = Updater<ComposeUiNode>(composer)
                LayoutNodeUpdaters.setMeasurePolicyAndLocals(
                    ComposeUiNode.Companion,
                    nodeUpdater,
                    measurePolicy,
                    nodeUpdater,
                    currentCompositionLocalMap
                )
                nodeUpdater.set(
                    materializedModifier,
                    CompositeKeyHashUpdater.setCompositeKeyHash(
                        ComposeUiNode.Companion,
                        nodeUpdater,
                        compositeKeyHash,
                        nodeUpdater
                    )
                )
                // The snackbar bus and screen configuration are provided only to the nested
                // content. rememberComposableLambda wraps the kind 2 instance under a key equal to
                // the trace key that kind 2 reports.
                CompositionLocalProvider(
                    arrayOf<ProvidedValue<*>>(
                        LocalSnackbarBus provides page.snackbarBus.value,
                        LocalDeviceScreenConfiguration provides screenConfiguration
                    ),
                    rememberComposableLambda(
                        1490206522,
                        true,
                        ContentLambda4(2, page, screenConfiguration),
                        composer,
                        54
                    ) as Function2<Composer, Int, Unit>,
                    composer,
                    ProvidedValue.`$stable` or 0x30
                )
                // The snackbar host is emitted after the content inside the same box, so it is
                // placed over it. When snackbars are off, an empty replace group with another key
                // takes its place.
                if (page.canShowSnackbar) {
                    composer.startReplaceGroup(917903602)
                    page.AppSnackbarHost(snackbarHostState, composer, 6)
                } else composer.startReplaceGroup(914506312)
                // This single endReplaceGroup closes whichever replace group the branch above
                // opened.
                composer.endReplaceGroup()
                // endNode closes the node started by startReusableNode, after all of its children.
                composer.endNode()
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        }

        /**
         * Renders the page content with the screen configuration captured when kind 1 built the
         * nested lambda.
         */
        private fun invoke(
            page: AbstractPage,
            screenConfiguration: DeviceScreenConfiguration,
            composer: Composer,
            changed: Int
        ) {
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(
                    1490206522,
                    changed,
                    -1,
                    "one.premier.base.composekit.presentationlayer.AbstractPage.Create.<anonymous>.<anonymous>.<anonymous> (AbstractPage.kt:73)"
                )
                page.Content(screenConfiguration, composer, DeviceScreenConfiguration.`$stable`)
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        }

        /**
         * Forwards a captured value to a captured composable with changed flags of 0, under the
         * usual skip check.
         */
        private fun providedValueSaveableStateHolder(
            composable: Function3<Any?, Composer, Int, Any?>,
            value: Any?,
            composer: Composer,
            changed: Int
        ) {
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(
                    -412824043,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)"
                )
                composable.invoke(value, composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        }

        /**
         * Composes the lazy item that a cached entry points to. It first brings the entry's index
         * up to date with the current item provider, then attaches a disposable effect keyed by
         * the item key.
         */
        @Suppress("UNCHECKED_CAST")
        private fun createContentLambda(
            factory: LazyLayoutItemContentFactory,
            entry: CachedItemEntry,
            composer: Composer,
            changed: Int
        ) {
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(
                    818252804,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:85)"
                )
                // The provider is read at composition time, so index lookups use the current item
                // set.
                val itemProvider: LazyLayoutItemProvider = factory.itemProvider()
                var index = entry.index
                val key = entry.key
                // The cached index is stale when it no longer points at the same key
                if (index >= itemProvider.itemCount || itemProvider.getKey(index) != key) {
                    // getIndex returns -1 when the key is gone, and the entry then keeps its old
                    // index. For example, an entry cached at index 5 in a list that now has 4
                    // items is looked up by key, and if found at 2 it is updated to 2.
                    index = itemProvider.getIndex(key)
                    if (index != -1) {
                        entry.index = index
                    }
                }
                // With no index the item is not composed, but an empty replace group with a
                // different key keeps the group structure consistent.
                if (index != -1) {
                    composer.startReplaceGroup(-1664741271)
                    SkippableItem(itemProvider, factory.saveableStateHolder, index, entry.key, composer, 0)
                } else composer.startReplaceGroup(-1668376610)
                composer.endReplaceGroup()
                // The effect body is rebuilt only when the entry instance changes or nothing was
                // remembered yet, so recompositions with the same entry reuse it.
                val changedInstance = composer.changedInstance(entry)
                var effect: Any? = composer.rememberedValue()
                if (changedInstance || effect === Composer.Empty) {
                    effect = SwitchedFunction1(entry, 10)
                    composer.updateRememberedValue(effect)
                }
                // Keyed by the item key, so the effect is disposed and restarted when the key
                // changes, not when only the index moves.
                DisposableEffect(
                    key,
                    effect as DisposableEffectScope.() -> DisposableEffectResult,
                    composer,
                    0
                )
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        }
    }
}
