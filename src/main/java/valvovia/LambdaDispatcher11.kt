/*
 * Implements a single Function1 whose behaviour is fixed at construction by an integer kind, with
 * three untyped slots (first, second and third) holding captured values that each branch casts
 * back to concrete types. invoke switches on kind and treats its argument as a different receiver
 * in each branch: a Compose scope such as LazyListScope, DrawScope or a placement scope, an
 * animation frame, a database, a page object, a text value or a pointer change. Kinds 0, 1, 5 and
 * 22 return a value the caller uses. Every other branch changes Compose, controller or flow state
 * and returns Unit. A value placed in the wrong slot is not caught when the object is built; it
 * fails at the cast inside invoke.
 */
package valvovia

import android.content.Context
import android.view.SurfaceView
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.gestures.toValidVelocity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem
import androidx.compose.material.DrawerState
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.DragHandleColors
import androidx.compose.material3.DragHandleShapes
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.internal.`AccessibilityServiceStateProvider_androidKt$ObserveState$lambda$12$lambda$11$$inlined$onDispose$1`
import androidx.compose.material3.updateDateSelection
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.sqlite.db.SupportSQLiteDatabase
import coil3.compose.AsyncImagePainter
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.AuthByCodeFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.models.AuthByCodeViewModel
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.pages.PageObject
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import one.premier.composeatomic.mobile.widgets.CustomToolbarScrollState
import one.premier.features.catalog.presentationlayer.CatalogHomeController
import one.premier.features.onboardings.impl.presentation.banner.tv.`BannerCommunicationKt$BannerCommunication$lambda$26$lambda$25$lambda$24$lambda$23$lambda$22$$inlined$itemsIndexed$default$2`
import one.premier.features.onboardings.impl.presentation.banner.tv.`BannerCommunicationKt$BannerCommunication$lambda$26$lambda$25$lambda$24$lambda$23$lambda$22$$inlined$itemsIndexed$default$3`
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationState
import one.premier.features.pages.Screen
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.handheld.presentationlayer.compose.organisms.catalog.`CatalogFilterOptionsOrganismKt$FilterOptionList$lambda$16$lambda$15$lambda$14$$inlined$items$default$1`
import one.premier.handheld.presentationlayer.compose.organisms.catalog.`CatalogFilterOptionsOrganismKt$FilterOptionList$lambda$16$lambda$15$lambda$14$$inlined$items$default$3`
import one.premier.handheld.presentationlayer.compose.organisms.catalog.`CatalogFilterOptionsOrganismKt$FilterOptionList$lambda$16$lambda$15$lambda$14$$inlined$items$default$4`
import one.premier.handheld.presentationlayer.fragments.OrientationHandler
import one.premier.handheld.presentationlayer.fragments.player.orientation.`DeviceOrientationHelpersKt$ObserveDeviceOrientation$lambda$3$lambda$2$$inlined$onDispose$1`
import one.premier.resources.utils.dpToPx
import one.premier.video.presentationlayer.contentcard.BaseContentCardController

/**
 * Single-argument lambda shared by several call sites; [kind] selects the body that runs.
 */
class LambdaDispatcher11 : Function1<Any?, Any?> {

    /**
     * Branch selector read once per invoke call. Values 0 through 28 each pick a named branch, and
     * any other value falls through to the final branch, which sets a pane title and a drawer
     * dismiss action.
     */
    @JvmField
    val kind: Int

    /**
     * First of the three capture slots. The meaning of first, second and third depends entirely on
     * kind: for kind 22 first is a Context, for kind 16 it is a NestedScrollScope, and for kinds
     * 26 to 28 it is the Placeable to position.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Context?, second: LifecycleOwner?, third: Function1<*, *>?) {
        // Kind is fixed at 22, so the orientation branch finds the Context in first, the
        // LifecycleOwner in second and the change callback in third, which is exactly how this
        // constructor fills them.
        this.kind = 22
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind is fixed at 16, with the ContentInViewNode in second, the Job in third and the nested
     * scroll scope in first, matching the casts in the scroll-step branch.
     */
    constructor(second: ContentInViewNode?, state: UpdatableAnimationState?, third: Job?, first: NestedScrollScope?) {
        this.kind = 16
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * The caller supplies kind here and must put each value in the slot its branch reads. This
     * constructor and the next two fill the same three fields and differ only in parameter order
     * and in the declared type of third.
     */
    constructor(second: Any?, third: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * Same slot layout as the previous constructor, except that third is declared as a function
     * and first comes before it in the parameter list.
     */
    constructor(second: Any?, first: Any?, third: Function1<*, *>?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Same slots again, with third listed first. Because all three generic constructors take the
     * same kind argument, two of them can build an identical object from the same values in
     * different order.
     */
    constructor(third: Function1<*, *>?, second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.second = second
        this.first = first
    }

    /**
     * Each branch casts arg and the slots to the types it expects. An argument or slot of another
     * type, or a null where a non-null type is expected, throws at that cast; it is not ignored.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            // Registers a lifecycle observer built from onEvent on the owner's lifecycle. It then
            // returns an onDispose result that holds the dispose callback, the owner and that same
            // observer instance.
            0 -> {
                val lifecycleOwner = this.second as LifecycleOwner
                val onEvent = this.third as Function1<Any?, Any?>
                val onDispose = this.first as Function0<*>
                val observer = LifecycleObserverDispatcher(onEvent, 0)
                lifecycleOwner.lifecycle.addObserver(observer)
                return `AccessibilityServiceStateProvider_androidKt$ObserveState$lambda$12$lambda$11$$inlined$onDispose$1`(
                    onDispose,
                    lifecycleOwner,
                    observer
                )
            }
            // Builds a SurfaceView from the Context passed as arg and returns it. onCreated
            // receives the shared callback before anything is registered on the view's holder.
            1 -> {
                val onCreated = this.third as Function1<Any?, Any?>
                val callback = this.second as SurfaceHolderCallback
                val onAvailable = this.first as Function1<Any?, Any?>
                val context = arg as Context
                val surfaceView = SurfaceView(context)
                onCreated.invoke(callback)
                // The holder gets a delegate that pairs the shared callback with a function built
                // from onAvailable and this particular view. Surface events therefore reach both
                // the shared callback and code bound to this view.
                surfaceView.holder.addCallback(
                    SurfaceCallbackDelegate(callback, MultiCallFunction(6, onAvailable, surfaceView))
                )
                return surfaceView
            }
            // Runs once per animation frame. It applies the change in animated value since the
            // previous frame to the top app bar height offset. ref1 keeps the previous frame
            // value, and ref2 keeps the latest velocity for the caller to read after the animation
            // ends.
            2 -> {
                val ref1 = this.second as Ref.FloatRef
                val state = this.third as TopAppBarState
                val ref2 = this.first as Ref.FloatRef
                val animate = arg as AnimationScope<*, *>
                // Example: ref1 holds 10 and this frame's value is 25, so tmp is 15 and the offset
                // is asked to move by 15.
                val tmp = (animate.value as Number).toFloat() - ref1.element
                val prevOffset = state.heightOffset
                state.heightOffset = prevOffset + tmp
                // The offset is read back after assignment because the state's setter can store a
                // value other than the one requested, for instance when it bounds the offset.
                val curOffset = state.heightOffset
                ref1.element = (animate.value as Number).toFloat()
                ref2.element = (animate.velocity as Number).toFloat()
                // Stop the animation once the offset no longer follows it
                val canConsumeDelta = (tmp - (prevOffset - curOffset).absoluteValue).absoluteValue > 0.5f
                // Example with tmp 15: if the offset really moved by 15, |15 - 15| is 0 and the
                // frame continues. If it moved only by 5, |15 - 5| = 10 exceeds 0.5 and
                // cancelAnimation is called.
                if (canConsumeDelta) {
                    animate.cancelAnimation()
                }
                return Unit
            }
            // Follows the same per-frame offset steps as kind 2, applied to a BottomAppBarState,
            // with the same refs and the same 0.5 tolerance for cancelling.
            3 -> {
                val ref1 = this.second as Ref.FloatRef
                val state2 = this.third as BottomAppBarState
                val ref2 = this.first as Ref.FloatRef
                val animate = arg as AnimationScope<*, *>
                val tmp = (animate.value as Number).toFloat() - ref1.element
                val prevOffset = state2.heightOffset
                state2.heightOffset = prevOffset + tmp
                val curOffset = state2.heightOffset
                ref1.element = (animate.value as Number).toFloat()
                ref2.element = (animate.velocity as Number).toFloat()
                val canConsumeDelta = (tmp - (prevOffset - curOffset).absoluteValue).absoluteValue > 0.5f
                if (canConsumeDelta) {
                    animate.cancelAnimation()
                }
                return Unit
            }
            // arg is the navigation graph under construction. Two destinations are registered:
            // "back", whose content is built from the fragment, and "AuthByCodePage", whose
            // content receives the view model, fragment and nav controller.
            4 -> {
                val fragment = this.second as AuthByCodeFragmentCompose
                val viewModel = this.third as AuthByCodeViewModel
                val navController = this.first as NavHostController
                val navGraphBuilder = arg as NavGraphBuilder
                val companion = AuthByCodeFragmentCompose.Companion
                navGraphBuilder.composable(
                    route = "back",
                    content = composableLambdaInstance(62189863, true, ComposeContentLambda12(fragment, 0))
                )
                navGraphBuilder.composable(
                    route = "AuthByCodePage",
                    content = composableLambdaInstance(
                        1912043536,
                        true,
                        ComposeRouteLambda(viewModel, fragment, navController, 0)
                    )
                )
                return Unit
            }
            // Deletes the rows of table that match whereClause, with whereArgs bound to its
            // placeholders, and returns the number of deleted rows as the function result. A null
            // whereClause deletes every row.
            5 -> {
                val table = this.second as String
                val whereClause = this.third as String?
                val whereArgs = this.first as Array<Any?>?
                val db = arg as SupportSQLiteDatabase
                return db.delete(table, whereClause, whereArgs)
            }
            // Adds one lazy list item for each entry in the state's buttonsActions. A null key
            // means items are keyed by position. The content type and the item content are both
            // built from the same actions list, and the item content also receives the state, the
            // banners and the click callback.
            6 -> {
                val communicationState = this.second as BannerCommunicationState
                val banners = this.first as ImmutableList<*>
                val onButtonClick = this.third as Function1<Any?, Any?>
                val lazyListScope = arg as LazyListScope
                val actions = communicationState.buttonsActions
                lazyListScope.items(
                    count = actions.size,
                    key = null,
                    contentType = `BannerCommunicationKt$BannerCommunication$lambda$26$lambda$25$lambda$24$lambda$23$lambda$22$$inlined$itemsIndexed$default$2`(
                        actions
                    ),
                    itemContent = composableLambdaInstance(
                        2039820996,
                        true,
                        `BannerCommunicationKt$BannerCommunication$lambda$26$lambda$25$lambda$24$lambda$23$lambda$22$$inlined$itemsIndexed$default$3`(
                            actions,
                            communicationState,
                            banners,
                            onButtonClick
                        )
                    ) as Function4<*, *, *, *, *>
                )
                return Unit
            }
            // Passes the loaded page to onPageLoaded first. Only afterwards does it ask the
            // content card controller for onboarding dialog configs, using the ContentCard screen
            // path built from onboardingsUrl.
            7 -> {
                val onPageLoaded = this.third as Function1<Any?, Any?>
                val contentCardController = this.second as BaseContentCardController
                val onboardingsUrl = this.first as String
                val onboardingsPage = arg as PageObject
                onPageLoaded.invoke(onboardingsPage)
                contentCardController.loadOnboardingDialogConfigs(Screen.ContentCard(onboardingsUrl).path)
                return Unit
            }
            // Handles a text field change. The full value, including the selection, is always
            // stored. onValueChange fires only when the text differs from the last synced string.
            8 -> {
                val onValueChange = this.third as Function1<Any?, Any?>
                val setTextAndPlaceCursorAtEnd = this.second as MutableState<TextFieldValue>
                val syncTextState = this.first as MutableState<String>
                val it = arg as TextFieldValue
                setTextAndPlaceCursorAtEnd.value = it
                // This comparison must come before syncTextState is overwritten. Example: moving
                // the cursor inside "abc" keeps the text "abc", so nothing is reported, while
                // typing "d" reports "abcd".
                val textChanged = syncTextState.value != it.text
                syncTextState.value = it.text
                if (textChanged) {
                    onValueChange.invoke(it.text)
                }
                return Unit
            }
            // Adds a long-click semantics action labelled with contentDescription, which may be
            // null. Its action is built from the coroutine scope and the Material 3 TooltipState.
            9 -> {
                val contentDescription = this.second as String?
                val coroutineScope = this.third as CoroutineScope
                val tooltipState = this.first as TooltipState
                val semantics = arg as SemanticsPropertyReceiver
                semantics.onLongClick(
                    label = contentDescription,
                    action = MultiCallFunction(16, coroutineScope, tooltipState)
                )
                return Unit
            }
            // Does the same as kind 9 for a BasicTooltipState; here the action is a
            // TooltipVisibilityTask over the scope and the tooltip state.
            10 -> {
                val contentDescription = this.second as String?
                val coroutineScope = this.third as CoroutineScope
                val tooltipState = this.first as BasicTooltipState
                val semantics = arg as SemanticsPropertyReceiver
                semantics.onLongClick(
                    label = contentDescription,
                    action = TooltipVisibilityTask(coroutineScope, tooltipState)
                )
                return Unit
            }
            // On a successful image load, onSuccess receives the success state first. Only after
            // that call returns is text stored in onImageUrl.
            11 -> {
                val onSuccess = this.third as Function1<Any?, Any?>
                val text = this.second as String?
                val onImageUrl = this.first as MutableState<String?>
                val success = arg as AsyncImagePainter.State.Success
                onSuccess.invoke(success)
                onImageUrl.value = text
                return Unit
            }
            // Adds one lazy list item per filter option, with no key. The content type comes from
            // a shared per-item content-type function applied to filterItems, and each item's
            // content receives the list, the focus manager and the click callback.
            12 -> {
                val filterItems = this.second as List<*>
                val focusManager = this.first as FocusManager
                val onItemClick = this.third as Function1<Any?, Any?>
                val lazyListScope = arg as LazyListScope
                val itemContentType =
                    `CatalogFilterOptionsOrganismKt$FilterOptionList$lambda$16$lambda$15$lambda$14$$inlined$items$default$1`.INSTANCE
                lazyListScope.items(
                    count = filterItems.size,
                    key = null,
                    contentType = `CatalogFilterOptionsOrganismKt$FilterOptionList$lambda$16$lambda$15$lambda$14$$inlined$items$default$3`(
                        itemContentType,
                        filterItems
                    ),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        `CatalogFilterOptionsOrganismKt$FilterOptionList$lambda$16$lambda$15$lambda$14$$inlined$items$default$4`(
                            filterItems,
                            focusManager,
                            onItemClick
                        )
                    ) as Function4<*, *, *, *, *>
                )
                return Unit
            }
            // Runs when a catalog load job completes. It acts only if the controller's loadJob is
            // still this exact job, compared by identity, so a finished older job never clears a
            // newer one.
            13 -> {
                val catalogHomeController = this.second as CatalogHomeController
                val job = this.third as Job
                val fullReloadNeeded = this.first as Ref.BooleanRef
                val isCancel = catalogHomeController.loadJob === job
                if (isCancel) {
                    catalogHomeController.loadJob = null
                    // After loadJob is cleared, loadData(true, false) runs only when the shared
                    // flag is true at completion. Otherwise the slot is just emptied.
                    if (fullReloadNeeded.element) {
                        catalogHomeController.loadData(true, false)
                    }
                }
                return Unit
            }
            // Uses the text layout to decide whether the text fits on a single line with 40dp of
            // right padding to spare. The result is true or false, or null when text is null, and
            // it is written to the state.
            14 -> {
                val text = this.second as String?
                val context = this.third as Context
                val isTextOverflowState = this.first as MutableState<Boolean?>
                val it = arg as TextLayoutResult
                val isWrappingContent = if (text != null) {
                    val paddingsAumTextRight = 40.dp
                    val paddingPx = dpToPx(context, paddingsAumTextRight)
                    val singleLine = it.lineCount == 1
                    // Example: a layout width of 200 px, padding that converts to 80 px and a
                    // maxWidth of 300 give 280 <= 300 on one line, so the result is true. Two
                    // lines, or a width of 240, would give false.
                    val expectedWidth = it.size.width + paddingPx
                    val constraint = it.layoutInput.constraints.maxWidth
                    singleLine && expectedWidth <= constraint
                } else {
                    null
                }
                isTextOverflowState.value = isWrappingContent
                return Unit
            }
            // Loads channels for tagId together with the channel group id carried in the page's
            // additional parameters. It then loads onboarding configs for the tab's page URL.
            15 -> {
                val controller = this.second as ChannelsController
                val tagId = this.third as String
                val logParamItem = this.first as ChannelGroupTabItem
                val listParam = arg as PageObject
                controller.loadChannels(tagId, listParam.additionalParameters.channelGroupId)
                controller.onboardingsConfigController.loadOnboardingDialogConfigs(logParamItem.pageUrl)
                return Unit
            }
            // Performs one scroll step. arg is the step distance, and its sign is flipped when
            // animatable.t is false. The step is dispatched as user-input nested scroll through
            // the node's scroll logic, and the consumed amount is multiplied by the same sign so
            // it can be compared with arg.
            16 -> {
                val animatable = this.second as ContentInViewNode
                val consumeScrollDelta = this.third as Job
                val nestedScrollScope = this.first as NestedScrollScope
                val value = arg as Float
                val direction = if (animatable.t) 1.0f else -1.0f
                val singleAxisDelta = direction * value
                val logic = animatable.s
                val frameworkConsumed = with(logic) {
                    nestedScrollScope.scrollBy(
                        singleAxisDelta.toOffset().reverseIfNeeded(),
                        NestedScrollSource.UserInput
                    ).reverseIfNeeded().toFloat()
                } * direction
                // Example: direction 1 and value 10 with 6 consumed gives 6 < 10, so the job is
                // cancelled with a message holding both numbers, while consuming all 10 lets it
                // continue. With direction -1, a consumed -6 becomes 6 after the multiply.
                if (frameworkConsumed.absoluteValue < value.absoluteValue) {
                    consumeScrollDelta.cancel(
                        "Scroll animation cancelled because scroll was not consumed ($frameworkConsumed < $value)"
                    )
                }
                return Unit
            }
            // Loads onboarding configs only when onboardingsUrl differs from the last recorded
            // path, and records the new path when it does. It then loads the film entity for the
            // page and publishes the page together with its URL.
            17 -> {
                val onboardingsUrl = this.second as String
                val state = this.third as ContentViewModelFlux
                val filmInitData = this.first as FilmInitData
                val data = arg as PageObject
                val isInitializeController: Boolean = onboardingsUrl != state.lastOnboardingsPath
                if (isInitializeController) {
                    state.onboardingsConfigController.loadOnboardingDialogConfigs(onboardingsUrl)
                    state.lastOnboardingsPath = onboardingsUrl
                }
                state.contentCardController.loadFilmEntity(filmInitData, data)
                val pageFlow = state.pageFlow
                // This compare-and-set loop retries whenever another writer changed pageFlow
                // between the read and the write. The new pair does not depend on prevValue, so
                // the flow always ends up holding (data, onboardingsUrl).
                do {
                    val prevValue = pageFlow.value
                } while (!pageFlow.compareAndSet(prevValue, kotlin.Pair(data, onboardingsUrl)))
                return Unit
            }
            // Draws the legacy text field's text, the preview highlights for selection and
            // deletion, and the selection background onto the canvas. Nothing is drawn until the
            // state holds a layout result.
            18 -> {
                val state = this.second as LegacyTextFieldState
                val value = this.third as TextFieldValue
                val offsetMap = this.first as OffsetMapping
                val drawScope = arg as DrawScope
                val layoutResult = state.layoutResult
                if (layoutResult != null) {
                    TextFieldDelegate.Companion.draw(
                        drawScope.drawContext.canvas,
                        value,
                        state.selectionPreviewHighlightRange,
                        state.deletionPreviewHighlightRange,
                        offsetMap,
                        layoutResult.value,
                        state.highlightPaint,
                        state.selectionBackgroundColor
                    )
                }
                return Unit
            }
            // Uses the same per-frame offset steps and 0.5 cancel tolerance as kind 2, driving a
            // CustomToolbarScrollState.
            19 -> {
                val ref1 = this.second as Ref.FloatRef
                val state = this.third as CustomToolbarScrollState
                val ref2 = this.first as Ref.FloatRef
                val animate = arg as AnimationScope<*, *>
                val tmp = (animate.value as Number).toFloat() - ref1.element
                val prevOffset = state.heightOffset
                state.heightOffset = prevOffset + tmp
                val curOffset = state.heightOffset
                ref1.element = (animate.value as Number).toFloat()
                ref2.element = (animate.velocity as Number).toFloat()
                val canConsumeDelta = (tmp - (prevOffset - curOffset).absoluteValue).absoluteValue > 0.5f
                if (canConsumeDelta) {
                    animate.cancelAnimation()
                }
                return Unit
            }
            // arg is the newly picked date in UTC milliseconds, or null. It is handed to
            // updateDateSelection together with the current start and end and the
            // onDateSelectionChange callback.
            20 -> {
                val startUtcTimeMillis = this.second as Long?
                val endUtcTimeMillis = this.third as Long?
                val onDateSelectionChange = this.first as Function2<Long?, Long?, Unit>
                val newStartUtcAndEndUtcTimeMillis = arg as Long?
                updateDateSelection(
                    newStartUtcAndEndUtcTimeMillis,
                    startUtcTimeMillis,
                    endUtcTimeMillis,
                    onDateSelectionChange
                )
                return Unit
            }
            // Builds a context menu from data.components in their order. Plain items always become
            // menu items, classification items only do so when a Context is available, separators
            // become separators, and any other component type is skipped.
            21 -> {
                val data = this.second as TextContextMenuData
                val context = this.third as Context?
                val session = this.first as TextContextMenuSession
                val menuScope = arg as ContextMenuScope
                for (component in data.components) {
                    when (component) {
                        is TextContextMenuItem -> {
                            val toAndroidMenuItem = component
                            menuScope.item(
                                label = CaseDispatchFunction(toAndroidMenuItem, 27),
                                leadingIcon = if (toAndroidMenuItem.leadingIcon == 0) null else composableLambdaInstance(
                                    -1930700965,
                                    true,
                                    ComposeLambdaWrapper7(toAndroidMenuItem, 1)
                                ),
                                onClick = ActionThunk(13, toAndroidMenuItem, session),
                            )
                        }
                        is TextContextMenuTextClassificationItem -> {
                            val toAndroidMenuItem2 = component
                            if (context != null) {
                                val index = toAndroidMenuItem2.index
                                val textClassification = toAndroidMenuItem2.textClassification
                                // A negative index selects the classification itself, using its
                                // label, its optional icon and a click built from the Context. An
                                // index of 0 or more selects that entry of the classification's
                                // actions.
                                if (index < 0) {
                                    val getLabel = LambdaDispatcher7(textClassification, 10)
                                    val icon = textClassification.icon
                                    menuScope.item(
                                        label = getLabel,
                                        leadingIcon = if (icon != null) composableLambdaInstance(
                                            -1123224187,
                                            true,
                                            ComposeLambdaWrapper7(icon, 7)
                                        ) else null,
                                        onClick = DispatchingAction(4, context, textClassification),
                                    )
                                } else {
                                    val action = textClassification.actions[index]
                                    // The first classification action always shows its icon
                                    menuScope.item(
                                        label = LambdaDispatcher7(action, 11),
                                        leadingIcon = if (index != 0 && !action.shouldShowIcon()) null else composableLambdaInstance(
                                            -1261173016,
                                            true,
                                            ComposeLambdaWrapper7(action, 8)
                                        ),
                                        onClick = ActionClickDispatcher(action, 12),
                                    )
                                }
                            }
                        }
                        is TextContextMenuSeparator -> {
                            menuScope.separator()
                        }
                        else -> {}
                    }
                }
                return Unit
            }
            // Creates an OrientationHandler for the Context and observes its state under the
            // lifecycle owner, forwarding changes to onOrientationChange. The handler is enabled
            // only after the observer is attached. The branch returns an onDispose result built
            // from the handler.
            22 -> {
                val context = this.first as Context
                val lifecycleOwner = this.second as LifecycleOwner
                val onOrientationChange = this.third as Function1<Any?, Any?>
                val orientationHandler = OrientationHandler(context)
                orientationHandler.state().observe(lifecycleOwner, ObserverFunctionAdapter(ChangeCallbackInt(onOrientationChange, 19)))
                orientationHandler.setEnabled(true)
                return `DeviceOrientationHelpersKt$ObserveDeviceOrientation$lambda$3$lambda$2$$inlined$onDispose$1`(orientationHandler)
            }
            // Handles the end of a drag. It adds the final pointer change to the tracker and
            // computes the velocity, capped at the maximum fling velocity on both axes. The
            // tracker is then reset so the next gesture starts empty, and a DragStopped event is
            // offered without suspending. Nothing is sent when node.x is null.
            23 -> {
                val tracker = this.second as VelocityTracker
                val scope = this.third as PointerInputScope
                val node = this.first as DragGestureNode
                val it = arg as PointerInputChange
                tracker.addPointerInputChange(it)
                val maximumVelocity = scope.viewConfiguration.maximumFlingVelocity
                val velocity =
                    tracker.calculateVelocity(Velocity(maximumVelocity, maximumVelocity))
                tracker.resetTracking()
                node.x?.trySend(DragEvent.DragStopped(velocity.toValidVelocity(), false))
                return Unit
            }
            // Chooses the handle's clip shape. Dragged takes priority over pressed, so a handle
            // that is both gets draggedShape. clip is set so the chosen shape actually cuts the
            // layer.
            24 -> {
                val shapes = this.second as DragHandleShapes
                val isDragged = this.third as State<Boolean>
                val isPressed = this.first as MutableState<Boolean>
                val graphicsLayerScope = arg as GraphicsLayerScope
                graphicsLayerScope.shape = when {
                    isDragged.value -> shapes.draggedShape
                    isPressed.value -> shapes.pressedShape
                    else -> shapes.shape
                }
                graphicsLayerScope.clip = true
                return Unit
            }
            // Fills the whole draw area with one color, picked by the same priority as kind 24:
            // dragged over pressed over the default.
            25 -> {
                val colors = this.second as DragHandleColors
                val isDragged = this.third as State<Boolean>
                val isPressed = this.first as MutableState<Boolean>
                val drawScope = arg as DrawScope
                drawScope.drawRect(
                    color = when {
                        isDragged.value -> colors.draggedColor
                        isPressed.value -> colors.pressedColor
                        else -> colors.color
                    }
                )
                return Unit
            }
            // Places the content at an offset along the drag axis. In a lookahead pass the offset
            // is the anchor position of drag.r.targetValue, so lookahead sees the end position.
            // Otherwise it is the current value from requireOffset.
            26 -> {
                val measurable = this.first as Placeable
                val this_layout = this.second as MeasureScope
                val drag = this.third as j70
                val placementScope = arg as Placeable.PlacementScope
                val targetOffset = if (this_layout.isLookingAhead) drag.r.anchors.positionOf(drag.r.targetValue) else drag.r.requireOffset()
                // Only one coordinate carries the offset: Horizontal puts it in x and Vertical
                // puts it in y, and the other coordinate stays 0.
                val x = if (drag.t == Orientation.Horizontal) targetOffset else 0.0f
                val y = if (drag.t == Orientation.Vertical) targetOffset else 0.0f
                placementScope.withMotionFrameOfReferencePlacement(PlaceableOrTimebarLambda(x, y, 0, measurable))
                return Unit
            }
            // Chooses the offset the same way as kind 26 but places the content directly at
            // rounded integer coordinates. Example: 12.6 on the horizontal axis places it at x 13,
            // y 0.
            27 -> {
                val measurable = this.first as Placeable
                val this_layout = this.second as MeasureScope
                val drag = this.third as k70
                val placementScope = arg as Placeable.PlacementScope
                val targetOffset = if (this_layout.isLookingAhead) drag.r.anchors.positionOf(drag.r.targetValue) else drag.r.requireOffset()
                val x = if (drag.t == Orientation.Horizontal) targetOffset else 0.0f
                val y = if (drag.t == Orientation.Vertical) targetOffset else 0.0f
                placementScope.place(measurable, x.roundToInt(), y.roundToInt())
                return Unit
            }
            // Works like kind 26, except that a horizontal offset is negated in right-to-left
            // layout. Example: a horizontal offset of 50 in RTL gives x -50. A vertical offset is
            // never mirrored.
            28 -> {
                val measurable = this.first as Placeable
                val this_layout = this.second as MeasureScope
                val drag = this.third as l70
                val placementScope = arg as Placeable.PlacementScope
                val targetOffset = if (this_layout.isLookingAhead) drag.r.anchors.positionOf(drag.r.targetValue) else drag.r.requireOffset()
                val reverseDirection = if (drag.requireLayoutDirection() == LayoutDirection.Rtl && drag.t == Orientation.Horizontal) -1.0f else 1.0f
                val x = if (drag.t == Orientation.Horizontal) targetOffset * reverseDirection else 0.0f
                val y = if (drag.t == Orientation.Vertical) targetOffset else 0.0f
                placementScope.withMotionFrameOfReferencePlacement(PlaceableOrTimebarLambda(x, y, 1, measurable))
                return Unit
            }
            else -> {
                // Runs for any kind not matched above. It sets the pane title and, only if the
                // drawer is open at the moment semantics are built, adds a dismiss action made
                // from the drawer state and the coroutine scope.
                val paneTitle = this.second as String
                val drawerState = this.third as DrawerState
                val scope = this.first as CoroutineScope
                val semantics = arg as SemanticsPropertyReceiver
                semantics.paneTitle = paneTitle
                if (drawerState.isOpen) {
                    semantics.dismiss(
                        action = ActionThunk(
                            19,
                            drawerState,
                            scope
                        )
                    )
                }
                return Unit
            }
        }
    }
}
