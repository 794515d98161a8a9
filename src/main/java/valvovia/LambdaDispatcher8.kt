/*
 * Routes many two-argument callbacks through one Function2. The integer given at construction
 * picks a branch, the two constructor values serve as that branch's captured inputs, and p1 and p2
 * carry the per-call data. Some branches are composable bodies: they receive a Composer and a
 * changed mask, and they either emit UI or skip their group. The other branches are completion
 * handlers: they take a result and a Throwable and then post state, send metrics or launch
 * coroutines. Branch 11 builds a second instance with kind 12, so those two branches work as a
 * pair during subcomposition. Branches 11 and 13 return the value of their last call; every other
 * branch returns Unit.
 */
package valvovia

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.BottomNavigationKt
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.internal.`ExposedDropdownMenuPopup_androidKt$SimpleStack$1$1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.InspectableKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.InvalidData
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.ProfileError
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.StringResponse
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse
import gpm.tnt_premier.objects.channels.CatchUpsResponse
import gpm.tnt_premier.objects.channels.ChannelsBlock
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.composeatomic.theme.PremierColorsKt
import one.premier.composeatomic.theme.PremierThemeKt
import one.premier.composeatomic.theme.PremierTypography
import one.premier.composeatomic.theme.PremierTypographyKt
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.apptabs.presentationlayer.imageload.AppTabsPainterKt
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.player.middlewares.delegates.feature.CheckRestrictionsDelegate
import one.premier.features.player.ui.header.HeaderPlayerContentKt
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.actions.CollectionsSectionAction
import one.premier.features.showcases.core.presentationlayer.sections.catchups.CatchUpsController
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelController
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsController
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogHomePage
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage
import one.premier.handheld.presentationlayer.compose.templates.channels.content.ChannelCardPlayerTemplate
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.CatalogHomeFragmentCompose
import one.premier.icons.editor.IconsEditor
import one.premier.icons.editor.UppercaseLine
import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardKt
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardProperties
import ru.ralveto.sdk.lite.presentationlayer.CaptchaViewModel
import ru.ralveto.sdk.objects.SignInOtpInfo

// Several two-argument lambda bodies merged into one class; [kind] selects the body.
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher8(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch first casts first, second, p1 and p2 to the types it expects. A cast to a plain
     * class type throws ClassCastException at once when given a wrong non-null value. Generic
     * casts such as List<Profile> or function types are unchecked, so a wrong element type fails
     * only later, when the value is used. Any kind outside 0 to 28, including negative values,
     * falls into the final else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Composable body of the profile screen. It reads whether authorization has completed,
            // then passes that flag, the fragment and its Bundle into a remembered content lambda
            // that is rendered inside the theme call.
            0 -> {
                val owner = first as AbstractComposeProfileScreenFragment
                val bundle = second as Bundle?
                val composer = p1 as Composer
                val changed = (p2 as Int)
                // Only the low two bits of changed feed the first argument. For changed = 2, 2 and
                // 3 gives 2, so the argument is false and the composer may choose to skip. For
                // changed = 0, 1 or 3 it is true. The lowest bit is passed on its own. When
                // shouldExecute returns false, the branch calls skipToGroupEnd instead of emitting
                // anything. Every composable branch below uses the same test.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    // Both traceEventStart and traceEventEnd are guarded by isTraceInProgress, so
                    // each start is matched by one end within the same run of this body.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1661207895,
                            changed,
                            -1,
                            "gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment.onCreateView.<anonymous>.<anonymous> (AbstractComposeProfileScreenFragment.kt:41)"
                        )
                    }
                    // collectAsStateWithLifecycle subscribes this body to the flow, so each new
                    // value triggers a recomposition. The value is then force-cast to Boolean, and
                    // a null current value would throw at this line.
                    val isAuthComplete = FlowExtKt.collectAsStateWithLifecycle(
                        owner.profileScreenViewModel.isAuthComplete(),
                        null as LifecycleOwner?,
                        null as Lifecycle.State?,
                        null as CoroutineContext?,
                        composer,
                        0,
                        7
                    ).value as Boolean
                    // rememberComposableLambda keeps one lambda instance across recompositions
                    // while giving it the latest captured flag, fragment and Bundle. This lets the
                    // themed content stay stable.
                    PremierThemeKt.PremierTheme(
                        PremierColorsKt.getDefaultPremierColors(),
                        PremierTypographyKt.getDefaultPremierTypography(),
                        null,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -262015927,
                            true,
                            TripleCaptureLambda(isAuthComplete, owner, bundle, 0),
                            composer,
                            54
                        ),
                        composer,
                        (PremierTypography.`$stable` shl 3) or 0x6000,
                        12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            // Completion handler for a profile-list request. A non-null list wins whatever the
            // Throwable is, and it is paired with the captured current profile. A null list always
            // reports ProfilesListError, even when no Throwable was supplied; in that case the
            // error carries null.
            1 -> {
                val profile = first as Profile
                val callback = second as (ProfileListEntity?, ProfileError?) -> Unit
                val profiles = p1 as List<Profile>?
                val throwable = p2 as Throwable?
                if (profiles != null) {
                    callback.invoke(ProfileListEntity(profile, profiles), null)
                } else {
                    callback.invoke(null, ProfileError.ProfilesListError(throwable))
                }
                Unit
            }
            // The subscription result is pushed into three promo providers before the continuation
            // runs, so the continuation sees the updated providers. A null result and a failed
            // Result both lead to null: getOrNull returns null on failure, and each provider is
            // then set to null rather than keeping its earlier list.
            2 -> {
                val accountManager = first as AccountManager
                val block = second as () -> Unit
                val results = p1 as Result<List<Nothing>>?
                accountManager.popupPromoProvider.subscriptions = results?.getOrNull()
                // getOrNull is called again for each provider on the same Result, so all three
                // receive the same value.
                accountManager.upsellPromoProvider.subscriptions = results?.getOrNull()
                accountManager.noSubscriptionsBannerProvider.value.subscriptions = results?.getOrNull()
                block.invoke()
                Unit
            }
            3 -> {
                // The captured callback is invoked with the captured profile, false and null. Both
                // call arguments are ignored in this branch.
                val viewModel = first as (Profile, Boolean, Any?) -> Unit
                val profile = second as Profile
                viewModel.invoke(profile, false, null)
                Unit
            }
            // Outcome of a string request. A non-null response runs block. Otherwise a non-null
            // Throwable goes to handleError. When both are null, neither runs and the call does
            // nothing. When both are non-null, only block runs, because the response is checked
            // first.
            4 -> {
                val block = first as () -> Unit
                val handleError = second as (Throwable?) -> Unit
                val response = p1 as StringResponse?
                val throwable = p2 as Throwable?
                if (response != null) {
                    block.invoke()
                } else if (throwable != null) {
                    handleError.invoke(throwable)
                }
                Unit
            }
            // Maps a profile-list outcome to a state. With data present, account details are first
            // marked Pending, then a coroutine is started in viewModelScope with the controller
            // and completion, and the result is Success. Without data, the cause wrapped in the
            // ProfileError is inspected instead.
            5 -> {
                val controller = first as AccountViewModel
                val completion = second as (ProfileListEntity?, Throwable?) -> Unit
                val loadData = p1 as ProfileListEntity?
                val error = p2 as ProfileError?
                val throwable = error?.cause
                // When error is null, throwable is also null and the outcome is Fail(null). There
                // is no branch that leaves the state unset.
                val state: States<ProfileListEntity> = if (loadData != null) {
                    controller.accountDetailsState.postValue(Pending())
                    // The launch returns at once. The Success state below is posted without
                    // waiting for the coroutine to finish.
                    controller.viewModelScope.launch(
                        block = AccountViewModelCoroutine(controller, completion, null) as suspend CoroutineScope.() -> Unit
                    )
                    Success(loadData)
                } else if (throwable is ApiException)
                    // Only an ApiException with code 1411 gives InvalidData. For example, an
                    // ApiException with code 500 gives Fail carrying that exception, and so does
                    // any cause that is not an ApiException.
                    if (throwable.code == 1411)
                        InvalidData()
                    else Fail(throwable)
                else Fail(throwable)
                // The chosen state is posted in all three outcomes. In the success case this
                // happens after the Pending post for account details.
                controller.profileListState.postValue(state)
                Unit
            }
            6 -> {
                // Drag callback of an anchored draggable. p1 is the new offset and p2 the last
                // known velocity.
                val dragScope = first as AnchoredDragScope
                val prev = second as Ref.FloatRef
                val newValue = p1 as Float
                dragScope.dragTo(newValue, p2 as Float)
                // prev is updated only after dragTo returns, so it always holds an offset that was
                // actually passed to the drag scope.
                prev.element = newValue
                Unit
            }
            7 -> {
                // Receives two drawables, either of which may be null. The first goes into state
                // through one accessor of the tab painter, and the second goes into state2 through
                // another.
                val state = first as MutableState<Drawable?>
                val state2 = second as MutableState<Drawable?>
                val drawable = p1 as Drawable?
                val drawable2 = p2 as Drawable?
                AppTabsPainterKt.`_access$rememberMoreStateListDrawablePainter$lambda$10`(state, drawable)
                AppTabsPainterKt.`_access$rememberMoreStateListDrawablePainter$lambda$13`(state2, drawable2)
                Unit
            }
            // Card body. It emits one layout node padded by innerPadding and places the content
            // with a box policy that aligns children to the top start and does not pass minimum
            // constraints on to them.
            8 -> {
                val innerPadding = first as PaddingValues
                val content = second as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2024268786,
                            changed,
                            -1,
                            "one.premier.composeatomic.atomicdesign.atoms.other.AtomCard.<anonymous> (AtomCard.kt:28)"
                        )
                    }
                    val modifier = Modifier.padding(innerPadding)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // invalidApplier is reached only when the composer has no applier, so no node
                    // is created in that case.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // startReusableNode opens the node group. On the first composition (inserting)
                    // a new node is built from the constructor. On later passes useNode reuses the
                    // node already in the slot table, so the same UI node survives recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Node properties are written through the Updater only after the node has been
                    // created or reused, because the Updater writes to the node the composer
                    // currently holds.
                    val updater = Updater<ComposeUiNode>(composer)
                    NodeUpdates.setPolicyAndLocals(nodeCompanion, composer, measurePolicy, composer, localMap)
                    updater.set(materialized, NodeSetters.applyKeyHash(nodeCompanion, composer, keyHash, composer))
                    // In this branch traceEventEnd depends on the boolean returned by the helper
                    // that runs content and ends the node, not on a direct isTraceInProgress
                    // check.
                    if (NodeContent.invokeAndEndNode(composer, 0, content)) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            // Bottom navigation body. It emits a row node and gives the caller's content the row
            // scope.
            9 -> {
                val insetPadding = first as WindowInsets
                val columnContent = second as Function3<Any?, Composer, Int, Unit>
                val composer = p1 as Composer
                val bmp = (p2 as Int)
                if (composer.shouldExecute(bmp and 0x3 != 0x2, bmp and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            807373717,
                            bmp,
                            -1,
                            "androidx.compose.material.BottomNavigation.<anonymous> (BottomNavigation.kt:113)"
                        )
                    }
                    // Order of the modifier chain: the row first fills the width, then inset
                    // padding is applied, then the minimum height applies to the area inside that
                    // padding. The total height is therefore at least the inset plus that minimum.
                    // selectableGroup comes last so the items are grouped for accessibility.
                    val modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(insetPadding)
                        .defaultMinSize(minHeight = BottomNavigationKt.b)
                        .selectableGroup()
                    // SpaceBetween puts equal gaps between items and none before the first or
                    // after the last. For example, three items in a row with 60 units to spare get
                    // two gaps of 30. Alignment.Top places each child at the row's top edge.
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    val setKeyHash = NodeSetters.applyPolicyAndLocals(nodeCompanion, composer, measurePolicy, composer, localMap)
                    // The key hash is written only on the first composition or when the value
                    // stored in the slot differs. Recomposing with the same key therefore writes
                    // nothing.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeSetters.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    updater.set(materialized, nodeCompanion.SetModifier)
                    // The content gets RowScopeInstance as its receiver argument, so the items can
                    // use row-scoped modifiers.
                    columnContent(RowScopeInstance, composer, 6)
                    // endNode closes the node opened by startReusableNode. The two calls must stay
                    // balanced, or later groups would be attached to the wrong node.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            // Passes the scaffold state's snackbar host state to the caller's content, so that
            // content can show snackbars through the same host state the scaffold holds.
            10 -> {
                val scaffoldContent = first as Function3<Any?, Composer, Int, Unit>
                val scaffoldState = second as BottomSheetScaffoldState
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            8287226,
                            changed,
                            -1,
                            "androidx.compose.material.BottomSheetScaffold.<anonymous>.<anonymous> (BottomSheetScaffold.kt:366)"
                        )
                    }
                    scaffoldContent(scaffoldState.snackbarHostState, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            // Measure callback of a constraints-aware box. The incoming constraints are wrapped in
            // a scope. The content is subcomposed through a kind-12 instance that carries that
            // scope, and the measurables it yields are measured by resultFactory. This branch
            // returns the MeasureResult, not Unit.
            11 -> {
                val resultFactory = first as MeasurePolicy
                val measureScopeFactory = second as Function3<Any?, Composer, Int, Unit>
                val subcompose = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val boxScope = BoxConstraintsScopeImpl(subcompose, constraints)
                with(resultFactory) {
                    // Inside with, subcompose.measure resolves to the MeasurePolicy member
                    // extension, so resultFactory does the measuring with the subcompose scope as
                    // receiver. Using Unit as the slot id means every measure pass reuses the same
                    // subcomposition instead of adding a new one.
                    subcompose.measure(
                        subcompose.subcompose(
                            Unit,
                            composableLambdaInstance(
                                -431986394,
                                true,
                                LambdaDispatcher8(12, measureScopeFactory, boxScope)
                            ) as @Composable () -> Unit
                        ),
                        constraints
                    )
                }
            }
            // Counterpart of branch 11. The content receives the BoxConstraintsScopeImpl built in
            // that measure pass, so it can read the constraints currently in force. The trace key
            // here is the same as the one branch 11 passes to composableLambdaInstance.
            12 -> {
                val content = first as Function3<Any?, Composer, Int, Unit>
                val boxContentFactory = second as BoxConstraintsScopeImpl
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -431986394,
                            changed,
                            -1,
                            "androidx.compose.foundation.layout.BoxWithConstraints.<anonymous>.<anonymous>.<anonymous> (BoxWithConstraints.kt:66)"
                        )
                    }
                    content(boxContentFactory, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            // Passes the captured page, which may be null, together with the per-call result and
            // Throwable to CaptchaViewModel.a. The branch returns whatever that call returns.
            13 -> {
                val captchaViewModel = first as CaptchaViewModel
                val page = second as String?
                val captchaResult = p1 as SignInOtpInfo?
                val throwable = p2 as Throwable?

                CaptchaViewModel.a(captchaViewModel, page, captchaResult, throwable)
            }
            // Catalog home body. It gathers two view models and the screen-visibility flag, then
            // builds the home page and emits it.
            14 -> {
                val catalogFragment = first as CatalogHomeFragmentCompose
                val navHostController = second as NavHostController
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1791533201,
                            changed,
                            -1,
                            "one.premier.handheld.presentationlayer.fragments.tabs.CatalogHomeFragmentCompose.Content.<anonymous>.<anonymous> (CatalogHomeFragmentCompose.kt:86)"
                        )
                    }
                    val catalogHomeViewModel = catalogFragment.catalogHomeViewModel()
                    // The feedback view model is read from the fragment's lazy holder and cast
                    // again on each recomposition.
                    val feedbackViewModel = catalogFragment.feedbackViewModelLazy.value as FeedbackViewModel
                    // Collecting the visibility flow makes the whole page recompose whenever
                    // visibility changes. A null current value would fail the Boolean cast.
                    val isScreenVisible = FlowExtKt.collectAsStateWithLifecycle(
                        catalogFragment.screenVisibilityFlow,
                        null as LifecycleOwner?,
                        null as Lifecycle.State?,
                        null as CoroutineContext?,
                        composer,
                        0,
                        7
                    ).value as Boolean
                    // A new page object is built on every recomposition, and only Create emits UI.
                    // The fragment is passed in two separate parameter positions.
                    CatalogHomePage(
                        catalogHomeViewModel,
                        feedbackViewModel,
                        navHostController,
                        catalogFragment,
                        isScreenVisible,
                        catalogFragment
                    ).Create(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            // Catalog results body. It assembles the page from the navigation controller, the
            // fragment and the view model's controllers.
            15 -> {
                val mainNavController = first as NavHostController
                val catalogFragment = second as CatalogResultsFragmentCompose
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            357686956,
                            changed,
                            -1,
                            "one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose.Content.<anonymous> (CatalogResultsFragmentCompose.kt:122)"
                        )
                    }
                    // resultsViewModel() is called three times during each recomposition, once for
                    // each controller it supplies.
                    CatalogResultsPage(
                        mainNavController,
                        catalogFragment.resultsViewModel().catalogController,
                        catalogFragment.resultsViewModel().filtersController,
                        catalogFragment.feedbackViewModelLazy.value as FeedbackViewModel,
                        catalogFragment,
                        catalogFragment.resultsViewModel().showcasesController
                    ).Create(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            // Shelf-load handler for catch-ups. The loaded section, including a null section or a
            // failure, is always dispatched to the controller first. Extra loading starts only
            // when the section turns out to be a catch-up list.
            16 -> {
                val catchUpsController = first as CatchUpsController
                val gallerySectionInfo = second as GallerySectionInfo
                val gallerySection = p1 as GallerySection?
                val throwable = p2 as Throwable?
                catchUpsController.dispatchLoadedSection(gallerySectionInfo, gallerySection, throwable)
                val catchUpsList = gallerySection as? CatchUpsResponse
                if (catchUpsList != null) {
                    // distinctBy keeps the first program for each id and keeps their order. For
                    // example, ids 5, 5 and 7 give two programs, with ids 5 and 7.
                    val tvPrograms = catchUpsList.list.distinctBy { it.id }
                    // If deduplication leaves an empty list, no coroutine is launched.
                    if (tvPrograms.isNotEmpty()) {
                        catchUpsController.scope.launch(
                            block = CatchUpsLoadCoroutine(
                                catchUpsController,
                                tvPrograms,
                                catchUpsList,
                                gallerySectionInfo,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                Unit
            }
            // Pointer drag callback on the channel card template.
            17 -> {
                val scope = first as CoroutineScope
                val template = second as ChannelCardPlayerTemplate
                val change = p1 as PointerInputChange
                val float = p2 as Float
                // Consuming the change marks it as handled, so other pointer handlers that check
                // consumption leave it alone. The coroutine launched after this receives the drag
                // amount taken from p2.
                change.consume()
                scope.launch(
                    block = TemplateFloatCoroutine(float, 3, template, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            // Shelf-load handler for channels. The section is dispatched first, whatever its
            // outcome, and the checks below only add metrics and further loading.
            18 -> {
                val channelController = first as ChannelController
                val gallerySectionInfo = second as GallerySectionInfo
                val gallerySection = p1 as GallerySection?
                val throwable = p2 as Throwable?
                channelController.dispatchLoadedSection(gallerySectionInfo, gallerySection, throwable)
                // A metric is sent only when a Throwable is present and qualifies as a
                // graceful-degradation candidate. A null Throwable, or one that does not qualify,
                // sends nothing.
                if (throwable != null && throwable.isGracefulDegradationCandidate) {
                    // The message joins a fixed text with the shelf title, so each report shows
                    // which shelf failed.
                    val buildedMessage = GracefulDegradationWarningBusinessMetricsParams
                        .buildMessage(throwable, "Ошибка загрузки полки " + gallerySectionInfo.title)
                    channelController.businessMetrics
                        .value
                        .sendBusinessMetrics(buildedMessage)
                }
                // Only a ChannelsBlock section starts the channel-loading coroutine. A null
                // section or any other section type stops after the dispatch.
                val channelsBlock = gallerySection as? ChannelsBlock
                if (channelsBlock != null) {
                    channelController.scope.launch(
                        block = ChannelsLoadCoroutine(
                            channelsBlock,
                            gallerySectionInfo,
                            channelController,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            // Settings-request handler used by the restriction check. Metrics are sent for
            // qualifying errors, and the continuation then runs in every case.
            19 -> {
                val checkRestrictionsDelegate = first as CheckRestrictionsDelegate
                val callback = second as RestrictionsCheckCallback
                val response = p1 as UserSettingsResponse?
                val throwable = p2 as Throwable?
                if (throwable != null && throwable.isGracefulDegradationCandidate) {
                    // The message text names the user settings endpoint, so these reports can be
                    // told apart from shelf-load reports.
                    val buildedMessage = GracefulDegradationWarningBusinessMetricsParams
                        .buildMessage(throwable, "Ошибка получения данных /app/v2.1/user/settings")
                    checkRestrictionsDelegate.businessMetrics
                        .value
                        .sendBusinessMetrics(buildedMessage)
                }
                // The callback runs whatever the response or error was. The response itself is not
                // read in this branch.
                callback.invoke()
                Unit
            }
            // Shelf-load handler for collections. It dispatches the section, may report a metric,
            // and for a Cardgroup publishes the shelf's item list.
            20 -> {
                val controler = first as CollectionsController
                val gallerySectionInfo = second as GallerySectionInfo
                val gallerySection = p1 as GallerySection?
                val throwable = p2 as Throwable?
                controler.dispatchLoadedSection(gallerySectionInfo, gallerySection, throwable)
                if (throwable != null &&
                    throwable.isGracefulDegradationCandidate
                ) {
                    val buildedMessage = GracefulDegradationWarningBusinessMetricsParams
                        .buildMessage(throwable, "Ошибка загрузки полки " + gallerySectionInfo.title)
                    controler.businessMetrics.value.sendBusinessMetrics(buildedMessage)
                }
                val itemsInCollection = gallerySection as? Cardgroup
                if (itemsInCollection != null) {
                    // Each card becomes a collections item keyed by its API id. When the object or
                    // its id is null, a new random UUID is used, so such a card gets a different
                    // key on every load.
                    val collectionsItems: MutableList<ShowcaseItem> = itemsInCollection
                        .list
                        .map { item ->
                            ShowcaseItem.ShowcaseCollectionsItem(
                                item,
                                item.objectApi?.id ?: UUID.randomUUID()
                            )
                        }
                        .toMutableList()
                    val hasNext = itemsInCollection.hasNext
                    // hasNext is nullable, and only an explicit true adds the watch-all button.
                    // For example, three cards with hasNext true give four items, with the button
                    // last. False or null gives three items.
                    if (hasNext == true) {
                        collectionsItems.add(
                            ShowcaseItem.ShowcaseWatchAllCollectionsButtonItem(
                                gallerySectionInfo,
                                itemsInCollection.collectionSlug
                            )
                        )
                    }

                    // The items are published as Success holding an immutable copy, so later
                    // changes to collectionsItems do not reach the dispatched list.
                    controler.dispatcher.handle(
                        CollectionsSectionAction.UpdateSectionItems(
                            gallerySectionInfo,
                            Success(collectionsItems.toImmutableList())
                        )
                    )
                }
                Unit
            }
            21 -> {
                // Accumulator step that copies coroutine context elements into an array. p1 is
                // ignored, and only the element in p2 is stored.
                val elements = first as Array<CoroutineContext?>
                val index = second as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                // The element is written at the current index, and the index is then advanced. For
                // example, index 0 fills slot 0 and leaves the index at 1. More elements than
                // array slots throws ArrayIndexOutOfBoundsException.
                elements[index.element++] = element
                Unit
            }
            // Preview wrapper. The content is rendered inside Inspectable, using a value taken
            // from the preview adapter.
            22 -> {
                val viewAdapter = first as ComposeViewAdapter
                val content = second as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val changed = (p2 as Int)

                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -874838087,
                            changed,
                            -1,
                            "androidx.compose.ui.tooling.ComposeViewAdapter.WrapPreview.<anonymous> (ComposeViewAdapter.android.kt:416)"
                        )
                    }
                    InspectableKt.Inspectable(viewAdapter.g, content, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            // Runs movable content. The stored content is treated as a one-parameter composable
            // and is called with the parameter captured at construction.
            23 -> {
                val movableContent = first as MovableContent<Any?>
                val parameter = second
                val composer = p1 as Composer
                val i = p2 as Int

                if (composer.shouldExecute((i and 0x3) != 0x2, i and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1436390959,
                            i,
                            -1,
                            "androidx.compose.runtime.ComposerImpl.invokeMovableContentLambda.<anonymous> (ComposerImpl.kt:2278)"
                        )
                    }
                    val content = movableContent.content as Function3<Any?, Composer, Int, Unit>
                    content(parameter, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Slot cleanup visitor. p1 is the slot anchor and p2 the value stored there. Node
            // lifecycle callbacks are told they are deactivating, plain remember observers are
            // forgotten, and recompose scopes are released. Any other value is left alone.
            24 -> {
                val memos = first as RememberManager
                val slots = second as SlotWriter
                val anchor = p1 as Int
                val value = p2

                // when takes the first branch that matches, so a value that is a
                // ReusableRememberObserverHolder never reaches the RememberObserverHolder branch,
                // even if it also matches that type.
                when (value) {
                    is ComposeNodeLifecycleCallback -> memos.deactivating(value)
                    // Reusable holders are left untouched here.
                    is ReusableRememberObserverHolder -> Unit
                    is RememberObserverHolder -> {
                        ComposerImplKt.d(slots, anchor, value)
                        memos.forgetting(value)
                    }
                    is RecomposeScopeImpl -> {
                        ComposerImplKt.d(slots, anchor, value)
                        value.release()
                    }
                    else -> Unit
                }
                Unit
            }
            // Settings response handler for content access.
            25 -> {
                val contentAccessManager = first as ContentAccessManager
                val callback = second as (response: UserSettingsResponse?, throwable: Throwable?) -> Unit
                val response = p1 as UserSettingsResponse?
                val throwable = p2 as Throwable?

                response?.let {
                    // PIN settings are saved only when a response arrived, and before the callback
                    // runs, so the callback sees the saved settings.
                    contentAccessManager.credentialHolder.updateUserPinSettings(it)
                }
                // The callback always gets both values unchanged, including when both are null.
                callback.invoke(response, throwable)
                Unit
            }
            // Header player body of a content card. It gathers player state, the optional
            // picture-in-picture state and the age restriction, then emits the header content with
            // remembered callbacks.
            26 -> {
                val contentCardComponent = first as ContentCardComponent
                val filmEntityUiModel = second as FilmEntityUiModel
                val composer = p1 as Composer
                val i = p2 as Int

                if (composer.shouldExecute(i and 0x3 != 0x2, i and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1615751281,
                            i,
                            -1,
                            "one.premier.handheld.presentationlayer.components.ContentCardComponent.bindHeader.<anonymous>.<anonymous> (ContentCardComponent.kt:657)"
                        )
                    }
                    val heaterState = FlowExtKt.collectAsStateWithLifecycle(
                        contentCardComponent.headerPlayerController.stateFlow,
                        null as LifecycleOwner?,
                        null as Lifecycle.State?,
                        null as CoroutineContext?,
                        composer,
                        0,
                        7
                    )
                    val pipActiveState = contentCardComponent.pipActiveState
                    var pipWindowState: State<*>? = null
                    // Each branch opens a replace group with its own key. This keeps the
                    // conditional collect call in a separate group, so switching between the two
                    // cases does not shift the slots that follow. When pipActiveState is null,
                    // pipWindowState stays null and its group is empty.
                    if (pipActiveState == null) {
                        composer.startReplaceGroup(1148061811)
                    } else {
                        composer.startReplaceGroup(-2041175730)
                        pipWindowState = FlowExtKt.collectAsStateWithLifecycle(
                            pipActiveState,
                            null as LifecycleOwner?,
                            null as Lifecycle.State?,
                            null as CoroutineContext?,
                            composer,
                            0,
                            7
                        )
                    }
                    // A single endReplaceGroup closes whichever of the two groups was opened.
                    composer.endReplaceGroup()
                    val canWatchByAge = contentCardComponent.filmRestrictions.canWatchByAge
                    val headerListener = contentCardComponent.headerPlayerListener
                    // The non-short-circuit or makes both changed calls run on every pass. Each of
                    // them reads and records a slot, so skipping one would shift the slot
                    // positions used by the remembered values below.
                    val invalidAction = composer.changedInstance(contentCardComponent) or composer.changed(filmEntityUiModel)
                    // Remembered values are matched by position. The header action is rebuilt only
                    // when the component instance or the film model changes; otherwise the stored
                    // lambda is reused, so the header receives a stable callback.
                    var onHeaderAction = composer.rememberedValue()
                    if (invalidAction || onHeaderAction == Composer.Empty) {
                        onHeaderAction = CardHeaderAction(contentCardComponent, filmEntityUiModel, 1)
                        composer.updateRememberedValue(onHeaderAction)
                    }
                    // The read lambda is keyed on the state object itself, which is null when
                    // there is no picture-in-picture flow. It is rebuilt only when that object
                    // changes, not when the value inside it changes.
                    val pipChanged = composer.changed(pipWindowState)
                    var readPipState = composer.rememberedValue()
                    if (pipChanged || readPipState == Composer.Empty) {
                        readPipState = StateReadLambda(3, pipWindowState)
                        composer.updateRememberedValue(readPipState)
                    }
                    HeaderPlayerContentKt.HeaderPlayerContent(
                        null,
                        filmEntityUiModel,
                        canWatchByAge,
                        heaterState,
                        headerListener,
                        onHeaderAction as () -> Unit,
                        readPipState as () -> Boolean,
                        composer,
                        0,
                        1
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            // Control key of the TV keyboard row. It emits an icon button showing the uppercase
            // icon.
            27 -> {
                val state = first as KeyboardProperties.State
                val secondStateHolder = second as MutableState<Any?>
                val composer = p1 as Composer
                val i = p2 as Int

                if (composer.shouldExecute(i and 0x3 != 0x2, i and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            311762253,
                            i,
                            -1,
                            "one.premier.ui_tv.organisms.keyboard.common.ControlKeysRow.<anonymous>.<anonymous> (ControlKeysRow.kt:78)"
                        )
                    }
                    // Padding comes before animateContentSize, so the padding sits outside the
                    // animated area and only the inner size changes are animated.
                    val modifier = Modifier
                        .padding(horizontal = Padding.x8)
                        .animateContentSize()
                    val type = ButtonKeyboardProperties.Type.ICON
                    val uppercaseLine = IconsEditor.UppercaseLine
                    // The click handler is rebuilt only when the state holder instance changes.
                    // Otherwise the remembered handler is passed again, which keeps the button's
                    // parameter stable.
                    val holderChanged = composer.changed(secondStateHolder)
                    var onButtonClick = composer.rememberedValue()
                    if (holderChanged || onButtonClick == Composer.Empty) {
                        onButtonClick = StateUpdateLambda(secondStateHolder, 13)
                        composer.updateRememberedValue(onButtonClick)
                    }
                    ButtonKeyboardKt.ButtonKeyboard(
                        state,
                        type,
                        modifier,
                        null,
                        uppercaseLine,
                        onButtonClick as (Any?) -> Unit,
                        null,
                        composer,
                        48,
                        72
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            // Opens the text context menu dropdown for the given session, using data derived from
            // the provider.
            28 -> {
                val state = first as TextContextMenuDataProvider
                val textManager = second as TextContextMenuSession
                val composer = p1 as Composer
                val i = p2 as Int

                if (composer.shouldExecute(i and 0x3 != 0x2, i and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1315155414,
                            i,
                            -1,
                            "androidx.compose.foundation.text.contextmenu.internal.OpenContextMenu.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:124)"
                        )
                    }
                    // The derived state is recreated only when the provider changes. Otherwise the
                    // same derived state object is reused across recompositions.
                    val providerChanged = composer.changed(state)
                    var items = composer.rememberedValue()
                    if (providerChanged || items == Composer.Empty) {
                        items = derivedStateOf(ProviderDataLambda(state, 16) as () -> TextContextMenuData)
                        composer.updateRememberedValue(items)
                    }
                    // Reading value during composition subscribes this body to the derived state.
                    // It then recomposes when the derived menu data changes, not on every change
                    // to state the provider reads.
                    DefaultTextContextMenuDropdownProvider_androidKt.a(
                        textManager,
                        (items as State<*>).value as TextContextMenuData,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            else -> {
                // Body of the exposed dropdown popup. It emits one node whose semantics, size
                // reporting and visibility come from the holder, and it hosts the current popup
                // content.
                val offsetHolder = first as BoundsHolder
                val secondContentState = second as State<Function2<Composer, Int, Unit>?>
                val composer = p1 as Composer
                val i = p2 as Int

                if (composer.shouldExecute(i and 0x3 != 0x2, i and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1879981140,
                            i,
                            -1,
                            "androidx.compose.material.internal.ExposedDropdownMenuPopup.<anonymous>.<anonymous>.<anonymous> (ExposedDropdownMenuPopup.android.kt:99)"
                        )
                    }
                    // The semantics block is remembered with no key, so it is created on the first
                    // composition and reused for as long as this group lives.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock == Composer.Empty) {
                        semanticsBlock = SemanticsLambda(19)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsModifier = Modifier.semantics(
                        properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
                    )
                    // The size callback is rebuilt only when a different holder instance is
                    // supplied. Size changes are reported through the callback remembered for that
                    // holder.
                    val holderChanged = composer.changedInstance(offsetHolder)
                    var sizeBlock = composer.rememberedValue()
                    if (holderChanged || sizeBlock == Composer.Empty) {
                        sizeBlock = SizeChangedLambda(offsetHolder, 1)
                        composer.updateRememberedValue(sizeBlock)
                    }
                    // A hidden popup gets alpha 0 instead of being removed. It is still measured
                    // and laid out, so onSizeChanged keeps reporting its size while nothing is
                    // drawn.
                    val parentAlpha = if (offsetHolder.isVisible.value as Boolean) 1f else 0f
                    val parentBounds = semanticsModifier
                        .onSizeChanged(sizeBlock as (IntSize) -> Unit)
                        .alpha(parentAlpha)
                    // The content is read from the state each time this body runs, so swapping the
                    // content in that state recomposes this body.
                    val popupContent = secondContentState.value
                    var measurePolicy = composer.rememberedValue()
                    // The measure policy is a single shared instance, remembered once with no key,
                    // so the node receives the same policy on every recomposition.
                    if (measurePolicy == Composer.Empty) {
                        measurePolicy = `ExposedDropdownMenuPopup_androidKt$SimpleStack$1$1`.INSTANCE
                        composer.updateRememberedValue(measurePolicy)
                    }
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(parentBounds)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setKeyHash = NodeSetters.applyPolicyAndLocals(
                        nodeCompanion,
                        composer,
                        measurePolicy as MeasurePolicy,
                        composer,
                        localMap
                    )
                    // As in branch 9, the key hash is written only when inserting or when the
                    // stored slot value differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeSetters.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The materialized modifier is applied to the node before the popup content
                    // runs inside it. Whether traceEventEnd is called depends on the boolean the
                    // content helper returns.
                    if (PopupContent.invokeAndEndNode(
                            popupContent,
                            composer,
                            NodeContent.applyModifier(nodeCompanion, composer, materialized, 0)
                        )
                    ) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
        }
}
