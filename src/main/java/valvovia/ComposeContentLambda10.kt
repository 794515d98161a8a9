/*
 * Builds one three-argument function object that backs fourteen different callbacks, picked by
 * kind. Most are composable bodies: a top app bar row, a player timebar thumbnail, catalog and
 * search error screens, a sport event card, image state slots, a tab-comb button, a keyboard key
 * and a player header overlay. The others fill a carousel mask path, measure a drag handle,
 * release an undelivered channel element and report a channel being opened. The constructor fixes
 * three captured values and the kind; invoke casts those values to the chosen branch's types and
 * reads p1..p3 as that branch's arguments. Composable branches take p2 as the Composer and p3 as
 * the changed-flags Int, and must keep the composer's group, remember and node calls in their
 * exact order.
 */
package valvovia

import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarKt
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.material3.DragHandleSizes
import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.material3.ripple
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.FlowExtKt
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageKt
import coil3.compose.SubcomposeAsyncImageScope
import com.vk.compose.test.tag.applier.TestTagModifierKt
import com.vk.recompose.logger.DataDiffHolder
import com.vk.recompose.logger.RecomposeLoggerConfig
import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2
import gpm.premier.component.presentationlayer.Fail
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.server.misc.GracefulDegradationUtilsKt
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.OnUndeliveredElementKt
import kotlinx.coroutines.selects.SelectInstance
import nsk.ads.sdk.library.adsmanagment.ads.parent.StringSemanticsBlock
import one.premier.composeatomic.mobile.widgets.error.TechnicalBreakOrganismKt
import one.premier.composeatomic.modifiers.ModifierExtKt
import one.premier.feature.sport.entity.SportEvent
import one.premier.features.catalog.presentationlayer.CatalogFiltersState
import one.premier.features.player.controls.BottomControlsKt
import one.premier.features.player.controls.`BottomControlsKt$TimebarPreviewContent$lambda$27$$inlined$RecomposeLogger$1`
import one.premier.features.player.controls.HeaderMuteButtonKt
import one.premier.features.player.controls.models.HeaderMuteViewModel
import one.premier.features.player.model.RenritecTimebarPreviewViewModel
import one.premier.features.player.ui.header.`HeaderPlayerContentKt$HeaderPlayerContent$lambda$28$lambda$27$$inlined$RecomposeLogger$1`
import one.premier.features.player.ui.header.`HeaderPlayerContentKt$HeaderPlayerContent$lambda$28$lambda$27$lambda$26$$inlined$RecomposeLogger$1`
import one.premier.features.player.ui.header.`HeaderPlayerContentKt$HeaderPlayerContent$lambda$28$lambda$27$lambda$26$$inlined$RecomposeLogger$2`
import one.premier.features.player.ui.header.`HeaderPlayerContentKt$HeaderPlayerContent$lambda$28$lambda$27$lambda$26$lambda$25$$inlined$RecomposeLogger$1`
import one.premier.features.player.ui.header.`HeaderPlayerContentKt$HeaderPlayerContent$lambda$28$lambda$27$lambda$26$lambda$25$$inlined$RecomposeLogger$2`
import one.premier.features.player.ui.renritec.RenritecPlayPauseButtonKt
import one.premier.handheld.presentationlayer.compose.molecules.catalog.ErrorMoleculeKt
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener
import one.premier.handheld.presentationlayer.compose.organisms.search.SearchResultOrganismKt
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage
import one.premier.handheld.presentationlayer.compose.pages.sportevents.SportEventTemplateKt
import one.premier.handheld.presentationlayer.compose.pages.sportevents.SportEventsPage
import one.premier.handheld.presentationlayer.compose.templates.SearchListener
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogResultsTemplate
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.divider.DividerKt
import one.premier.ui_mobile.atoms.divider.DividerProperties
import one.premier.ui_mobile.molecules.button.ButtonKt
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.tabcomb.TabCombProperties
import one.premier.ui_mobile.molecules.tabcomb.TabCombTokens
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardKt
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardProperties
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardLayout
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardLayoutKt
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseViewModel

/**
 * Shared [Function3] behind several composable contents and callbacks; [kind] selects the branch.
 */
class ComposeContentLambda10(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Composable body for kind 8 that shows the error of a failed paging refresh. first is the
     * paging items, second the search listener and third the error handler; p2 is the Composer, p3
     * the changed flags, and p1 is ignored. It returns Unit whether it draws or skips.
     */
    private fun searchRefreshErrorItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The items may be null, but the cast to LoadState.Error below then throws. The same
        // happens for any refresh state other than Error, so this body may only run while the
        // refresh has failed.
        val pagingItems = first as LazyPagingItems<*>?
        val listener = second as SearchListener
        // The error handler is passed only to the generic error branch; the graceful-degradation
        // branch does not use it.
        val errorHandler = third as IErrorHandler
        val composer = p2 as Composer
        val changed = p3 as Int
        // The composer may skip only when the masked flags equal 16 and the force bit is clear.
        // Example: changed = 16 gives 16 and 0x11 = 16, so the first argument is false and a skip
        // is allowed. changed = 17 sets bit 0, the mask yields 17, and the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Trace events open only while a system trace is recording, and traceEventEnd below
            // uses the same check, so start and end stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -808558187, changed, -1,
                    "one.premier.handheld.presentationlayer.compose.organisms.search.searchResultOrganism.<anonymous> (SearchResultOrganism.kt:91)"
                )
            }
            // A null paging list makes refresh null through the safe calls, so the failure
            // surfaces at the cast on the next line rather than here.
            val refresh = pagingItems?.loadState?.refresh
            val error = (refresh as LoadState.Error).error
            // Errors that qualify for graceful degradation get the full technical-break screen;
            // all others get the generic search error content. Each branch has its own
            // replace-group key, so when the error kind flips, the composer drops the old branch's
            // slots instead of reusing them.
            if (GracefulDegradationUtilsKt.isGracefulDegradationCandidate(error)) {
                composer.startReplaceGroup(-1580151664)
                val configuration = composer.consume(LocalDeviceScreenConfiguration) as DeviceScreenConfiguration
                // Fills the width, takes a required full height through the project helper, then
                // adds 16 dp of horizontal padding on each side.
                val modifier = ModifierExtKt.requiredFillMaxHeight(Modifier.fillMaxWidth(), composer, 6)
                    .padding(horizontal = 16.dp)
                // The tablet flag comes from the screen configuration consumed just above. A
                // configuration change therefore recomposes this body with the new value.
                val tablet = configuration.isTablet
                // Remember keyed on the listener instance. The callback is rebuilt only on first
                // composition, when the slot holds Composer.Empty, or when a different listener
                // object arrives. Plain recompositions hand the child the same object.
                val listenerChanged = composer.changedInstance(listener)
                var onRetry = composer.rememberedValue()
                if (listenerChanged || onRetry === Composer.Empty) {
                    // The wrapper built from the listener is stored in the slot and later cast to
                    // Function0, which is the type the organism expects for this argument.
                    onRetry = SearchListenerRetry(listener, 1)
                    composer.updateRememberedValue(onRetry)
                }
                // Title and description are resolved from string resources in the current
                // composition, so they follow the resources of the running configuration.
                TechnicalBreakOrganismKt.TechnicalBreakOrganism(
                    modifier, tablet, onRetry as Function0<Unit>,
                    StringResources_androidKt.stringResource(
                        gpm.tnt_premier.uikit.R.string.error_upload_data_title, composer, 0
                    ),
                    StringResources_androidKt.stringResource(
                        gpm.tnt_premier.uikit.R.string.error_upload_data_description, composer, 0
                    ),
                    composer, 0, 0
                )
                composer.endReplaceGroup()
            } else {
                // The generic branch has its own remember slot for the listener callback, separate
                // from the retry slot in the other branch, because the replace group differs.
                composer.startReplaceGroup(-1579340425)
                val listenerChanged = composer.changedInstance(listener)
                var onError = composer.rememberedValue()
                if (listenerChanged || onError === Composer.Empty) {
                    // Built with 0 here. Kind 9 builds the same class from the listener with 1, so
                    // the two search error paths hand different callbacks to SearchErrorContent.
                    onError = SearchListenerErrorAction(listener, 0)
                    composer.updateRememberedValue(onError)
                }
                // Receives the raw Throwable from the failed refresh, the handler from third and
                // the remembered callback.
                SearchResultOrganismKt.SearchErrorContent(
                    error, errorHandler, onError as Function1<Any?, Unit>, composer, 0
                )
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On a skip, skipToGroupEnd moves the composer past this group's slots untouched, so
            // the UI emitted earlier stays as it was. Without it, the slot table would fall out of
            // step with later groups.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Composable body for kind 10 that shows one sport event card. first is the screen
     * configuration, second the event and third the page that owns the event controller; p1 is
     * ignored.
     */
    private fun sportEventItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val configuration = first as DeviceScreenConfiguration
        val sportEvent = second as SportEvent
        val page = third as SportEventsPage
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1257387757, changed, -1,
                    "one.premier.handheld.presentationlayer.compose.pages.sportevents.SportEventsPage.SpotEventsSuccess.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SportEventsPage.kt:148)"
                )
            }
            // The tablet flag is read each time the body runs, so a configuration change reaches
            // the template on the next recomposition.
            val tablet = configuration.isTablet
            // The controller is taken from the page on every run. Because the remember below keys
            // on its identity, a page that exposes a new controller object gets a rebuilt
            // callback.
            val controller = page.sportEventController
            val controllerChanged = composer.changedInstance(controller)
            var onClick = composer.rememberedValue()
            if (controllerChanged || onClick === Composer.Empty) {
                // The callback wraps the controller together with the constant 10, and is cast to
                // Function0 before it is handed to the template.
                onClick = SportEventControllerCall(controller, 10)
                composer.updateRememberedValue(onClick)
            }
            // A changed value of 0 tells the template nothing about its arguments, leaving it to
            // compare them itself.
            SportEventTemplateKt.SportEventTemplate(tablet, sportEvent, onClick as Function0<Unit>, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Composable body for kind 11 that decides what a subcompose async image shows. first, second
     * and third are optional slot lambdas for the Loading, Success and Error states, and p1 is the
     * image scope. A state whose slot is null, and the Empty state, fall back to the default
     * SubcomposeAsyncImageContent.
     */
    private fun imageContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each slot lambda has the signature scope, state, Composer, Int. The state passed to it
        // is already narrowed to the matching subtype.
        val loading = first as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit>?
        val success = second as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Success, Composer, Int, Unit>?
        val error = third as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit>?
        val scope = p1 as SubcomposeAsyncImageScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // If the caller did not report the scope's state (bits 1 and 2 are zero), the scope is
        // compared here and 4 (changed) or 2 (same) is merged in. Example: changed = 0 with a new
        // scope gives 4; then 4 and 0x13 = 0, which is not 18, so the body runs.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // A skip is allowed only when the scope is reported unchanged (value 2) and bit 16 is also
        // set, with no force bit: 18 and 0x13 = 18.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1106738291, changed, -1,
                    "coil3.compose.contentOf.<anonymous> (SubcomposeAsyncImage.kt:299)"
                )
            }
            // Collecting the painter's state flow as Compose state makes this body recompose each
            // time the painter moves between Loading, Success, Error and Empty.
            val state = SnapshotStateKt.collectAsState(scope.painter.state, null, composer, 0, 1)
                .value as AsyncImagePainter.State
            // Every branch of this chain leaves exactly one replace group open, and the single
            // endReplaceGroup after the chain closes it. A null slot opens and closes one key,
            // then opens the default-content key. A supplied slot does the reverse: it runs inside
            // its own key, then opens the shared key.
            if (state is AsyncImagePainter.State.Loading) {
                if (loading == null) {
                    // The empty group keeps the slot layout the same as in the branch where a
                    // Loading lambda exists, so switching between them moves groups consistently.
                    composer.startReplaceGroup(1611065525)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1576407562)
                    // Every argument is left to its default, and only the scope and its flag bits
                    // are passed on.
                    SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(
                        scope, null, null, null, null, null, 0.0f, null, false, composer, changed and 0xe, 255
                    )
                } else {
                    composer.startReplaceGroup(1576397282)
                    // changed and 0xe forwards only the scope's flag bits, so the slot lambda can
                    // skip when the scope is unchanged.
                    loading.invoke(scope, state, composer, changed and 0xe)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1611065525)
                }
            } else if (state is AsyncImagePainter.State.Success) {
                if (success == null) {
                    composer.startReplaceGroup(1611065525)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1576407562)
                    SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(
                        scope, null, null, null, null, null, 0.0f, null, false, composer, changed and 0xe, 255
                    )
                } else {
                    composer.startReplaceGroup(1576400290)
                    success.invoke(scope, state, composer, changed and 0xe)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1611065525)
                }
            } else if (state !is AsyncImagePainter.State.Error) {
                // A state that is none of the four known kinds throws
                // NoWhenBranchMatchedException, so the chain stays exhaustive at run time.
                if (state !is AsyncImagePainter.State.Empty) {
                    throw NoWhenBranchMatchedException()
                }
                // Empty has no slot lambda and always draws the default content inside the shared
                // default key.
                composer.startReplaceGroup(1576407562)
                SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(
                    scope, null, null, null, null, null, 0.0f, null, false, composer, changed and 0xe, 255
                )
            } else if (error == null) {
                // An Error state with no error slot follows the same default-content pattern as
                // Loading and Success.
                composer.startReplaceGroup(1611065525)
                composer.endReplaceGroup()
                composer.startReplaceGroup(1576407562)
                SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(
                    scope, null, null, null, null, null, 0.0f, null, false, composer, changed and 0xe, 255
                )
            } else {
                composer.startReplaceGroup(1576403106)
                // The error slot receives the Error state itself, so it can read the failure from
                // it.
                error.invoke(scope, state, composer, changed and 0xe)
                composer.endReplaceGroup()
                composer.startReplaceGroup(1611065525)
            }
            // Closes whichever group the chosen branch left open.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Composable body for kind 12 that draws one trailing tab-comb entry: a vertical divider, a
     * spacer, then a ghost button. The button's text and click come from first (the button
     * params). Its size is looked up from the tokens in second for the size given in third; p1 is
     * ignored.
     */
    private fun tabCombButtonItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val buttonParams = first as ButtonParams
        val tabCombTokens = second as TabCombTokens
        val tabCombSize = third as TabCombProperties.Size
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -972990682, changed, -1,
                    "one.premier.ui_mobile.molecules.tabcomb.TabComb.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TabComb.kt:91)"
                )
            }
            // The divider comes first, so the entry is visually separated from whatever precedes
            // it in the comb.
            DividerKt.Divider(DividerProperties.Type.VERTICAL, null, composer, 6, 2)
            // The spacer keeps a fixed Padding.x8 gap between the divider and the button.
            SpacerKt.Spacer(Modifier.width(Padding.x8), composer, 0)
            // Only text, type, size and click are supplied; the null arguments leave the other
            // Button parameters at their defaults. Changing either the tokens or the size value
            // changes the button size on the next run.
            ButtonKt.Button(
                null, buttonParams.text, ButtonProperties.Type.Ghost, null, tabCombTokens.buttonSize(tabCombSize),
                null, null, buttonParams.onClick, composer, 384, 105
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind. Rendering branches take p2 as the Composer and p3 as the changed Int.
     * Kinds 3 and 6 and the fallback read p1..p3 as plain arguments, and kind 2 ignores them.
     * Every cast fails with ClassCastException if an instance holds values of the wrong types for
     * its kind. Kind 6 returns a MeasureResult and all other kinds return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 is the top app bar row content. first is the optional navigation icon,
                // second the optional title and third the optional actions; p1 is the enclosing
                // RowScope.
                val navigationIcon = first as Function2<Composer, Int, Unit>?
                val title = second as Function2<Composer, Int, Unit>?
                val actions = third as Function3<RowScope, Composer, Int, Unit>?
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                AppBarKt.a
                // Same scope-flag completion as in imageContent, applied to the RowScope.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2019867954, changed, -1,
                            "androidx.compose.material.TopAppBar.<anonymous> (AppBar.kt:102)"
                        )
                    }
                    // Without a navigation icon only a spacer with the modifier AppBarKt.c is
                    // emitted. With one, a vertically centred row node holds the icon.
                    if (navigationIcon == null) {
                        composer.startReplaceGroup(-1394361313)
                        SpacerKt.Spacer(AppBarKt.c, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1394295686)
                        // The icon row's modifier is AppBarKt.d, applied below after materializing
                        // it against the current composition.
                        val iconModifier = AppBarKt.d
                        val centerVertically = Alignment.CenterVertically
                        // Start-aligned horizontally and centred vertically within the bar's
                        // height.
                        val iconPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                        val iconKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val iconLocalMap = composer.currentCompositionLocalMap
                        // materializeModifier resolves composed modifiers against this composer
                        // before the modifier is set on the node.
                        val iconMaterialized = composer.materializeModifier(iconModifier)
                        val iconNode = ComposeUiNode.Companion
                        val iconConstructor = iconNode.Constructor
                        // A missing applier is rejected before any node work, because the node
                        // calls below need one.
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        // Node emission keeps a fixed order: startReusableNode; then createNode on
                        // first insertion or useNode to reuse the node already there; then policy,
                        // locals, key hash and modifier; then content; then endNode. Changing that
                        // order or dropping endNode leaves the tree and slot table out of step.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(iconConstructor)
                        } else {
                            composer.useNode()
                        }
                        val setIconKeyHash = NodeUpdaterHelpers.setPolicyAndLocals(
                            iconNode, composer, iconPolicy, composer, iconLocalMap
                        )
                        // The composite key hash is written only on insertion or when it differs
                        // from the stored value, which avoids repeating the update on every
                        // recomposition.
                        if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                            NodeUpdaterHelpers.setKeyHash(iconKeyHash, composer, iconKeyHash, setIconKeyHash)
                        }
                        // The modifier is applied last among the node settings, after the policy
                        // and key hash.
                        Updater<ComposeUiNode>(composer).set(iconMaterialized, iconNode.SetModifier)
                        // The navigation icon runs with LocalContentAlpha set to the high content
                        // alpha, so it draws at full emphasis.
                        CompositionLocalKt.CompositionLocalProvider(
                            LocalContentAlpha provides ContentAlpha.getHigh(composer, 6), navigationIcon,
                            composer, ProvidedValue.`$stable`
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // weight 1 gives the title row all width left after the unweighted siblings,
                    // and fillMaxHeight makes it span the bar's height.
                    val titleModifier = with(scope) { Modifier.fillMaxHeight().weight(1.0f) }
                    val centerVertically = Alignment.CenterVertically
                    // The title row uses the same start and centre-vertical policy as the icon
                    // row, so the title sits on the bar's vertical centre.
                    val titlePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val titleLocalMap = composer.currentCompositionLocalMap
                    val titleMaterialized = composer.materializeModifier(titleModifier)
                    val titleNode = ComposeUiNode.Companion
                    val titleConstructor = titleNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(titleConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setTitleKeyHash = NodeUpdaterHelpers.setPolicyAndLocals(
                        titleNode, composer, titlePolicy, composer, titleLocalMap
                    )
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        NodeUpdaterHelpers.setKeyHash(titleKeyHash, composer, titleKeyHash, setTitleKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(titleMaterialized, titleNode.SetModifier)
                    // The title runs under the theme's h6 style, wrapped in a remembered
                    // composable lambda with a fixed key. A null title is still wrapped and passed
                    // to ContentInvoker.
                    TextKt.ProvideTextStyle(
                        MaterialTheme.getTypography(composer, 6).h6,
                        ComposableLambdaKt.rememberComposableLambda(
                            1206983395, true, ContentInvoker(4, title), composer, 54
                        ) as Function2<Composer, Int, Unit>,
                        composer, 48
                    )
                    // Closes the title node before the actions are emitted, so the actions become
                    // siblings of the title rather than its children.
                    composer.endNode()
                    // Actions run with the medium content alpha, which gives them less emphasis
                    // than the navigation icon.
                    CompositionLocalKt.CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.getMedium(composer, 6),
                        ComposableLambdaKt.rememberComposableLambda(
                            -1033635954, true, RowContentInvoker(0, actions), composer, 54
                        ) as Function2<Composer, Int, Unit>,
                        composer, 0x30 or ProvidedValue.`$stable`
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 1 is the timebar thumbnail preview. first is the preview URL, second the
            // preview view model and third the player. After drawing the thumbnail, it runs its
            // arguments through the recompose logger.
            1 -> {
                val previewUrl = first as String
                val viewModel = second as RenritecTimebarPreviewViewModel
                // The player is handed to the thumbnail and also recorded in the logged arguments
                // under the key player.
                val player = third as MediaSessionPlayer
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -271449413, changed, -1,
                            "one.premier.features.player.controls.TimebarPreviewContent.<anonymous> (BottomControls.kt:194)"
                        )
                    }
                    // A fixed 144 × 82 dp frame for the thumbnail.
                    val sizeModifier = Modifier.height(82.dp).width(144.dp)
                    // composer.changed compares by equals. A new URL string with the same text
                    // therefore reuses the stored semantics block.
                    val urlChanged = composer.changed(previewUrl)
                    var semanticsBlock = composer.rememberedValue()
                    if (urlChanged || semanticsBlock === Composer.Empty) {
                        // The semantics block is built from the URL and the constant 6 and applied
                        // through semantics below.
                        semanticsBlock = StringSemanticsBlock(previewUrl, 6)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // The test tag is chained after semantics, so both attach to the same 144 × 82
                    // dp node.
                    val modifier = sizeModifier
                        .semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                        .testTag("THUMBNAIL_PREVIEW_TAG")
                    val backgroundColor = Color.Black
                    val shape = RoundedCornerShape(4.dp)
                    // The view model is also compared with equals, unlike the changedInstance
                    // identity checks used by the other branches.
                    val modelChanged = composer.changed(viewModel)
                    var previewCallback = composer.rememberedValue()
                    if (modelChanged || previewCallback === Composer.Empty) {
                        // The remembered callback wraps the view model with the constant 23 and is
                        // handed to the thumbnail as a one-argument function.
                        previewCallback = PreviewViewModelCallback(viewModel, 23)
                        composer.updateRememberedValue(previewCallback)
                    }
                    // The same callback instance is passed to the thumbnail and recorded in the
                    // logged map, so both see one object.
                    val onPreviewStateChanged = previewCallback as Function1<Any?, Unit>
                    BottomControlsKt.TimebarThumbnail(
                        player, previewUrl, backgroundColor, shape, modifier, onPreviewStateChanged, composer, 384
                    )
                    // mapOf keeps insertion order. The logger therefore walks the arguments in
                    // this order, and each key reads its own remembered diff holder in that
                    // sequence; reordering or adding keys shifts which holder each argument meets.
                    val previewArguments = mapOf(
                        "player" to player,
                        "previewUrl" to previewUrl,
                        "backgroundColor" to backgroundColor,
                        "shape" to shape,
                        "modifier" to modifier,
                        "onPreviewStateChanged" to onPreviewStateChanged
                    )
                    val previewGroupValue = RecomposeLoggerGroups.startAndGetRemembered(-182171574, composer, 1849434622)
                    // On first composition the group's slot is empty, and the result of a_2.d
                    // takes its place; later runs reuse the stored value as the Ref.
                    val previewRef = (if (previewGroupValue === Composer.Empty) a_2.d(composer, 0) else previewGroupValue) as Ref
                    val previewRefChanged = a_2.p(composer, 5004770, previewRef)
                    var previewLogCallback = composer.rememberedValue()
                    // The log callback is rebuilt only when a_2.p returns true for the Ref, or
                    // when no callback is stored yet.
                    if (previewRefChanged || previewLogCallback === Composer.Empty) {
                        previewLogCallback = `BottomControlsKt$TimebarPreviewContent$lambda$27$$inlined$RecomposeLogger$1`(previewRef)
                        composer.updateRememberedValue(previewLogCallback)
                    }
                    // The value returned here is the buffer the loop appends lines to. Its length
                    // decides, after the loop, whether anything was recorded.
                    val previewLog = a_2.h(composer, previewLogCallback as Function0<*>, composer, 0)
                    for ((key, value) in previewArguments) {
                        composer.startReplaceableGroup(1849434622)
                        // Each argument has its own remembered DataDiffHolder. It is created from
                        // the current value through a_2.c only when the slot is still empty.
                        var diffHolder = composer.rememberedValue()
                        if (diffHolder === Composer.Empty) {
                            diffHolder = a_2.c(composer, value)
                        }
                        val holder = diffHolder as DataDiffHolder<*>
                        // When a_2.q returns true, one line is added with the key and the previous
                        // and current values with their hash codes.
                        if (a_2.q(composer, holder, value)) {
                            val previous = holder.previous
                            val current = holder.current
                            // A null value logs hashcode = 0. Example: a URL going from null to a
                            // string logs prev hashcode 0 and the string's own hash for current.
                            val previousHash = previous?.hashCode() ?: 0
                            val currentHash = current?.hashCode() ?: 0
                            // The line is assembled from the previous value, a tab-indented key
                            // and fixed labels, then completed by a_2.o and appendAndFlush.
                            val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                            StringBuilderHelpers.appendAndFlush(line, currentHash, "]", previewLog)
                        }
                    }
                    val previewLoggerEnabled = RecomposeLoggerConfig.isEnabled
                    // The Ref is touched only when the buffer holds at least one line and
                    // RecomposeLoggerConfig.isEnabled is true.
                    if (previewLog.length > 0 && previewLoggerEnabled) {
                        previewRef.count
                    }
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 2 is the undelivered-element hook for a select on a buffered channel. first is
            // the element, second the channel and third the select instance; p1..p3 are ignored.
            2 -> {
                val element = first
                val channel = second as BufferedChannel<*>
                val selectInstance = third as SelectInstance<*>
                BufferedChannel.d
                // CHANNEL_CLOSED is a marker, not a real element, so only genuine elements reach
                // the channel's onUndeliveredElement handler, which runs with the select's
                // coroutine context.
                if (element !== CHANNEL_CLOSED) {
                    OnUndeliveredElementKt.callUndeliveredElement(
                        channel.onUndeliveredElement, element, selectInstance.context
                    )
                }
                Unit
            }
            // Kind 3 fills a carousel item's mask path. first is the item scope, second the shape
            // and third the density; p1 is the path to fill, p2 the item size and p3 the layout
            // direction.
            3 -> {
                val itemScope = first as CarouselItemScopeImpl
                val shape = second as Shape
                val density = third as Density
                val path = p1 as Path
                // The size is the item's full drawing size; it is turned into a rect at origin 0,0
                // for the intersection.
                val size = p2 as Size
                val layoutDirection = p3 as LayoutDirection
                // Clipping the mask rectangle to the item bounds keeps the outline inside the
                // item. Example: size 300 × 200 with mask (-20, 0, 180, 200) gives rect (0, 0,
                // 180, 200).
                val rect = itemScope.carouselItemDrawInfo.maskRect.intersect(size.toRect())
                // The outline is created at the rect's size with its origin at 0,0, so it has to
                // be moved afterwards.
                path.addOutline(shape.createOutline(rect.size, layoutDirection, density))
                val left = rect.left
                val top = rect.top
                // Translating by the rect's top-left puts the outline where the mask sits. For a
                // mask of (50, 0, 250, 200) in a 300 × 200 item, the 200 × 200 outline shifts by
                // (50, 0).
                path.translate(Offset(left, top))
                Unit
            }
            // Kind 4 is the catalog results content. first is the current error or null, second
            // the screen configuration and third the page, whose listener, lazy error handler and
            // controllers are used. It always emits one Box holding a technical-break screen, a
            // generic error or the results template. It has no skip check and runs fully on every
            // call.
            4 -> {
                val error = first as Throwable?
                val configuration = second as DeviceScreenConfiguration
                val page = third as CatalogResultsPage
                // The listener and the lazy handler are read from the page once at the top and
                // shared by both branches below.
                val listener = page.listener
                val errorHandlerLazy = page.errorHandlerLazy
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        1689499639, changed, -1,
                        "one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage.ContentView.<anonymous>.<anonymous>.<anonymous> (CatalogResultsPage.kt:147)"
                    )
                }
                val density = composer.consume(LocalDensity)
                // The header height state starts at 0 dp and is remembered once without keys, so
                // it survives recompositions and the error views read its latest value.
                var headerHeight = composer.rememberedValue()
                if (headerHeight === Composer.Empty) {
                    headerHeight = mutableStateOf(0.0f.dp)
                    composer.updateRememberedValue(headerHeight)
                }
                val headerHeightState = headerHeight as MutableState<Dp>
                // The positioned callback is keyed on density, so a density change rebuilds it; it
                // is always given the same height state.
                val densityChanged = composer.changed(density)
                var positionedCallback = composer.rememberedValue()
                if (densityChanged || positionedCallback === Composer.Empty) {
                    positionedCallback = DensityStateCallback(density, headerHeightState, 0)
                    composer.updateRememberedValue(positionedCallback)
                }
                // The Box reports its layout position through the remembered callback, which holds
                // the density and the header height state.
                val boxModifier = Modifier.onGloballyPositioned(positionedCallback as (LayoutCoordinates) -> Unit)
                // A top-start Box policy that does not propagate minimum constraints;
                // maybeCachedBoxMeasurePolicy may return a shared instance for this case.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // The key hash is reduced to an Int with hashCode before it is applied to the
                // node.
                val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materializeModifier(boxModifier)
                val boxNode = ComposeUiNode.Companion
                val boxConstructor = boxNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                // Follows the same node emission order as the app bar rows, except that the key
                // hash and the modifier setter are combined in one updater call.
                NodeSetupHelpers.setPolicyAndLocals(boxNode, composer, boxPolicy, composer, boxLocalMap)
                Updater<ComposeUiNode>(composer).set(
                    boxMaterialized,
                    NodeUpdaterHelpers.setKeyHashAndGetModifierSetter(boxNode, composer, boxKeyHash, composer)
                )
                // A non-null error always shows an error view. Both error views shift up by the
                // stored header height: a 56 dp header gives y = -56 dp. On the very first frame
                // the state is still 0 dp, so no shift happens.
                if (error != null) {
                    composer.startReplaceGroup(2021684971)
                    // Qualifying errors get the technical-break screen; others get ErrorMolecule.
                    // Each case has its own replace-group key inside the outer error group.
                    if (GracefulDegradationUtilsKt.isGracefulDegradationCandidate(error)) {
                        composer.startReplaceGroup(2021736555)
                        val tablet = configuration.isTablet
                        val offsetModifier = Modifier.fillMaxHeight().offset(y = -headerHeightState.value)
                        val pageChanged = composer.changedInstance(page)
                        var onRetry = composer.rememberedValue()
                        if (pageChanged || onRetry === Composer.Empty) {
                            // Retry callbacks use CatalogPageCallback with 0 here and 1 in the
                            // generic branch. Each is remembered per page instance in its own
                            // slot.
                            onRetry = CatalogPageCallback(page, 0)
                            composer.updateRememberedValue(onRetry)
                        }
                        // Only the modifier, tablet flag and retry are supplied; title and
                        // description are passed as null.
                        TechnicalBreakOrganismKt.TechnicalBreakOrganism(
                            offsetModifier, tablet, onRetry as Function0<Unit>, null, null, composer, 0, 24
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2022289595)
                        // Reading value forces the lazy handler on first access. This branch and
                        // the results branch both read it.
                        val errorHandler = errorHandlerLazy.value as IErrorHandler
                        val listenerChanged = composer.changedInstance(listener)
                        var listenerCall = composer.rememberedValue()
                        if (listenerChanged || listenerCall === Composer.Empty) {
                            // The second callback for ErrorMolecule comes from the listener with
                            // the constant 5.
                            listenerCall = CatalogListenerCall(listener, 5)
                            composer.updateRememberedValue(listenerCall)
                        }
                        val offsetModifier = Modifier.fillMaxHeight().offset(y = -headerHeightState.value)
                        val pageChanged = composer.changedInstance(page)
                        var onRetry = composer.rememberedValue()
                        if (pageChanged || onRetry === Composer.Empty) {
                            onRetry = CatalogPageCallback(page, 1)
                            composer.updateRememberedValue(onRetry)
                        }
                        // The generic error view gets the error, the handler, the page-based retry
                        // and the listener-based callback.
                        ErrorMoleculeKt.ErrorMolecule(
                            offsetModifier, error, errorHandler, onRetry as Function0<Unit>,
                            listenerCall as Function0<Unit>, composer, 0, 0
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2022923359)
                    // Filter state is collected through collectAsStateWithLifecycle, so collection
                    // follows the lifecycle rather than running unconditionally; the null
                    // arguments take the function's defaults.
                    val filtersState = FlowExtKt.collectAsStateWithLifecycle(
                        page.filtersController.state(), null as LifecycleOwner?, null as Lifecycle.State?,
                        null as CoroutineContext?, composer, 0, 7
                    ).value as CatalogFiltersState
                    // rememberUpdatedState gives the template one stable State whose value tracks
                    // canShowShowcases. Readers see the latest flag without being handed a new
                    // object.
                    val canShowShowcases = SnapshotStateKt.rememberUpdatedState(
                        filtersState.canShowShowcases, composer, 0
                    )
                    val catalogController = page.catalogController
                    val errorHandler = errorHandlerLazy.value as IErrorHandler
                    // Three callbacks are each remembered in their own slot and keyed on the
                    // listener. Each remember has its own changedInstance call because that call
                    // also uses a slot, so one check cannot serve all three.
                    val listenerChanged = composer.changedInstance(listener)
                    var firstCall = composer.rememberedValue()
                    if (listenerChanged || firstCall === Composer.Empty) {
                        firstCall = CatalogListenerCall(listener, 6)
                        composer.updateRememberedValue(firstCall)
                    }
                    val noArgumentCall = firstCall as Function0<Unit>
                    val listenerChanged1 = composer.changedInstance(listener)
                    var secondCall = composer.rememberedValue()
                    if (listenerChanged1 || secondCall === Composer.Empty) {
                        secondCall = CatalogListenerBiCall(listener, 1)
                        composer.updateRememberedValue(secondCall)
                    }
                    val twoArgumentCall = secondCall as Function2<Any?, Any?, Unit>
                    // The showcases controller comes from the page and is passed straight into the
                    // template, alongside the catalog controller.
                    val showcasesController = page.showcasesController
                    val listenerChanged2 = composer.changedInstance(listener)
                    var thirdCall = composer.rememberedValue()
                    if (listenerChanged2 || thirdCall === Composer.Empty) {
                        thirdCall = ListenerUnaryCall(listener, 21)
                        composer.updateRememberedValue(thirdCall)
                    }
                    val oneArgumentCall = thirdCall as Function1<Any?, Unit>
                    // A new CatalogResultsTemplate is constructed on each run and invoked directly
                    // with this composer, so its content composes inside the Box.
                    CatalogResultsTemplate(
                        catalogController, errorHandler, noArgumentCall, twoArgumentCall, showcasesController,
                        oneArgumentCall, canShowShowcases
                    ).invoke(composer, 0)
                    composer.endReplaceGroup()
                }
                // Closes the Box after either branch, so each branch must leave its own replace
                // groups closed before this point.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
            // Kind 5 is a keyboard key that toggles numeric input. first is the layout, second the
            // numeric-mode state and third the keyboard state. It has no skip check, so it runs
            // fully whenever it is invoked.
            5 -> {
                val layout = first as KeyboardLayout
                val numericState = second as MutableState<Boolean>
                val keyboardState = third as KeyboardProperties.State
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -242944978, changed, -1,
                        "one.premier.ui_tv.organisms.keyboard.common.ControlKeysRow.<anonymous>.<anonymous>.<anonymous> (ControlKeysRow.kt:63)"
                    )
                }
                // Horizontal padding plus animateContentSize, so the key animates its size when
                // the label changes between modes.
                val modifier = Modifier.padding(horizontal = Padding.x8).animateContentSize()
                val type = ButtonKeyboardProperties.Type.TEXT
                // Reading numericState.value here subscribes this body to the state, so toggling
                // it recomposes the key with the other label.
                val numLabel = KeyboardLayoutKt.getNumLabel(layout, numericState.value)
                // Keyed on the state object, so the same MutableState across recompositions keeps
                // the same callback instance.
                val stateChanged = composer.changed(numericState)
                var onClick = composer.rememberedValue()
                if (stateChanged || onClick === Composer.Empty) {
                    // The callback wraps the numeric state with the constant 14 and is cast to a
                    // one-argument function for the key.
                    onClick = MutableStateCallback(numericState, 14)
                    composer.updateRememberedValue(onClick)
                }
                // The keyboard state from third is passed first, together with the text type, the
                // padded modifier and the label.
                ButtonKeyboardKt.ButtonKeyboard(
                    keyboardState, type, modifier, numLabel, null, onClick as Function1<Any?, Unit>, null,
                    composer, 48, 80
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
            // Kind 6 is the drag handle measure block. first holds the handle sizes, second the
            // dragged state and third the pressed state; p1 is the measure scope and p2 the single
            // measurable. It returns the MeasureResult from layout, not Unit.
            6 -> {
                val sizes = first as DragHandleSizes
                // Reading both states inside the measure block means a change to either one
                // triggers a new measurement.
                val isDragged = second as State<Boolean>
                val isPressed = third as MutableState<Boolean>
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                // Dragged takes priority over pressed, which takes priority over the resting size.
                // toSize in the measure scope turns the Dp size into pixels at the current
                // density.
                val handleSize = with(scope) {
                    (if (isDragged.value) {
                        sizes.draggedSize
                    } else if (isPressed.value) {
                        sizes.pressedSize
                    } else {
                        sizes.size
                    }).toSize()
                }
                // Fixed constraints force the child to exactly the rounded pixel size. Example: 32
                // × 4 dp at density 2.625 is 84 × 10.5 px, which Math.round turns into 84 × 11.
                val placeable = measurable.measure(
                    Constraints.fixed(Math.round(handleSize.width), Math.round(handleSize.height))
                )
                // The layout takes the placeable's own size, and the placement block is built from
                // that placeable with the constant 8.
                scope.layout(
                    placeable.width, placeable.height,
                    placementBlock = PlaceableLayoutCallback(placeable, 8) as Placeable.PlacementScope.() -> Unit
                )
            }
            // Kind 7 is the player header overlay. first is the play/pause view model, second the
            // fullscreen click handler and third the mute view model. It emits a full-size Box
            // with a centred play/pause button and a bottom-end row holding the fullscreen and
            // mute buttons, and it logs each element's arguments.
            7 -> {
                val playPauseViewModel = first as RenritecPlayPauseViewModel
                val onFullscreenClick = second as Function0<Unit>
                val muteViewModel = third as HeaderMuteViewModel
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1397694162, changed, -1,
                            "one.premier.features.player.ui.header.HeaderPlayerContent.<anonymous>.<anonymous> (HeaderPlayerContent.kt:125)"
                        )
                    }
                    // Each emitted element combines its layout modifier with a fixed test tag
                    // string through applyTestTag and then.
                    val boxModifier = Modifier.fillMaxSize().then(
                        TestTagModifierKt.applyTestTag(
                            Modifier, "HeaderPlayerContent-HeaderPlayerContent(2493)-Box(4943)"
                        )
                    )
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Same node emission sequence as the catalog Box, with the key hash reduced to
                    // an Int first.
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    val boxNode = ComposeUiNode.Companion
                    val boxConstructor = boxNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeSetupHelpers.setPolicyAndLocals(boxNode, composer, boxPolicy, composer, boxLocalMap)
                    Updater<ComposeUiNode>(composer).set(
                        boxMaterialized,
                        NodeUpdaterHelpers.setKeyHashAndGetModifierSetter(boxNode, composer, boxKeyHash, composer)
                    )
                    // BoxScopeInstance supplies align, which places the children at the centre and
                    // at the bottom end of this Box.
                    val boxScope: BoxScope = BoxScopeInstance
                    val centered = with(boxScope) { Modifier.align(Alignment.Center) }
                    // The focus-properties block is remembered once with no key, so the same
                    // instance serves this group for its whole lifetime.
                    var focusBlock = composer.rememberedValue()
                    if (focusBlock === Composer.Empty) {
                        focusBlock = FocusPropertiesCallback(2)
                        composer.updateRememberedValue(focusBlock)
                    }
                    // Focus properties are applied to the centred modifier before the test tag is
                    // chained on.
                    val playPauseModifier = centered.focusProperties(focusBlock as FocusProperties.() -> Unit)
                        .then(
                            TestTagModifierKt.applyTestTag(
                                Modifier,
                                "HeaderPlayerContent-HeaderPlayerContent(2493)-RenritecPlayPauseButton(5000)"
                            )
                        )
                    // The button gets a 56 dp icon size and separate play and pause drawables.
                    val playPauseIconSize = 56.dp
                    val playIcon = gpm.tnt_premier.uikit.R.drawable.ic_header_controls_play
                    val pauseIcon = gpm.tnt_premier.uikit.R.drawable.ic_header_controls_pause
                    // The view model from first drives the button; false and null leave the last
                    // two parameters as given here.
                    RenritecPlayPauseButtonKt.RenritecPlayPauseButton_jfnsLPA(
                        playPauseModifier, playPauseIconSize, playIcon, pauseIcon, playPauseViewModel, false, null,
                        composer, 48, 96
                    )
                    // The logged map holds the same modifier, icon size, drawables and view model
                    // objects that the button received.
                    val playPauseArguments = mapOf(
                        "modifier" to playPauseModifier,
                        "iconSize" to playPauseIconSize,
                        "playIcon" to playIcon,
                        "pauseIcon" to pauseIcon,
                        "viewModel" to playPauseViewModel
                    )
                    val playPauseGroupValue = RecomposeLoggerGroups.startAndGetRemembered(-182171574, composer, 1849434622)
                    val playPauseRef = (if (playPauseGroupValue === Composer.Empty) a_2.d(composer, 0) else playPauseGroupValue) as Ref
                    val playPauseRefChanged = a_2.p(composer, 5004770, playPauseRef)
                    var playPauseLogCallback = composer.rememberedValue()
                    if (playPauseRefChanged || playPauseLogCallback === Composer.Empty) {
                        playPauseLogCallback = `HeaderPlayerContentKt$HeaderPlayerContent$lambda$28$lambda$27$lambda$26$$inlined$RecomposeLogger$1`(playPauseRef)
                        composer.updateRememberedValue(playPauseLogCallback)
                    }
                    val playPauseLog = a_2.h(composer, playPauseLogCallback as Function0<*>, composer, 0)
                    for ((key, value) in playPauseArguments) {
                        composer.startReplaceableGroup(1849434622)
                        var diffHolder = composer.rememberedValue()
                        if (diffHolder === Composer.Empty) {
                            diffHolder = a_2.c(composer, value)
                        }
                        val holder = diffHolder as DataDiffHolder<*>
                        if (a_2.q(composer, holder, value)) {
                            val previous = holder.previous
                            val current = holder.current
                            val previousHash = previous?.hashCode() ?: 0
                            val currentHash = current?.hashCode() ?: 0
                            val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                            StringBuilderHelpers.appendAndFlush(line, currentHash, "]", playPauseLog)
                        }
                    }
                    // The play/pause log is handled like the thumbnail's: the Ref is touched only
                    // for a non-empty buffer with logging enabled.
                    val playPauseLoggerEnabled = RecomposeLoggerConfig.isEnabled
                    if (playPauseLog.length > 0 && playPauseLoggerEnabled) {
                        playPauseRef.count
                    }
                    composer.endReplaceableGroup()
                    // The row sits at the bottom end with 16 dp padding and 16 dp between
                    // children; spacing is a float turned into Dp where it is used.
                    val bottomEnd = with(boxScope) { Modifier.align(Alignment.BottomEnd) }
                    val spacing = 16f
                    val rowModifier = bottomEnd.padding(spacing.dp).then(
                        TestTagModifierKt.applyTestTag(
                            Modifier, "HeaderPlayerContent-HeaderPlayerContent(2493)-Row(5497)"
                        )
                    )
                    // Children are aligned to the row's top, with the fixed 16 dp gap between
                    // them.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.spacedBy(spacing.dp), Alignment.Top, composer, 6
                    )
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val rowNode = ComposeUiNode.Companion
                    val rowConstructor = rowNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeSetupHelpers.setPolicyAndLocals(rowNode, composer, rowPolicy, composer, rowLocalMap)
                    Updater<ComposeUiNode>(composer).set(
                        rowMaterialized,
                        NodeUpdaterHelpers.setKeyHashAndGetModifierSetter(rowNode, composer, rowKeyHash, composer)
                    )
                    // The fullscreen icon is a 40 dp clickable image with an unbounded ripple of
                    // radius 40 dp, using an interaction source remembered once.
                    val fullscreenPainter = PainterResources_androidKt.painterResource(
                        gpm.tnt_premier.uikit.R.drawable.ic_header_controls_fullscreen, composer, 0
                    )
                    val buttonSize = 40f
                    val fullscreenSizeModifier = Modifier.size(buttonSize.dp)
                    var fullscreenInteraction = composer.rememberedValue()
                    if (fullscreenInteraction === Composer.Empty) {
                        fullscreenInteraction = MutableInteractionSource()
                        composer.updateRememberedValue(fullscreenInteraction)
                    }
                    // The content description is the literal FullScreenButton, which is also what
                    // the logger records for that argument.
                    ImageKt.Image(
                        fullscreenPainter, "FullScreenButton",
                        fullscreenSizeModifier.clickable(
                            fullscreenInteraction as MutableInteractionSource,
                            ripple(bounded = false, radius = buttonSize.dp),
                            onClick = onFullscreenClick
                        ),
                        null, null, 0.0f, null, composer, Painter.`$stable` or 0x30, 120
                    )
                    // The logged painter, modifier and interaction source are built a second time,
                    // with their own remembered slot, instead of being taken from the Image call.
                    // The logged modifier is therefore a separate instance from the one on the
                    // image.
                    val painterArgument = "painter" to PainterResources_androidKt.painterResource(
                        gpm.tnt_premier.uikit.R.drawable.ic_header_controls_fullscreen, composer, 0
                    )
                    val descriptionArgument = "contentDescription" to "FullScreenButton"
                    val loggedSizeModifier = Modifier.size(buttonSize.dp)
                    var loggedInteraction = composer.rememberedValue()
                    if (loggedInteraction === Composer.Empty) {
                        loggedInteraction = MutableInteractionSource()
                        composer.updateRememberedValue(loggedInteraction)
                    }
                    val loggedClickModifier = loggedSizeModifier.clickable(
                        loggedInteraction as MutableInteractionSource,
                        ripple(bounded = false, radius = buttonSize.dp),
                        onClick = onFullscreenClick
                    )
                    // Three entries in order: painter, contentDescription, modifier. The loop
                    // below visits them in this sequence.
                    val fullscreenArguments = mapOf(
                        painterArgument,
                        descriptionArgument,
                        "modifier" to loggedClickModifier
                    )
                    val fullscreenGroupValue = RecomposeLoggerGroups.startAndGetRemembered(-182171574, composer, 1849434622)
                    val fullscreenRef = (if (fullscreenGroupValue === Composer.Empty) a_2.d(composer, 0) else fullscreenGroupValue) as Ref
                    val fullscreenRefChanged = a_2.p(composer, 5004770, fullscreenRef)
                    var fullscreenLogCallback = composer.rememberedValue()
                    if (fullscreenRefChanged || fullscreenLogCallback === Composer.Empty) {
                        fullscreenLogCallback = `HeaderPlayerContentKt$HeaderPlayerContent$lambda$28$lambda$27$lambda$26$lambda$25$$inlined$RecomposeLogger$1`(fullscreenRef)
                        composer.updateRememberedValue(fullscreenLogCallback)
                    }
                    val fullscreenLog = a_2.h(composer, fullscreenLogCallback as Function0<*>, composer, 0)
                    for ((key, value) in fullscreenArguments) {
                        composer.startReplaceableGroup(1849434622)
                        var diffHolder = composer.rememberedValue()
                        if (diffHolder === Composer.Empty) {
                            diffHolder = a_2.c(composer, value)
                        }
                        val holder = diffHolder as DataDiffHolder<*>
                        if (a_2.q(composer, holder, value)) {
                            val previous = holder.previous
                            val current = holder.current
                            val previousHash = previous?.hashCode() ?: 0
                            val currentHash = current?.hashCode() ?: 0
                            val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                            StringBuilderHelpers.appendAndFlush(line, currentHash, "]", fullscreenLog)
                        }
                    }
                    val fullscreenLoggerEnabled = RecomposeLoggerConfig.isEnabled
                    if (fullscreenLog.length > 0 && fullscreenLoggerEnabled) {
                        fullscreenRef.count
                    }
                    composer.endReplaceableGroup()
                    // The mute button uses the same 40 dp size as the fullscreen image.
                    val muteIconSize = buttonSize.dp
                    // The mute view model from third drives the button, and its test tag is the
                    // only modifier it receives.
                    HeaderMuteButtonKt.HeaderMuteButton_jfnsLPA(
                        TestTagModifierKt.applyTestTag(
                            Modifier, "HeaderPlayerContent-HeaderPlayerContent(2493)-HeaderMuteButton(6340)"
                        ),
                        muteIconSize, 0, 0, muteViewModel, false, null, composer, 48, 108
                    )
                    // The logged arguments for the mute button are just its size and view model.
                    val muteArguments = mapOf(
                        "iconSize" to muteIconSize,
                        "viewModel" to muteViewModel
                    )
                    val muteGroupValue = RecomposeLoggerGroups.startAndGetRemembered(-182171574, composer, 1849434622)
                    val muteRef = (if (muteGroupValue === Composer.Empty) a_2.d(composer, 0) else muteGroupValue) as Ref
                    val muteRefChanged = a_2.p(composer, 5004770, muteRef)
                    var muteLogCallback = composer.rememberedValue()
                    if (muteRefChanged || muteLogCallback === Composer.Empty) {
                        muteLogCallback = `HeaderPlayerContentKt$HeaderPlayerContent$lambda$28$lambda$27$lambda$26$lambda$25$$inlined$RecomposeLogger$2`(muteRef)
                        composer.updateRememberedValue(muteLogCallback)
                    }
                    val muteLog = a_2.h(composer, muteLogCallback as Function0<*>, composer, 0)
                    for ((key, value) in muteArguments) {
                        composer.startReplaceableGroup(1849434622)
                        var diffHolder = composer.rememberedValue()
                        if (diffHolder === Composer.Empty) {
                            diffHolder = a_2.c(composer, value)
                        }
                        val holder = diffHolder as DataDiffHolder<*>
                        if (a_2.q(composer, holder, value)) {
                            val previous = holder.previous
                            val current = holder.current
                            val previousHash = previous?.hashCode() ?: 0
                            val currentHash = current?.hashCode() ?: 0
                            val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                            StringBuilderHelpers.appendAndFlush(line, currentHash, "]", muteLog)
                        }
                    }
                    val muteLoggerEnabled = RecomposeLoggerConfig.isEnabled
                    if (muteLog.length > 0 && muteLoggerEnabled) {
                        muteRef.count
                    }
                    composer.endReplaceableGroup()
                    // Closes the row node; endNode further down closes the Box, matching the two
                    // startReusableNode calls above.
                    composer.endNode()
                    // The logged row modifier is rebuilt from align and padding alone, without the
                    // test tag that the emitted row carries.
                    val rowArguments = mapOf(
                        "modifier" to with(boxScope) { Modifier.align(Alignment.BottomEnd) }.padding(spacing.dp),
                        "horizontalArrangement" to Arrangement.spacedBy(spacing.dp)
                    )
                    val rowGroupValue = RecomposeLoggerGroups.startAndGetRemembered(-182171574, composer, 1849434622)
                    val rowRef = (if (rowGroupValue === Composer.Empty) a_2.d(composer, 0) else rowGroupValue) as Ref
                    val rowRefChanged = a_2.p(composer, 5004770, rowRef)
                    var rowLogCallback = composer.rememberedValue()
                    if (rowRefChanged || rowLogCallback === Composer.Empty) {
                        rowLogCallback = `HeaderPlayerContentKt$HeaderPlayerContent$lambda$28$lambda$27$lambda$26$$inlined$RecomposeLogger$2`(rowRef)
                        composer.updateRememberedValue(rowLogCallback)
                    }
                    val rowLog = a_2.h(composer, rowLogCallback as Function0<*>, composer, 0)
                    for ((key, value) in rowArguments) {
                        composer.startReplaceableGroup(1849434622)
                        var diffHolder = composer.rememberedValue()
                        if (diffHolder === Composer.Empty) {
                            diffHolder = a_2.c(composer, value)
                        }
                        val holder = diffHolder as DataDiffHolder<*>
                        if (a_2.q(composer, holder, value)) {
                            val previous = holder.previous
                            val current = holder.current
                            val previousHash = previous?.hashCode() ?: 0
                            val currentHash = current?.hashCode() ?: 0
                            val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                            StringBuilderHelpers.appendAndFlush(line, currentHash, "]", rowLog)
                        }
                    }
                    val rowLoggerEnabled = RecomposeLoggerConfig.isEnabled
                    if (rowLog.length > 0 && rowLoggerEnabled) {
                        rowRef.count
                    }
                    composer.endReplaceableGroup()
                    composer.endNode()
                    // Box-level logging runs last, after the row is closed, and records only a
                    // fresh fillMaxSize modifier.
                    val boxArguments = mapOf("modifier" to Modifier.fillMaxSize())
                    val boxGroupValue = RecomposeLoggerGroups.startAndGetRemembered(-182171574, composer, 1849434622)
                    val boxRef = (if (boxGroupValue === Composer.Empty) a_2.d(composer, 0) else boxGroupValue) as Ref
                    val boxRefChanged = a_2.p(composer, 5004770, boxRef)
                    var boxLogCallback = composer.rememberedValue()
                    if (boxRefChanged || boxLogCallback === Composer.Empty) {
                        boxLogCallback = `HeaderPlayerContentKt$HeaderPlayerContent$lambda$28$lambda$27$$inlined$RecomposeLogger$1`(boxRef)
                        composer.updateRememberedValue(boxLogCallback)
                    }
                    val boxLog = a_2.h(composer, boxLogCallback as Function0<*>, composer, 0)
                    for ((key, value) in boxArguments) {
                        composer.startReplaceableGroup(1849434622)
                        var diffHolder = composer.rememberedValue()
                        if (diffHolder === Composer.Empty) {
                            diffHolder = a_2.c(composer, value)
                        }
                        val holder = diffHolder as DataDiffHolder<*>
                        if (a_2.q(composer, holder, value)) {
                            val previous = holder.previous
                            val current = holder.current
                            val previousHash = previous?.hashCode() ?: 0
                            val currentHash = current?.hashCode() ?: 0
                            val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                            StringBuilderHelpers.appendAndFlush(line, currentHash, "]", boxLog)
                        }
                    }
                    val boxLoggerEnabled = RecomposeLoggerConfig.isEnabled
                    if (boxLog.length > 0 && boxLoggerEnabled) {
                        boxRef.count
                    }
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kinds 8, 10, 11 and 12 delegate to private helpers that read first, second, third
            // and p1..p3 in the same way.
            8 -> searchRefreshErrorItem(p1, p2, p3)
            // Kind 9 shows the search error for a failed result. first is the Fail, second the
            // error handler and third the listener. It always shows SearchErrorContent, with no
            // graceful-degradation branch.
            9 -> {
                val fail = first as Fail
                val errorHandler = second as IErrorHandler
                val listener = third as SearchListener
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            162015996, changed, -1,
                            "one.premier.handheld.presentationlayer.compose.organisms.search.searchResultOrganism.<anonymous> (SearchResultOrganism.kt:143)"
                        )
                    }
                    // The Throwable is taken from the Fail, so SearchErrorContent receives the
                    // same kind of value as in the refresh-error helper.
                    val error = fail.error
                    val listenerChanged = composer.changedInstance(listener)
                    var onError = composer.rememberedValue()
                    if (listenerChanged || onError === Composer.Empty) {
                        // Built with 1, whereas searchRefreshErrorItem uses 0 for the same class.
                        onError = SearchListenerErrorAction(listener, 1)
                        composer.updateRememberedValue(onError)
                    }
                    SearchResultOrganismKt.SearchErrorContent(
                        error, errorHandler, onError as Function1<Any?, Unit>, composer, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> sportEventItem(p1, p2, p3)
            11 -> imageContent(p1, p2, p3)
            12 -> tabCombButtonItem(p1, p2, p3)
            else -> {
                // The channel-opened callback handles every kind outside 0 to 12, negative values
                // included. first is state holding the last opened channel info, second this
                // item's info and third the listener; p1 is the position, p2 the processing view
                // and p3 the subscription stub view.
                val openedInfo = first as MutableState<ItemChannelInfo?>
                val itemChannelInfo = second as ItemChannelInfo
                val listener = third as LivePlayerUiEventsListener
                // The position is an Int and is passed to the listener unchanged.
                val position = p1 as Int
                val processingView = p2 as ProcessingView
                val subscriptionStub = p3 as View
                // The listener fires only when the stored info differs by equals, and the state is
                // written after the call, so repeated calls for the same item do nothing. If the
                // listener throws, the state keeps its old value and the next call tries again.
                if (openedInfo.value != itemChannelInfo) {
                    listener.onValvoroOpened(position, processingView, subscriptionStub, itemChannelInfo)
                    // Writing a snapshot state makes any composable that reads it recompose with
                    // the newly opened item.
                    openedInfo.value = itemChannelInfo
                }
                Unit
            }
        }
    }
}
