/*
 * Bundles many unrelated single-argument callbacks into one Function1 whose integer kind picks the
 * branch that runs when invoke is called. Each instance holds up to three captured values, and the
 * branch casts them, and the input, to the types it expects. The branches build Compose semantics,
 * draw and clip content, drive scroll and sheet animations, register navigation graphs and
 * lazy-list items, answer HTTP header lookups, configure Koin, and attach lifecycle, LiveData and
 * navigation-event observers. Most branches return Unit. The observer branches return a handle
 * built from what they registered, so the caller can undo the registration later.
 */
package valvovia

import android.app.Activity
import android.content.Context

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.internal.`ExposedDropdownMenuPopup_androidKt$ExposedDropdownMenuPopup$lambda$3$0$$inlined$onDispose$1`
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.livedata.`LiveDataAdapterKt$observeAsState$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleStartEffectImpl$lambda$0$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NamedNavArgumentKt
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavGraphBuilderKt
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.compose.`NavigationEventHandlerKt$NavigationEventHandler$lambda$17$lambda$16$$inlined$onDispose$1`
import androidx.navigationevent.compose.NavigationEventState
import androidx.paging.compose.LazyFoundationExtensionsKt
import androidx.paging.compose.LazyPagingItems

import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState
import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.HistoryFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.models.HistoryViewModel
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType

import io.ktor.client.engine.UtilsKt
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent

import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope

import one.premier.feature.showcases.ui.mobile.ShowcasesOrganismKt
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadsScreenCallbacks
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.external.ExternalLinkResolver
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipViewDelegateImpl
import one.premier.features.pages.Screen
import one.premier.features.player.data.Restrictions
import one.premier.features.player.restriction.`RestrictionKt$Disclaimer_Y_0g4IM$lambda$13$lambda$12$lambda$11$$inlined$onPauseOrDispose$1`
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore
import one.premier.handheld.presentationlayer.compose.organisms.profile.`ProfileListOrganismKt$ProfileListOrganism$lambda$5$lambda$4$lambda$3$lambda$2$$inlined$itemsIndexed$default$2`
import one.premier.handheld.presentationlayer.compose.organisms.profile.`ProfileListOrganismKt$ProfileListOrganism$lambda$5$lambda$4$lambda$3$lambda$2$$inlined$itemsIndexed$default$3`
import one.premier.handheld.presentationlayer.compose.pages.SelectFromListBottomSheetPage
import one.premier.handheld.presentationlayer.compose.pages.`SelectFromListBottomSheetPage$SelectFromListBottomSheetContent$lambda$10$lambda$9$lambda$8$$inlined$itemsIndexed$default$2`
import one.premier.handheld.presentationlayer.compose.pages.`SelectFromListBottomSheetPage$SelectFromListBottomSheetContent$lambda$10$lambda$9$lambda$8$$inlined$itemsIndexed$default$3`
import one.premier.handheld.presentationlayer.compose.pages.notifications.`NotificationsPage$Content$lambda$8$lambda$7$$inlined$onDispose$1`
import one.premier.handheld.presentationlayer.dialogs.payment.`ComposableSingletons$PaymentComposeDialogKt`
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.video.presentationlayer.series.SeriesComponent
import one.premier.video.presentationlayer.series.redesign.SeriesControllerCompose

import org.koin.android.ext.koin.KoinExtKt
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.KoinConfiguration
import org.koin.dsl.KoinConfigurationKt

/**
 * Several merged lambdas in one class: [kind] selects the body that runs,
 * the three captures hold the values that body closes over.
 */
class LambdaDispatcher12(val firstCapture: Any?, val secondCapture: Any?, val thirdCapture: Any?, val kind: Int) : Function1<Any?, Any?> {

  /**
   * Reorders its arguments so the scope lands in thirdCapture. Branches 0 and 15 expect it there,
   * and branch 23 also reads its scope from thirdCapture.
   */
  constructor(scope: CoroutineScope, firstCapture: Any?, secondCapture: Function<*>?, kind: Int) : this(firstCapture, secondCapture, scope, kind)

  /**
   * Fixes kind at 3 for the popup branch. The String argument is ignored and never stored.
   */
  constructor(firstCapture: BoundsHolder, secondCapture: Function0<Unit>, unused: String, thirdCapture: LayoutDirection) : this(firstCapture, secondCapture, thirdCapture, 3)

  /**
   * Casts firstCapture, secondCapture, thirdCapture and input to the types the selected branch
   * needs. A capture or input of the wrong type fails with ClassCastException before any side
   * effect of that branch.
   */
  override fun invoke(input: Any?): Any? {
    // Kinds 0 through 28 each have their own branch. Any other value, negative ones included,
    // falls through to the final else branch.
    when (kind) {
      0 -> {
        val paneTitle = firstCapture as String
        val drawerState = secondCapture as BottomDrawerState
        val scope = thirdCapture as CoroutineScope
        val receiver = input as SemanticsPropertyReceiver
        // The pane title is set on every call. The dismiss action below is added only while the
        // drawer is open, so a closed drawer exposes no dismiss action to accessibility services.
        SemanticsPropertiesKt.setPaneTitle(receiver, paneTitle)
        if (drawerState.isOpen()) {
          // Builds the dismiss action from the drawer state and the captured scope, and leaves its
          // label at the default.
          SemanticsPropertiesKt.`dismiss$default`(receiver, null, ScopedAction(20, drawerState, scope), 1, null)
        }
        return Unit
      }
      1 -> {
        val lastValue = firstCapture as Ref.FloatRef
        val holder = secondCapture as FloatPairHolder
        val lastVelocity = thirdCapture as Ref.FloatRef
        val animationScope = input as AnimationScope<*, *>
        // The animation reports an absolute value, so only the change since the previous frame is
        // applied. For example, a last value of 10 and a current value of 25 give a delta of 15.
        val delta = (animationScope.getValue() as Number).toFloat() - lastValue.element
        val previousOffset = holder.offsetState.getFloatValue()
        holder.setScrollOffset(previousOffset + delta)
        // Measures how far the offset really moved. For example, if setScrollOffset moves the
        // offset from 100 only to 108, consumed is 8 rather than the requested 15.
        val consumed = Math.abs(previousOffset - holder.offsetState.getFloatValue())
        // Both refs are updated on every frame, before any cancel. This lets the caller read the
        // last value and velocity after the animation ends or is cancelled.
        lastValue.element = (animationScope.getValue() as Number).toFloat()
        lastVelocity.element = (animationScope.getVelocity() as Number).toFloat()
        // With a delta of 15 and consumed of 8, the gap of 7 exceeds 0.5, so the animation stops
        // instead of pushing against an offset that no longer follows it.
        if (Math.abs(delta - consumed) > 0.5f) {
          animationScope.cancelAnimation()
        }
        return Unit
      }
      2 -> {
        val callback = firstCapture as Function0<*>
        val animationSpec = secondCapture as AnimationSpec<*>
        val decaySpec = thirdCapture as DecayAnimationSpec<*>
        // Rebuilds the holder from a saved list. Index 0 and 1 must be Floats and index 2 a
        // Boolean, or the cast or index fails. The callback and both animation specs come from the
        // captures, not from the list.
        val values = input as List<*>
        val firstValue = values[0] as Float
        val secondValue = values[1] as Float
        val flag = values[2] as Boolean
        return FloatPairHolder(firstValue, secondValue, callback, flag, animationSpec, decaySpec)
      }
      3 -> {
        val popupLayout = firstCapture as BoundsHolder
        val onDismiss = secondCapture as Function0<*>
        val layoutDirection = thirdCapture as LayoutDirection
        // The popup view is added to the window manager first, and its dismiss callback and layout
        // direction are applied afterwards.
        popupLayout.windowManager.addView(popupLayout, popupLayout.layoutParams)
        popupLayout.updateParameters(onDismiss, layoutDirection)
        // The returned handle keeps the popup layout, so disposing it can act on the view that was
        // just added.
        return `ExposedDropdownMenuPopup_androidKt$ExposedDropdownMenuPopup$lambda$3$0$$inlined$onDispose$1`(popupLayout)
      }
      4 -> {
        val layoutResult = firstCapture as MutableState<*>
        val onSelect = secondCapture as Function2<Boolean, Int, Unit>
        val onOffset = thirdCapture as Function1<Int, Unit>
        val offset = input as Offset
        // The layout result is null until text has been laid out. A tap before the first layout
        // therefore does nothing.
        val value = layoutResult.getValue() as TextLayoutResult?
        if (value != null) {
          // Converts the tap position into a character offset. The same offset goes first to
          // onSelect with false and then to onOffset.
          val position = value.getOffsetForPosition_k_4lQ0M(offset.unbox_impl())
          onSelect.invoke(false, position)
          onOffset.invoke(position)
        }
        return Unit
      }
      5 -> {
        val fragment = firstCapture as HistoryFragmentCompose
        val viewModel = secondCapture as HistoryViewModel
        val navController = thirdCapture as NavHostController
        val builder = input as NavGraphBuilder
        // Registers two destinations on the builder. The route strings "back" and "HistoryPage"
        // are the names navigation calls must use to reach them.
        NavGraphBuilderKt.`composable$default`(builder, "back", null, null, null, null, null, null, null,
          ComposableLambdaKt.composableLambdaInstance(-113501471, true, ComposeContentLambda12(fragment, 1)), 254, null)
        NavGraphBuilderKt.`composable$default`(builder, "HistoryPage", null, null, null, null, null, null, null,
          ComposableLambdaKt.composableLambdaInstance(1376011402, true, ComposeRouteLambda(viewModel, navController, fragment)), 254, null)
        return Unit
      }
      6 -> {
        val items = firstCapture as LazyPagingItems<*>
        val page = secondCapture as HistoryPage
        val activity = thirdCapture as Activity
        val scope = input as LazyListScope
        // While the paging load state reports an error, no item rows are emitted by this block at
        // all.
        if (!items.getLoadState().hasError()) {
          // The item count is read from the paging items when this runs. Keys come from itemKey,
          // using the stateless key function passed in.
          LazyListScope.`items$default`(scope, items.getItemCount(),
            LazyFoundationExtensionsKt.itemKey(items, LambdaDispatcher3(12)), null,
            ComposableLambdaKt.composableLambdaInstance(1526273396, true, ComposeRouteLambda(items, page, activity, 3)), 4, null)
        }
        return Unit
      }
      7 -> {
        val content = firstCapture as OutgoingContent
        val headerValue = secondCapture as Function1<String, String?>
        val headerValues = thirdCapture as Function1<String, List<String>?>
        val header = input as String
        val headers = HttpHeaders.INSTANCE
        // Header names are matched with case-sensitive String equality against the HttpHeaders
        // constants. Content-Length comes from the body and becomes an empty string when the body
        // has no known length.
        if (header == headers.getContentLength()) {
          return content.getContentLength()?.toString() ?: ""
        }
        if (header == headers.getContentType()) {
          return content.getContentType()?.toString() ?: ""
        }
        if (header == headers.getUserAgent()) {
          // The User-Agent is looked up in three places in turn: the content's own headers, then
          // the captured single-value lookup, then Ktor's default agent string.
          return content.getHeaders().get(headers.getUserAgent())
            ?: headerValue.invoke(headers.getUserAgent())
            ?: UtilsKt.getKTOR_DEFAULT_USER_AGENT()
        }
        // Any other header takes all values from the content first and falls back to the captured
        // multi-value lookup. With neither, the result is an empty list, so the joined result is
        // an empty string.
        val values = content.getHeaders().getAll(header) ?: headerValues.invoke(header) ?: emptyList()
        // Multiple values are joined with a semicolon. For example, values "a" and "b" give "a;b".
        return values.joinToString(";")
      }
      8 -> {
        val painter = firstCapture as VectorPainter
        val size = secondCapture as IconPlaceholderProperties.Size
        val tint = thirdCapture as State<*>?
        val scope = input as DrawScope
        // Width and height are both derived from the same size property, so the icon is always
        // drawn square. For example, 24 dp at density 2 gives 48 by 48 pixels.
        val width = scope.toPx_0680j_4(size.getSize_D9Ej5fM())
        val height = scope.toPx_0680j_4(size.getSize_D9Ej5fM())
        // Packs the two floats into one Long the way Size stores them: the width bits go in the
        // high 32 bits and the height bits in the low 32. The icon is drawn at full alpha, with a
        // tint filter only when a tint state is present.
        painter.draw_x_KDEd0(scope,
          Size.constructor_impl((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)), 1.0f,
          if (tint != null) ColorFilter.Companion.`tint_xETnrds$default`(ColorFilter.Companion, (tint.getValue() as Color).unbox_impl(), 0, 2, null) else null)
        return Unit
      }
      9 -> {
        val painter = firstCapture as VectorPainter
        val size = secondCapture as one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties.Size
        val tint = thirdCapture as State<*>?
        val scope = input as DrawScope
        // Mirrors branch 8 but reads its size from the mobile icon placeholder properties, and
        // draws a square of the same dimension.
        val width = scope.toPx_0680j_4(size.getSize_D9Ej5fM())
        val height = scope.toPx_0680j_4(size.getSize_D9Ej5fM())
        painter.draw_x_KDEd0(scope,
          Size.constructor_impl((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)), 1.0f,
          if (tint != null) ColorFilter.Companion.`tint_xETnrds$default`(ColorFilter.Companion, (tint.getValue() as Color).unbox_impl(), 0, 2, null) else null)
        return Unit
      }
      10 -> {
        val context = firstCapture as Context
        val level = secondCapture as Level
        val configurations = arrayOf(thirdCapture as KoinConfiguration)
        val application = input as KoinApplication
        // Configures the Koin application in three steps: it binds the Android context, sets the
        // logger level, and includes the captured configuration.
        KoinExtKt.androidContext(application, context)
        KoinExtKt.androidLogger(application, level)
        KoinConfigurationKt.includes(application, *configurations)
        return Unit
      }
      11 -> {
        val owner = firstCapture as LifecycleOwner
        val effectScope = secondCapture as LifecycleResumePauseEffectScope
        val effects = thirdCapture as Function1<*, *>
        // The ref is shared by the observer and the returned handle, so whichever one runs later
        // can see what the other stored in it.
        val disposeRef = Ref.ObjectRef<Any?>()
        val observer = LifecycleEffectObserver(effectScope, disposeRef, effects, 1)
        // The observer is attached immediately. The returned dispose handle holds the owner,
        // observer and ref, so it can detach the observer when the effect leaves.
        owner.getLifecycle().addObserver(observer)
        return `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`(owner, observer, disposeRef)
      }
      12 -> {
        val owner = firstCapture as LifecycleOwner
        val effectScope = secondCapture as LifecycleStartStopEffectScope
        val effects = thirdCapture as Function1<*, *>
        val disposeRef = Ref.ObjectRef<Any?>()
        // Same registration as the resume branch, but with the start/stop scope. The observer's
        // last argument is 0 here instead of 1.
        val observer = LifecycleEffectObserver(effectScope, disposeRef, effects, 0)
        owner.getLifecycle().addObserver(observer)
        return `LifecycleEffectKt$LifecycleStartEffectImpl$lambda$0$0$$inlined$onDispose$1`(owner, observer, disposeRef)
      }
      13 -> {
        val liveData = firstCapture as LiveData<*>
        val owner = secondCapture as LifecycleOwner
        val state = thirdCapture as MutableState<*>
        val observer = MutableStateObserver(state, 0)
        // The observer writes into the captured state and is bound to the owner's lifecycle. The
        // handle keeps both the LiveData and the observer so the pair can be detached on dispose.
        liveData.observe(owner, observer)
        return `LiveDataAdapterKt$observeAsState$lambda$1$0$$inlined$onDispose$1`(liveData, observer)
      }
      14 -> {
        val transformOrigin = firstCapture as MutableState<*>
        val scale = secondCapture as State<*>
        val alpha = thirdCapture as State<*>
        val layer = input as GraphicsLayerScope
        // The same scale value drives both axes, so the content scales uniformly. These state
        // reads happen inside the layer block, so changes update the layer without recomposing.
        layer.setScaleX((scale.getValue() as Number).toFloat())
        layer.setScaleY((scale.getValue() as Number).toFloat())
        layer.setAlpha((alpha.getValue() as Number).toFloat())
        layer.setTransformOrigin___ExYCQ((transformOrigin.getValue() as TransformOrigin).unbox_impl())
        return Unit
      }
      15 -> {
        val sheetState = firstCapture as SheetState
        val onDismiss = secondCapture as Function0<*>
        val scope = thirdCapture as CoroutineScope
        val velocity = input as Float
        // The sheet work runs in a new coroutine on the captured scope. The completion handler
        // gets the sheet state and onDismiss, and it runs whether the job completes or is
        // cancelled.
        BuildersKt.`launch$default`(scope, null, null, SheetSuspendLambda(sheetState, velocity, null, 1), 3, null)
          .invokeOnCompletion(SheetCompletionHandler(sheetState, onDismiss, 1))
        return Unit
      }
      16 -> {
        val state = firstCapture as NavigationEventState<*>
        val handler = secondCapture as ComposeNavigationHandler
        val dispatcher = thirdCapture as NavigationEventDispatcher
        // Precondition: a navigation event state may have only one source handler. A second
        // registration throws IllegalArgumentException before the dispatcher is touched.
        if (state.`getSourceHandler$navigationevent_compose`() != null) {
          throw IllegalArgumentException(("NavigationEventState '" + state + "' is already registered with a NavigationEventHandler '" + handler + "'.").toString())
        }
        // The state is bound to the handler before the handler joins the dispatcher. The returned
        // handle keeps both so the binding can be reversed on dispose.
        state.`setSourceHandler$navigationevent_compose`(handler)
        NavigationEventDispatcher.`addHandler$default`(dispatcher, handler, 0, 2, null)
        return `NavigationEventHandlerKt$NavigationEventHandler$lambda$17$lambda$16$$inlined$onDispose$1`(handler, state)
      }
      17 -> {
        val owner = firstCapture as LifecycleOwner
        val context = secondCapture as Context
        val state = thirdCapture as MutableState<*>
        // The observer gets the context and the state to write into. The returned handle keeps the
        // owner and observer so the observer can be removed from that lifecycle later.
        val observer = ContextStateObserver(3, context, state)
        owner.getLifecycle().addObserver(observer)
        return `NotificationsPage$Content$lambda$8$lambda$7$$inlined$onDispose$1`(owner, observer)
      }
      18 -> {
        val delegate = firstCapture as OnboardingTooltipViewDelegateImpl
        val activity = secondCapture as FragmentActivity
        val viewModel = thirdCapture as OnboardingDialogViewModel
        val link = input as String
        // Reports the outcome of opening the link. Both outcomes are tagged as coming from the
        // popup tooltip, and a failed open is routed to onBadLinkClick rather than throwing.
        if ((delegate.externalLinkResolver.getValue() as ExternalLinkResolver).open(activity, link)) {
          viewModel.onSuccessLinkClick(OnboardingConfigType.POPUP_TOOLTIP)
        } else {
          viewModel.onBadLinkClick(OnboardingConfigType.POPUP_TOOLTIP)
        }
        return Unit
      }
      19 -> {
        val labelSize = firstCapture as Function0<*>
        val paddingValues = secondCapture as PaddingValues
        val alignment = thirdCapture as Alignment.Horizontal
        val scope = input as ContentDrawScope
        // The label size arrives packed in a Long: the width is in the high 32 bits and the height
        // in the low 32 bits.
        val packedSize = (labelSize.invoke() as Size).unbox_impl()
        val labelWidth = Float.fromBits((packedSize shr 32).toInt())
        // With a zero or negative label width, there is no label to cut out, so the content is
        // drawn unclipped in the else branch.
        if (labelWidth > 0.0f) {
          val labelPadding = scope.toPx_0680j_4(OutlinedTextFieldKt.a)
          val leftPadding = scope.toPx_0680j_4(paddingValues.calculateLeftPadding_u2uoSUM(scope.getLayoutDirection()))
          val rightPadding = scope.toPx_0680j_4(paddingValues.calculateRightPadding_u2uoSUM(scope.getLayoutDirection()))
          // Aligns the label within the width left after both paddings, then shifts it by the left
          // padding. For example, a canvas 200 wide with 16 on each side and start alignment in
          // left-to-right layout gives align(40, 168) = 0, so labelLeft is 16.
          val labelLeft = alignment.align(RoundingKt.roundToInt(labelWidth),
            RoundingKt.roundToInt(Float.fromBits((scope.getSize_NH_jbRc() shr 32).toInt()) - leftPadding - rightPadding),
            scope.getLayoutDirection()) + leftPadding
          val divisor = 2f
          val halfWidth = labelWidth / divisor
          val labelCenter = labelLeft + halfWidth
          // The centre minus half the width equals labelLeft, so the gap spans labelLeft minus
          // labelPadding to labelLeft plus width plus labelPadding. It is clamped to the canvas:
          // with labelLeft 16 and width 40, it covers 16 minus p to 56 plus p.
          val clipLeft = (labelCenter - halfWidth - labelPadding).coerceAtLeast(0.0f)
          val clipRight = (labelCenter + halfWidth + labelPadding).coerceAtMost(Float.fromBits((scope.getSize_NH_jbRc() shr 32).toInt()))
          val labelHeight = Float.fromBits((packedSize and 0xffffffffL).toInt())
          // The gap is centred on the top edge. A label 20 high cuts from y = -10 to y = 10, so
          // only the border line under the label disappears.
          val clipTop = -labelHeight / divisor
          val clipBottom = labelHeight / divisor
          // The difference op keeps everything outside the rectangle, so the content is drawn
          // around the label rather than inside it.
          val clipOp = ClipOp.Companion.getDifference_rtfAjoo()
          val drawContext: DrawContext = scope.getDrawContext()
          val previousSize = drawContext.getSize_NH_jbRc()
          // The canvas state is saved before clipping. The finally block restores it and the
          // earlier size even if drawContent throws, so the clip never leaks into later drawing.
          drawContext.getCanvas().save()
          // Draws the content with the label's area cut out
          try {
            drawContext.getTransform().clipRect_N_I0leg(clipLeft, clipTop, clipRight, clipBottom, clipOp)
            scope.drawContent()
          } finally {
            ValueHelpers.restoreAndResize(drawContext, previousSize)
          }
        } else {
          scope.drawContent()
        }
        return Unit
      }
      20 -> {
        val dialog = firstCapture as PaymentComposeDialog
        val state = secondCapture as State<*>
        val navController = thirdCapture as NavHostController
        val builder = input as NavGraphBuilder
        val singletons = `ComposableSingletons$PaymentComposeDialogKt`.INSTANCE
        // Registers five payment destinations. The route strings must match the ones used when
        // navigating between billing, processing, error and success.
        NavGraphBuilderKt.`composable$default`(builder, "EMPTY_PAGE", null, null, null, null, null, null, null,
          singletons.`getLambda$_1683910772$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(), 254, null)
        NavGraphBuilderKt.`composable$default`(builder, "BILLING_PAGE", null, null, null, null, null, null, null,
          ComposableLambdaKt.composableLambdaInstance(1961940277, true, PaymentPageLambda(dialog, state, 0)), 254, null)
        NavGraphBuilderKt.`composable$default`(builder, "PROCESSING_PAGE", null, null, null, null, null, null, null,
          singletons.`getLambda$_1161818348$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(), 254, null)
        // The error route carries two path arguments. Their names must match the placeholders in
        // the route pattern, and each is configured by its own builder passed to navArgument.
        NavGraphBuilderKt.`composable$default`(builder, "ERROR_PAGE/{billingError}/{billingAction}",
          listOf(NamedNavArgumentKt.navArgument("billingError", SwitchLambda4(11)),
            NamedNavArgumentKt.navArgument("billingAction", SwitchLambda4(12))),
          null, null, null, null, null, null,
          ComposableLambdaKt.composableLambdaInstance(9390323, true, NavControllerLambda(dialog, navController, 3)), 252, null)
        NavGraphBuilderKt.`composable$default`(builder, "SUCCESS_PAGE", null, null, null, null, null, null, null,
          ComposableLambdaKt.composableLambdaInstance(1180598994, true, PaymentPageLambda(dialog, state, 1)), 254, null)
        return Unit
      }
      21 -> {
        val controller = firstCapture as ShowcasesController
        val state = secondCapture as State<*>
        val callbacks = thirdCapture as ProfileDownloadsScreenCallbacks
        val scope = input as LazyListScope
        // Reads the current showcases state when the list content is built and passes it together
        // with the controller. The callbacks are wrapped for the organism.
        ShowcasesOrganismKt.`showcasesOrganism_nSlTg7c$default`(scope, controller, state.getValue() as ShowcasesState,
          Padding.INSTANCE.getX8_D9Ej5fM(), 0.0f, false, DpWithState(callbacks, 10), null, null, 200, null)
        return Unit
      }
      22 -> {
        val profiles = firstCapture as ArrayList<*>
        val configuration = secondCapture as DeviceScreenConfiguration
        val onClick = thirdCapture as Function1<*, *>
        val scope = input as LazyListScope
        // Emits one item per profile, with no keys. Content types come from the first inline
        // lambda and each row is built from the profile list, the screen configuration and the
        // click handler. The count is taken from the list size at the moment this runs.
        scope.items(profiles.size, null,
          `ProfileListOrganismKt$ProfileListOrganism$lambda$5$lambda$4$lambda$3$lambda$2$$inlined$itemsIndexed$default$2`(profiles),
          ComposableLambdaKt.composableLambdaInstance(2039820996, true,
            `ProfileListOrganismKt$ProfileListOrganism$lambda$5$lambda$4$lambda$3$lambda$2$$inlined$itemsIndexed$default$3`(profiles, configuration, onClick)) as Function4<*, *, *, *>)
        return Unit
      }
      23 -> {
        val restrictions = firstCapture as Restrictions
        val onFinished = secondCapture as Function1<*, *>
        val scope = thirdCapture as CoroutineScope
        val effectScope = input as LifecycleResumePauseEffectScope
        // Records the time of resume. The pause-or-dispose handle receives this start time along
        // with the restrictions, scope and onFinished callback.
        val startTime = System.currentTimeMillis()
        return `RestrictionKt$Disclaimer_Y_0g4IM$lambda$13$lambda$12$lambda$11$$inlined$onPauseOrDispose$1`(effectScope, scope, restrictions, startTime, onFinished)
      }
      24 -> {
        val maxLength = firstCapture as Int?
        val fieldState = secondCapture as TextFieldState
        val onValueChange = thirdCapture as Function1<String, Unit>
        val value = input as String
        // A null maxLength allows any length. Otherwise, input longer than maxLength is dropped
        // without calling onValueChange and without touching the error message.
        if (maxLength == null || value.length <= maxLength) {
          fieldState.setErrorMessage("")
          onValueChange.invoke(value)
        }
        return Unit
      }
      25 -> {
        val contentDescription = firstCapture as String
        val searchBarState = secondCapture as SearchBarState
        val expandedDescription = thirdCapture as String
        val receiver = input as SemanticsPropertyReceiver
        // The content description is always set. The expanded description is added as state only
        // while the search bar reports itself expanded.
        SemanticsPropertiesKt.setContentDescription(receiver, contentDescription)
        if (SearchBarKt.`_access$isExpanded`(searchBarState)) {
          SemanticsPropertiesKt.setStateDescription(receiver, expandedDescription)
        }
        return Unit
      }
      26 -> {
        val reactions = firstCapture as ImmutableList<*>
        val storeState = secondCapture as UserReactionsStore.State
        val page = thirdCapture as SelectFromListBottomSheetPage
        val scope = input as LazyListScope
        // Follows the same pattern as the profile list: one unkeyed item per reaction, with rows
        // built from the reactions, the store state and the page.
        scope.items(reactions.size, null,
          `SelectFromListBottomSheetPage$SelectFromListBottomSheetContent$lambda$10$lambda$9$lambda$8$$inlined$itemsIndexed$default$2`(reactions),
          ComposableLambdaKt.composableLambdaInstance(2039820996, true,
            `SelectFromListBottomSheetPage$SelectFromListBottomSheetContent$lambda$10$lambda$9$lambda$8$$inlined$itemsIndexed$default$3`(reactions, storeState, page)) as Function4<*, *, *, *>)
        return Unit
      }
      27 -> {
        val observer = firstCapture as MouseSelectionObserver
        val adjustment = secondCapture as SelectionAdjustment
        val consumed = thirdCapture as Ref.BooleanRef
        val change = input as PointerInputChange
        // The change is consumed and the shared flag is set only when the observer accepts the
        // drag. This lets the caller know whether any drag event in the gesture was handled.
        if (observer.onDrag_3MmeM6k(change.getPosition_F1C5BW0(), adjustment)) {
          change.consume()
          consumed.element = true
        }
        return Unit
      }
      28 -> {
        val action = firstCapture as MultiCaseFunction0
        val component = secondCapture as SeriesComponent
        val card = thirdCapture as Screen.ContentCard
        // Runs the captured action first, then loads onboarding dialog configs for the card's
        // path, with every other parameter left at its default.
        action.invoke()
        OnboardingsConfigController.`loadOnboardingDialogConfigs$default`(component, card.getPath(), null, null, null, null, null, null, 126, null)
        return Unit
      }
      else -> {
        val action = firstCapture as MultiActionFunction0
        val controller = secondCapture as SeriesControllerCompose
        val card = thirdCapture as Screen.ContentCard
        action.invoke()
        // Reached for every kind not matched above. Like branch 28, it runs the action first and
        // then loads onboarding configs for the card's path, but with the series controller as
        // receiver.
        OnboardingsConfigController.`loadOnboardingDialogConfigs$default`(controller, card.getPath(), null, null, null, null, null, null, 126, null)
        return Unit
      }
    }
  }
}
