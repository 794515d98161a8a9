/*
 * Implements a set of Compose UI bodies and plain callbacks behind one two-argument function type.
 * The integer kind picks the branch, and the four generic fields carry that branch's captured
 * values. Composable branches treat the two arguments as the Composer and its changed-flag
 * integer, skip themselves when the composer allows, and cache lambdas and interaction sources in
 * the slot table through rememberedValue and updateRememberedValue. They also build layout nodes
 * by hand with startReusableNode, createNode or useNode, and endNode. Kind 8 is a vertical drag
 * handler, while kinds 10 and 11 are result callbacks that push events into a subscription
 * controller's dispatcher or start a cancellation. Each instance must be built with the kind whose
 * branch matches the types placed in first through fourth, because every branch casts them without
 * checks.
 */
package valvovia

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandlerKt
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation3.runtime.NavBackStack
import androidx.paging.compose.LazyPagingItems
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessRestoreSubscriptionEvent
import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.specialoffer.ProductType
import gpm.tnt_premier.objects.specialoffer.SpecialOfferResult
import gpm.tnt_premier.objects.subscriptions.yoocassa.RenewalResponse
import kotlinx.collections.immutable.persistentListOf
import me.onebone.toolbar.CollapsingToolbarScaffoldKt
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy
import one.premier.Icons
import one.premier.composeatomic.atomicdesign.atoms.buttons.AtomButtonKt
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.buttons.PrimaryMediumButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.images.ImageAtomKt
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpaceKt
import one.premier.composeatomic.mobile.texts.TextsKt
import one.premier.composeatomic.theme.PremierTheme
import one.premier.feature.showcases.ui.mobile.rows.viewprogresscard.ShowcasesViewProgressCardsRowKt
import one.premier.features.player.orientation.getScreenSize
import one.premier.features.search.common.presentationlayer.controller.SearchController
import one.premier.features.search.common.presentationlayer.store.SearchState
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.`ComposableSingletons$ViewingProgressPopupActionsKt`
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressPopupActionsState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.blur.ViewingProgressPopupSystemBlurBehindKt
import one.premier.handheld.presentationlayer.compose.organisms.showcases.getAboutContentTextId
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage
import one.premier.handheld.presentationlayer.compose.templates.SearchListener
import one.premier.handheld.presentationlayer.compose.templates.SearchTemplate
import one.premier.handheld.presentationlayer.compose.templates.SearchTemplateKt
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.icons.general.General
import one.premier.icons.general.info.InfoCircleLine
import one.premier.icons.general.trash.Trash02
import one.premier.shared.nav3router.Router
import one.premier.ui.subscriptions.handheld.SubscriptionsHandheldUiFeature
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionsMobileStore
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.atoms.text.TextKt
import one.premier.ui_mobile.molecules.avatar.AvatarColors
import one.premier.ui_mobile.molecules.avatar.AvatarExtKt
import one.premier.ui_mobile.molecules.avatar.AvatarImageHolderKt
import one.premier.ui_mobile.molecules.avatar.AvatarProperties
import one.premier.ui_mobile.molecules.avatar.LargeAvatarTokens
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetItem
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetKt
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetList
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetProperties
import one.premier.ui_mobile.organisms.poster.PosterKt
import one.premier.ui_mobile.organisms.poster.PosterProperties

// Several composable lambdas and callbacks share this class; [kind] selects which body runs.
class ComposeLambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Builds a kind 3 instance for the history list. The arguments are stored out of declaration
     * order: listState goes to first, the MutableState to second, the paging items to third and
     * the page to fourth, matching the casts in branch 3.
     */
    constructor(first: LazyListState, third: LazyPagingItems<*>, fourth: HistoryPage, second: MutableState<*>) : this(3, first, second, third, fourth)
    /**
     * Builds a kind 2 instance. The modifier lands in first, the close callback in second, the
     * interaction source in third and the router callback in fourth, as branch 2 reads them.
     */
    constructor(second: Function0<*>, third: MutableInteractionSource, first: Modifier, fourth: Function0<*>) : this(2, first, second, third, fourth)
    /**
     * Builds a kind 12 instance for the viewing-progress popup. Kind 12 has no case of its own and
     * is served by the final else branch, which reads the popup state from first, the card item
     * from second, the remove callback from third and the info callback from fourth.
     */
    constructor(first: ViewingProgressPopupActionsState, third: Function2<*, *, *>, second: ResultsItemCardgroup, fourth: Function1<*, *>) : this(
        12, first, second, third, fourth)

    /**
     * Runs the branch for kind. For composable kinds, p1 must be a Composer and p2 the Int changed
     * flags. Kind 8 takes a PointerInputChange and a Float drag amount, kind 10 a nullable
     * RenewalResponse and a nullable Throwable, and kind 11 a nullable SpecialOfferResult in p1
     * with p2 unused. Every branch returns Unit, and a field or argument of the wrong class fails
     * with a ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Branch 0 wraps anchor content in a Box whose global position is reported through a
            // callback built over itemWrapModifierVisible, and hosts the provider's text context
            // menu in the same Box.
            0 -> {
                val modifier = first as Modifier
                val itemWrapModifierVisible = second as MutableState<*>
                // The anchor is a composable lambda that is invoked directly with this composer,
                // so its content joins this group.
                val itemWrapAnchor = third as Function2<Composer, Int, Unit>
                val contextMenu = fourth as BasicTextContextMenuProvider
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed equal 2, the caller reports no change, and
                // shouldExecute lets a composer that is able to skip jump over the body.
                // skipToGroupEnd in the else branch then keeps the previous output. Any other bit
                // pattern runs the body.
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    // Trace events are emitted only while a trace is running. Each traceEventStart
                    // in this class is paired with a traceEventEnd at the end of the same executed
                    // path.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            274270255, changed, -1,
                            "androidx.compose.foundation.text.contextmenu.provider.ProvideBasicTextContextMenu.<anonymous> (BasicTextContextMenuProvider.kt:87)"
                        )
                    }
                    // rememberedValue reads the next slot in this group's order, so the remembered
                    // values in a branch must keep their sequence. Composer.Empty marks a first
                    // composition, and because no key is checked, this callback is never rebuilt
                    // afterwards.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Empty) {
                        onPositioned = StateLambda(itemWrapModifierVisible, 5)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // The container modifier gets the cached callback, so each global positioning
                    // of the Box invokes the callback built around itemWrapModifierVisible.
                    val container = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    // propagateMinConstraints is true here, so children receive the Box's minimum
                    // size as their own minimum. Branch 2 passes false instead.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    // The composite key hash identifies this call site's position in the
                    // composition. It is written into the node below so the node can be matched to
                    // this position.
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // materializeModifier resolves composed modifier elements against this
                    // composer before the modifier is set on the node.
                    val materialized = composer.materializeModifier(container)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // A null applier means the code is running outside a UI composition. In that
                    // case invalidApplier throws rather than create a node with nothing to attach
                    // it to.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first insertion a new layout node is created from the constructor; on
                    // recomposition the existing node at this position is reused. Every
                    // startReusableNode must be closed by endNode after all of its children are
                    // emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    // Sets the Box measure policy and the current composition locals on the node,
                    // then the materialized modifier together with the composite key hash.
                    LayoutNodeSetup.setMeasurePolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(
                        updater, materialized,
                        LayoutNodeHelpers.updateCompositeKeyHash(nodeCompanion, updater, keyHash, updater)
                    )
                    // The anchor content is emitted between node start and endNode, so it becomes
                    // a child of this Box. The context menu below is emitted the same way and sits
                    // beside it.
                    itemWrapAnchor.invoke(composer, 0)
                    // The dismiss action is also remembered once with no key, and it wraps the
                    // same itemWrapModifierVisible state as the position callback.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = StateAction(itemWrapModifierVisible, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The provider's ContextMenu is composed inside the Box with the remembered
                    // dismiss action.
                    contextMenu.ContextMenu(onDismiss as () -> Unit, composer, 6)
                    // Closes the Box node opened above; this call must come after both children.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the existing Box, anchor and menu as they were.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 1 lays out a catalog results page inside a collapsing-toolbar scaffold that
            // fills the screen.
            1 -> {
                val scaffoldState = first as CollapsingToolbarScaffoldState
                val error = second as Throwable?
                val page = third as CatalogResultsPage
                val configuration = fourth as DeviceScreenConfiguration
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1932863794, changed, -1,
                            "one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage.ContentView.<anonymous>.<anonymous> (CatalogResultsPage.kt:131)"
                        )
                    }
                    // The scaffold uses EnterAlwaysCollapsed. The toolbar and body lambdas both
                    // capture the error and the page, and the body also receives the screen
                    // configuration. rememberComposableLambda with tracking enabled keeps one
                    // lambda instance per key and swaps in the newly captured block on each
                    // recomposition, so the scaffold sees a stable lambda.
                    CollapsingToolbarScaffoldKt.CollapsingToolbarScaffold(
                        Modifier.fillMaxSize(), scaffoldState, ScrollStrategy.EnterAlwaysCollapsed, false, null,
                        ComposableLambdaKt.rememberComposableLambda(
                            1373069900, true,
                            ToolbarContentLambda(2, error, page), composer, 54
                        ) as Function3<*, *, *>,
                        ComposableLambdaKt.rememberComposableLambda(
                            1689499639, true,
                            BodyContentLambda(error, configuration, page, 4), composer, 54
                        ) as Function3<*, *, *>,
                        composer, 1769862, 24
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 2 draws a full-screen warning overlay. It has a close cross at the top end
            // and a centred column with an alert icon, a title, body text and one button.
            2 -> {
                val onClose = second as Function0<*>
                val state = third as MutableInteractionSource
                val modifier = first as Modifier
                val onBackRouter = fourth as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1653225220, changed, -1,
                            "gpm.tnt_premier.handheld.presentationlayer.dialogs.DriveWarningDialog.<anonymous> (DriveWarningDialogCompose.kt:49)"
                        )
                    }
                    // changed compares onClose by equals with the value stored in its slot. When
                    // they differ, the back callback is rebuilt so it never calls a stale onClose.
                    val closeChanged = composer.changed(onClose)
                    var onBack = composer.rememberedValue()
                    if (closeChanged || onBack === Composer.Empty) {
                        onBack = CallbackWrapper(onClose, 25)
                        composer.updateRememberedValue(onBack)
                    }
                    // Registers the back handler before the overlay is emitted, using the
                    // remembered wrapper around onClose.
                    BackHandlerKt.BackHandler(false, onBack as () -> Unit, composer, 0, 1)
                    val stable = PremierTheme.`$stable`
                    // The overlay fills the whole screen with the theme's overlay colour, and its
                    // Box does not propagate minimum constraints.
                    val container = Modifier.fillMaxSize()
                        .background(PremierTheme.getColors(composer, stable).colorOverlay)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(container)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.setMeasurePolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(
                        updater, materialized,
                        LayoutNodeHelpers.updateCompositeKeyHash(nodeCompanion, updater, keyHash, updater)
                    )
                    // BoxScopeInstance supplies align for the children below. align is recorded as
                    // parent data, which this Box reads when placing them.
                    val scope: BoxScope = BoxScopeInstance
                    // Starting from the top-end corner where align puts it, the cross is shifted
                    // 40 dp left and 40 dp down.
                    val closeModifier = Modifier.offset((-40).dp, 40.dp)
                    // A second remembered wrapper around onClose serves the cross click. It has
                    // its own slot and its own key check, separate from the back handler's.
                    val closeChanged2 = composer.changed(onClose)
                    var onCloseClick = composer.rememberedValue()
                    if (closeChanged2 || onCloseClick === Composer.Empty) {
                        onCloseClick = CallbackWrapper(onClose, 26)
                        composer.updateRememberedValue(onCloseClick)
                    }
                    // clickable comes before padding and size, so the touch area covers the
                    // padding: a 24 dp icon plus 12 dp on each side gives a 48 dp square, while
                    // the drawn cross stays 24 dp. indication is null, so no ripple appears, but
                    // the shared interaction source still receives interactions.
                    ImageAtomKt.AtomImage(
                        with(scope) {
                            closeModifier
                                .clickable(
                                    interactionSource = state,
                                    indication = null,
                                    onClick = onCloseClick as () -> Unit
                                )
                                .padding(12.dp)
                                .size(24.dp)
                                .align(Alignment.TopEnd)
                        },
                        gpm.tnt_premier.R.drawable.ic_cross, null, null, false, null, null, false, null, null,
                        composer, 0, 1020
                    )
                    // The caller's modifier is centred inside the Box. The column centres its
                    // children both vertically and horizontally.
                    val columnModifier = with(scope) { modifier.align(Alignment.Center) }
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Center, Alignment.CenterHorizontally, composer, 54
                    )
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val columnConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the column node as a child of the still-open Box. Both nodes are
                    // closed together further down.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.setMeasurePolicyAndLocals(
                        nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocalMap
                    )
                    Updater.set_impl_2(
                        columnUpdater, columnMaterialized,
                        LayoutNodeHelpers.updateCompositeKeyHash(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater)
                    )
                    // A 72 dp alert icon, followed by fixed gaps of 26, 16 and 20 dp between the
                    // icon, title, body and button.
                    ImageAtomKt.AtomImage(
                        Modifier.size(72.dp),
                        gpm.tnt_premier.uikit.R.drawable.ic_alert_new, null, null, false, null, null, false,
                        null, null, composer, 6, 1020
                    )
                    AtomSpaceKt.AtomSpace_ixp7dh8(26.dp, 0.0f, composer, 6, 2)
                    // Colours are read from PremierTheme on each composition, so a theme change
                    // recolours the title and body.
                    val textColor = PremierTheme.getColors(composer, stable).colorText
                    TextsKt.AtomTextTitle_BpUwfb0(
                        StringResources_androidKt.stringResource(
                            gpm.tnt_premier.R.string.drive_warning_dialog_title, composer, 0
                        ),
                        null, textColor, 0, 0, TextAlign.Center, composer, 0, 26
                    )
                    AtomSpaceKt.AtomSpace_ixp7dh8(16.dp, 0.0f, composer, 6, 2)
                    val secondaryTextColor = PremierTheme.getColors(composer, stable).colorTextSecondary
                    TextsKt.AtomTextParagraph_BpUwfb0(
                        StringResources_androidKt.stringResource(
                            gpm.tnt_premier.R.string.drive_warning_dialog_body, composer, 0
                        ),
                        null, secondaryTextColor, 0, 0, TextAlign.Center, composer, 0, 26
                    )
                    AtomSpaceKt.AtomSpace_ixp7dh8(20.dp, 0.0f, composer, 6, 2)
                    val buttonModifier = Modifier.width(240.dp)
                    // The button label comes from a string resource and the style from the current
                    // theme colours. Its click runs onBackRouter, not onClose, so the button and
                    // the cross can lead to different outcomes.
                    val label = ButtonContentState.MessageRes(gpm.tnt_premier.R.string.drive_warning_dialog_button_text)
                    val themeColors = PremierTheme.getColors(composer, stable)
                    AtomButtonKt.AtomButton(
                        label, PrimaryMediumButtonStyleAttr(themeColors),
                        ButtonState.Active, buttonModifier, onBackRouter, composer,
                        ButtonContentState.MessageRes.`$stable` or 0xc00 or
                            (PrimaryMediumButtonStyleAttr.`$stable` shl 3) or (ButtonState.Active.`$stable` shl 6),
                        0
                    )
                    // Closes the column and box nodes, then reports whether tracing is active.
                    if (LayoutNodeHelpers.endNodesAndCheckTracing(composer)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 3 builds the history page's list: a full-width LazyColumn driven by
            // listState, whose item content is built from the paging items.
            3 -> {
                val listState = first as LazyListState
                val pagingItems = third as LazyPagingItems<*>
                val page = fourth as HistoryPage
                val listContentState = second as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1440862131, changed, -1,
                            "gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage.Content.<anonymous>.<anonymous> (HistoryPage.kt:144)"
                        )
                    }
                    // The bottom content padding is the prems_icon_offset dimension, so the list
                    // content ends that far above the list's bottom edge.
                    val bottomOffset = PrimitiveResources_androidKt.dimensionResource(
                        gpm.tnt_premier.R.dimen.prems_icon_offset, composer, 0
                    )
                    // LocalActivity is read here and passed into the item content, so the content
                    // lambda is rebuilt when the hosting activity instance changes.
                    val activity = composer.consume(LocalActivity)
                    // The position callback built around listContentState is remembered once, with
                    // no key.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Empty) {
                        onPositioned = StateLambda(listContentState, 17)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val container = Modifier.fillMaxWidth()
                        .onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    val contentPadding = PaddingValues(bottom = bottomOffset)
                    // A non-short-circuit or is used so that every changedInstance call runs. Each
                    // call reads and updates its own slot, and skipping one would shift the slots
                    // read after it. changedInstance compares by reference, so a new paging items
                    // object rebuilds the content even when it is equal to the old one.
                    val contentChanged = composer.changedInstance(pagingItems) or composer.changedInstance(page) or
                        composer.changedInstance(activity)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === Composer.Empty) {
                        content = HistoryListContent(pagingItems, page, activity, 6)
                        composer.updateRememberedValue(content)
                    }
                    // The LazyColumn receives the container modifier, the caller-owned listState,
                    // the bottom padding and the remembered content builder.
                    LazyDslKt.LazyColumn(
                        container, listState, contentPadding, false, null, null, null, false, null,
                        content as Function1<*, *>, composer, 6, 504
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 4 fills a large avatar. It shows the image when one is given, and otherwise
            // shows initials made from the avatar body text.
            4 -> {
                val image = first as AvatarProperties.AvatarImage?
                val avatar = third as AvatarProperties.Size.LargeAvatar
                val tokens = fourth as LargeAvatarTokens
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            838920793, changed, -1,
                            "one.premier.ui_mobile.molecules.avatar.impl.LargeAvatar.<anonymous>.<anonymous> (LargeAvatar.kt:58)"
                        )
                    }
                    // shown records whether the image path ran: it is Unit when it did and null
                    // otherwise, and it decides whether the initials path below runs.
                    val shown: Unit?
                    if (image == null) {
                        // Each path opens a replace group with its own key, even when the group is
                        // empty. This way, switching between having an image and not having one
                        // replaces that group's content instead of misreading slots.
                        composer.startReplaceGroup(-125322888)
                        composer.endReplaceGroup()
                        shown = null
                    } else {
                        composer.startReplaceGroup(-125322887)
                        AvatarImageHolderKt.ImageAvatar(
                            image, AvatarColors,
                            IconPlaceholderProperties.Size.DP32, composer, 0x1b0
                        )
                        composer.endReplaceGroup()
                        shown = Unit
                    }
                    if (shown == null) {
                        composer.startReplaceGroup(-125111901)
                        // Example: when image is null, convertToLetters receives avatar.body, and
                        // its result is drawn as text in the avatar text colour with the tokens'
                        // typography.
                        TextKt.Text_r0FwUIY(
                            AvatarExtKt.convertToLetters(avatar.body), null,
                            AvatarColors.avatarText_WaAFU9c(composer, 6), 0, false, 0, 0, 0,
                            tokens.avatarTextTypography(composer, 0), null, composer, 0, 762
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An empty group for the image case keeps the group structure parallel to
                        // the initials path.
                        composer.startReplaceGroup(-1250968677)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 5 forwards to a five-argument content function. It passes the back stack, the
            // back callback, the router, the composer, and NavBackStack's stability value as the
            // changed flags.
            5 -> {
                val content = first as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                val backStack = second as NavBackStack<*>
                val onBack = third as Function0<*>
                val router = fourth as Router
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1710232290, changed, -1,
                            "one.premier.shared.nav3router.Nav3Host.<anonymous>.<anonymous> (Navigation.kt:86)"
                        )
                    }
                    content.invoke(backStack, onBack, router, composer, NavBackStack.`$stable`)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 6 shows the subscriptions UI feature inside the profile screen, with a
            // navigation callback and a showcase click handler.
            6 -> {
                val fragment = first as ProfileFragmentCompose
                val subscriptionsType = second as DeepLinkSubscriptionsType?
                val navController = third as NavHostController
                val feedbackViewModel = fourth as FeedbackViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -151974686, changed, -1,
                            "one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileFragmentCompose.kt:215)"
                        )
                    }
                    // The feature and the click listener are read from the fragment's holders on
                    // each run, and both are cast to their expected types.
                    val uiFeature = fragment.subscriptionsUiFeature.value as SubscriptionsHandheldUiFeature
                    // The navigation callback is rebuilt when any of fragment, navController or
                    // feedbackViewModel is a different instance. or evaluates all three checks, so
                    // each slot is visited.
                    val navigationChanged = composer.changedInstance(fragment) or composer.changedInstance(navController) or
                        composer.changedInstance(feedbackViewModel)
                    var onNavigate = composer.rememberedValue()
                    if (navigationChanged || onNavigate === Composer.Empty) {
                        onNavigate = TripleCaptureLambda(fragment, navController, feedbackViewModel, 3)
                        composer.updateRememberedValue(onNavigate)
                    }
                    val clickListener = fragment.showcasesClickListener.value as ShowcasesClickListener
                    val listenerChanged = composer.changedInstance(clickListener)
                    var onClick = composer.rememberedValue()
                    if (listenerChanged || onClick === Composer.Empty) {
                        // A bound reference to ShowcasesClickListener.onClick on the current
                        // listener. It is rebuilt only when the listener instance changes, so
                        // clicks reach the listener currently held by the fragment.
                        onClick = BoundFunctionReference(
                            1, clickListener, ShowcasesClickListener::class.java, "onClick",
                            "onClick(Lone/premier/features/showcases/core/presentationlayer/ShowcaseItem;)V", 0,
                            11
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    // subscriptionsType may be null and is passed through unchanged.
                    uiFeature.Content(
                        subscriptionsType, onNavigate as Function2<*, *, *>, onClick as Function1<*, *>,
                        composer, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 7 provides the device screen configuration to the player content, then
            // composes that content with the navigation controller, the fragment and the isPip
            // state.
            7 -> {
                val screenConfiguration = first as DeviceScreenConfiguration
                val localNavigationController = second as NavHostController
                val fragment = third as RenritecPlayerFragment
                val isPip = fourth as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1295057826, changed, -1,
                            "one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (RenritecPlayerFragment.kt:206)"
                        )
                    }
                    // Inside the provider, LocalDeviceScreenConfiguration resolves to
                    // screenConfiguration. The nested lambda is remembered as a tracked composable
                    // lambda, so recompositions reuse one instance.
                    CompositionLocalKt.CompositionLocalProvider(
                        LocalDeviceScreenConfiguration provides screenConfiguration,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1639475102, true,
                            TripleCaptureLambda(localNavigationController, fragment, isPip, 5), composer, 54
                        ) as Function2<*, *, *>,
                        composer,
                        ProvidedValue.`$stable` or 0x30
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 8 is a vertical drag callback, not a composable. It forwards a drag to the
            // live player's UI events only when isPlayerProgress is false and the style is not
            // MINI.
            8 -> {
                val isPlayerProgress = first as State<Boolean>
                val mode = second as PlayerStyle
                val activity = third as ComponentActivity?
                val uiEvents = fourth as LivePlayerUiEventsListener
                val drag = p1 as PointerInputChange
                val dragAmount = p2 as Float
                // Example: if isPlayerProgress is false and mode is MINI, the drag is dropped. If
                // mode is anything else but there is no activity, the drag is dropped too, because
                // the screen height cannot be read.
                if (!isPlayerProgress.value && mode != PlayerStyle.MINI) {
                    if (activity == null) {
                        return Unit
                    }
                    // viewHeight is the full screen height taken from the activity.
                    val viewHeight = activity.getScreenSize().height
                    // Brightness is null when the window is absent, and the listener receives it
                    // as a nullable value.
                    val brightness: Float? = activity.window?.attributes?.screenBrightness
                    uiEvents.onVerticalDrag(drag, dragAmount, viewHeight, brightness)
                }
                return Unit
            }

            // Branch 9 composes search content from a SearchTemplate, wiring its controller's
            // event stream and a content builder into SearchContent.
            9 -> {
                val templateData = first as SearchTemplate
                val state = second as SearchState
                val listener = third as SearchListener
                val lazyGridState = fourth as LazyGridState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1610512504, changed, -1,
                            "one.premier.handheld.presentationlayer.compose.templates.SearchTemplate.Content.<anonymous> (SearchTemplate.kt:235)"
                        )
                    }
                    val errorHandler = templateData.errorHandler
                    val showcasesController = templateData.showcasesController
                    val controller = templateData.controller
                    // changedInstance keys the reference on the controller object, so a new
                    // controller replaces the cached reference. The new value is stored before it
                    // is used.
                    val controllerChanged = composer.changedInstance(controller)
                    var controllerEvent = composer.rememberedValue()
                    if (controllerChanged || controllerEvent === Composer.Empty) {
                        // A function reference to SearchController.event on this controller, used
                        // as a zero-argument provider of the event Flow.
                        val reference = FunctionReferenceAction(
                            0, controller, SearchController::class.java, "event",
                            "event()Lkotlinx/coroutines/flow/Flow;", 0, 1
                        )
                        composer.updateRememberedValue(reference)
                        controllerEvent = reference
                    }
                    val eventProvider = controllerEvent as Function0<*>
                    // The content builder captures state and templateData, and is rebuilt when
                    // either instance changes.
                    val contentChanged = composer.changedInstance(state) or composer.changedInstance(templateData)
                    var onContent = composer.rememberedValue()
                    if (contentChanged || onContent === Composer.Empty) {
                        onContent = PairCaptureLambda(25, state, templateData)
                        composer.updateRememberedValue(onContent)
                    }
                    // lazyGridState is owned by the caller, so its scroll position survives
                    // recomposition of this lambda.
                    SearchTemplateKt.SearchContent(
                        state, errorHandler, listener, showcasesController, eventProvider, lazyGridState,
                        onContent as Function2<*, *, *>, composer, 384
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 10 handles a renewal result. A non-null result wins even if error is also
            // set; when both are null, nothing is dispatched.
            10 -> {
                val controller = first as SubscriptionMobileController
                val tariffPlanId = second as Long?
                val operationId = third as String?
                val userAccountId = fourth as Int?
                val result = p1 as RenewalResponse?
                val error = p2 as Throwable?
                if (result != null) {
                    // The success navigation event carries tariffPlanId and operationId, either of
                    // which may be null.
                    controller.dispatcher.handle(
                        SubscriptionsMobileStore.Event.NavigateToRestoreSubscription(tariffPlanId, operationId)
                    )
                    // The purchase-success event is sent after the navigation event is handled,
                    // carrying operationId and userAccountId.
                    PurchaseSuccessRestoreSubscriptionEvent(operationId, userAccountId).send()
                } else if (error != null) {
                    // An error with no result dispatches only the failure navigation event; no
                    // analytics event is sent on this path.
                    controller.dispatcher.handle(SubscriptionsMobileStore.Event.NavigateToRestoreSubscriptionFail)
                }
                return Unit
            }

            // Branch 11 reacts to a special-offer lookup. If an offer is present it is shown; if
            // not, the subscription is cancelled straight away.
            11 -> {
                val controller = first as SubscriptionMobileController
                val subscription = second as Subscription
                val offerKey = third as String?
                val productType = fourth as ProductType?
                val specialOffer = p1 as SpecialOfferResult?
                if (specialOffer != null) {
                    // Example: with an offer present, the event gets the subscription's productId
                    // and title, the offer key, the offer itself and the product type. offerKey
                    // and productType may be null.
                    val dispatcher = controller.dispatcher
                    val productId = subscription.productId
                    val title = subscription.title
                    dispatcher.handle(
                        SubscriptionsMobileStore.Event.NavigateToSpecialOffer(
                            productId, offerKey, title, specialOffer, productType
                        )
                    )
                } else {
                    // Without an offer, the subscription's product is cancelled with the flag set
                    // to true. The completion callback captures the controller, the subscription
                    // and productType.
                    controller.subscriptionService.cancelSubscription(
                        subscription.productId, true,
                        TripleCaptureLambda(controller, subscription, productType, 8)
                    )
                }
                return Unit
            }

            else -> {
                // Handles kind 12 and any kind not matched above. It composes the viewing-progress
                // popup, made of a tap-to-dismiss overlay, a poster showing progress, and an
                // action sheet with delete and info actions.
                val previewItemState = first as ViewingProgressPopupActionsState
                val onRemoveWatchProgress = third as Function2<*, *, *>
                val item = second as ResultsItemCardgroup
                val onViewInfo = fourth as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1252043941, changed, -1,
                            "one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressPopupActions.<anonymous> (ViewingProgressPopupActions.kt:83)"
                        )
                    }
                    // On mobile screen configurations, a system blur is drawn behind the popup.
                    // The two replace groups have different keys and share the single
                    // endReplaceGroup after the if.
                    if (composer.consume(LocalDeviceScreenConfiguration).isMobile) {
                        composer.startReplaceGroup(-2144979417)
                        ViewingProgressPopupSystemBlurBehindKt.ViewingProgressPopupBlurBehind(composer, 0)
                    } else {
                        composer.startReplaceGroup(2145791719)
                    }
                    composer.endReplaceGroup()
                    // The overlay fills the screen with the overlay colour of the mobile theme's
                    // colour scheme.
                    val container = Modifier
                        .fillMaxSize()
                        .background(
                            one.premier.ui_mobile.theme.PremierTheme.getColorScheme(
                                composer, one.premier.ui_mobile.theme.PremierTheme.`$stable`
                            ).overlay
                        )
                    // The interaction source is remembered once, so the overlay keeps the same
                    // source across recompositions.
                    var rememberedSource = composer.rememberedValue()
                    if (rememberedSource === Composer.Empty) {
                        rememberedSource = MutableInteractionSource()
                        composer.updateRememberedValue(rememberedSource)
                    }
                    val interactionSource = rememberedSource as MutableInteractionSource
                    // Tapping the overlay runs a dismiss action built around previewItemState. The
                    // action is rebuilt when the state compares unequal to the stored one.
                    val dismissChanged = composer.changed(previewItemState)
                    var onDismissClick = composer.rememberedValue()
                    if (dismissChanged || onDismissClick === Composer.Empty) {
                        onDismissClick = FunctionReferenceAction(previewItemState, 22)
                        composer.updateRememberedValue(onDismissClick)
                    }
                    // The overlay Box has no children and only catches taps, with no ripple.
                    BoxKt.Box(
                        container.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onDismissClick as () -> Unit
                        ),
                        composer, 0
                    )
                    // The column takes its minimum intrinsic width. Its offset comes from a
                    // provider built over previewItemState, which offset reads during placement
                    // rather than composition.
                    val widthModifier = Modifier.width(IntrinsicSize.Min)
                    val offsetChanged = composer.changed(previewItemState)
                    var offsetProvider = composer.rememberedValue()
                    if (offsetChanged || offsetProvider === Composer.Empty) {
                        offsetProvider = OffsetProvider(previewItemState, 5)
                        composer.updateRememberedValue(offsetProvider)
                    }
                    val columnModifier = widthModifier.offset(offsetProvider as Density.() -> IntOffset)
                    // Children are spaced Padding.x4 apart and aligned to the start.
                    val arrangement = Arrangement.spacedBy(Padding.x4)
                    val policy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.setMeasurePolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(
                        updater, materialized,
                        LayoutNodeHelpers.updateCompositeKeyHash(nodeCompanion, updater, keyHash, updater)
                    )
                    // Duration and position come from viewingItem and are null when it or its
                    // video is missing. The remember helpers receive them as nullable values.
                    val duration = previewItemState.viewingItem?.video?.duration
                    val position = previewItemState.viewingItem?.position
                    val timeLeft = ShowcasesViewProgressCardsRowKt.rememberViewProgressTimeLeft(position, duration, composer, 0)
                    // Duration is read a second time for the progress value, from the same
                    // viewingItem in this composition.
                    val progressDuration = previewItemState.viewingItem?.video?.duration
                    val progress = ShowcasesViewProgressCardsRowKt.rememberViewProgressProgress(
                        position, progressDuration, composer, 0
                    )
                    val thumbnailUrl = previewItemState.viewingItem?.video?.thumbnailUrl
                    // A missing thumbnail URL falls back to an empty string, so a Remote image
                    // source is always built.
                    val image = thumbnailUrl ?: ""
                    val imageState = ImageSource.Remote(image)
                    // rememberUpdatedState keeps one State object and replaces its value with the
                    // newest time left on each recomposition. This lets the poster read the
                    // current text without receiving a new State.
                    val textProgressState = SnapshotStateKt.rememberUpdatedState(timeLeft, composer, 0)
                    // The progress provider is rebuilt only when progress compares unequal to the
                    // previous value.
                    val progressChanged = composer.changed(progress)
                    var rememberedProgress = composer.rememberedValue()
                    if (progressChanged || rememberedProgress === Composer.Empty) {
                        rememberedProgress = ProgressProvider(progress, 1)
                        composer.updateRememberedValue(rememberedProgress)
                    }
                    val progressProvider = rememberedProgress as Function0<*>
                    val viewingType = PosterProperties.Type.Viewing(
                        imageState,
                        textProgressState = textProgressState,
                        progress = progressProvider
                    )
                    val size = PosterProperties.Size.M
                    // The poster click action is remembered once and takes no captured values.
                    var onPosterClick = composer.rememberedValue()
                    if (onPosterClick === Composer.Empty) {
                        onPosterClick = StaticAction(4)
                        composer.updateRememberedValue(onPosterClick)
                    }
                    // The poster uses size M, the Viewing type with the image, time-left text and
                    // progress provider, and a shared lambda from the popup's ComposableSingletons
                    // holder as extra content.
                    PosterKt.Poster(
                        viewingType, size, null, null, onPosterClick as () -> Unit, false,
                        `ComposableSingletons$ViewingProgressPopupActionsKt`.INSTANCE.`getLambda$418217049$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(),
                        composer, 1794096, 12
                    )
                    // The actions box sits inside the column, with Padding.x8 at the start, end
                    // and bottom.
                    val bottomPadding = Padding.x8
                    val actionsModifier = Modifier.padding(start = Padding.x8, end = Padding.x8, bottom = bottomPadding)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(actionsModifier)
                    val boxConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.setMeasurePolicyAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocalMap)
                    Updater.set_impl_2(
                        boxUpdater, boxMaterialized,
                        LayoutNodeHelpers.updateCompositeKeyHash(nodeCompanion, boxUpdater, boxKeyHash, boxUpdater)
                    )
                    // The delete action has a localized label, a trash icon, and a callback that
                    // captures the remove function, the card item and the popup state.
                    val localizedResString = StringResources_androidKt.stringResource(
                        gpm.tnt_premier.R.string.main_view_progress_popup_action_delete, composer, 0
                    )
                    val icons = Icons
                    val imageVector = icons.General.Trash02
                    // changed compares the callback and the state by equals, while the item is
                    // compared by instance. or keeps every check running, so each slot stays in
                    // step.
                    val removeChanged = composer.changed(onRemoveWatchProgress) or composer.changedInstance(item) or
                        composer.changed(previewItemState)
                    var onRemove = composer.rememberedValue()
                    if (removeChanged || onRemove === Composer.Empty) {
                        onRemove = CardActionLambda(onRemoveWatchProgress, item, previewItemState, 14)
                        composer.updateRememberedValue(onRemove)
                    }
                    val icon = ActionSheetItem.Icon(localizedResString, imageVector, onClick = onRemove as () -> Unit)
                    // The info label depends on the card's object type name, which is null when
                    // objectApi or its type is missing. getAboutContentTextId maps that name to a
                    // string resource id.
                    val menuMode = item.objectApi?.type?.name
                    val localizedResString2 = StringResources_androidKt.stringResource(
                        getAboutContentTextId(menuMode), composer, 0
                    )
                    val imageVector2 = icons.General.InfoCircleLine
                    // The info callback is rebuilt when the state, the item instance or onViewInfo
                    // changes, using the same non-short-circuit checks as the delete action.
                    val infoChanged = composer.changed(previewItemState) or composer.changedInstance(item) or
                        composer.changed(onViewInfo)
                    var onInfo = composer.rememberedValue()
                    if (infoChanged || onInfo === Composer.Empty) {
                        onInfo = CardActionLambda(previewItemState, item, onViewInfo, 15)
                        composer.updateRememberedValue(onInfo)
                    }
                    val icon2 = ActionSheetItem.Icon(localizedResString2, imageVector2, onClick = onInfo as () -> Unit)
                    // The two actions go into a persistent list in the order delete, then info,
                    // which fixes their order in the sheet.
                    val actionsList = ActionSheetList.Icons(persistentListOf(icon, icon2))
                    val properties = ActionSheetProperties.State.Context(actionsList)
                    val closeChanged = composer.changed(previewItemState)
                    var onClose = composer.rememberedValue()
                    if (closeChanged || onClose === Composer.Empty) {
                        // Closing the sheet runs another action built around previewItemState,
                        // rebuilt on the same equality check as the overlay's dismiss.
                        onClose = FunctionReferenceAction(previewItemState, 23)
                        composer.updateRememberedValue(onClose)
                    }
                    // ActionSheet is the last child of the actions box. The helper call below
                    // closes both the box and the column.
                    ActionSheetKt.ActionSheet(
                        properties, null, onClose as () -> Unit, composer,
                        ActionSheetProperties.State.Context.`$stable`, 2
                    )
                    // Closes the box and column nodes, then reports whether tracing is active.
                    if (LayoutNodeHelpers.endNodesAndCheckTracing(composer)) {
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
