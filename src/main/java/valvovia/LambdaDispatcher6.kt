/*
 * Packs many small callbacks into one callable that picks its behaviour by an integer code fixed
 * at construction. Each callback reads two captured values, `first` and `second`, and may also use
 * the single call argument. The behaviours span Compose drawing, semantics, focus and lazy-list
 * setup, navigation, accessibility listener registration, SQLite statement execution, cookie
 * matching, NIO and Ktor channel handling, and catalog loading. Callers must pair each code with
 * `first` and `second` of the types that its branch casts them to. A mismatch fails with a
 * `ClassCastException` at the first cast, before the branch has any effect.
 */
package valvovia

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.provider.Settings
import android.view.SurfaceView
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$lambda$5$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material3.SheetState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdateFragmentCompose
import gpm.tnt_premier.objects.pages.PageObject
import io.ktor.client.plugins.cookies.matches
import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.features.catalog.presentationlayer.CatalogController
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationState
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationPagerAction
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationState as TvBannerCommunicationState
import one.premier.features.pages.Screen
import one.premier.handheld.presentationlayer.compose.organisms.subscription.CancelSubscriptionDialogUiEventsListener
import one.premier.handheld.presentationlayer.compose.organisms.subscription.`CancelSubscriptionsDialogOrganismKt$CancelSubscriptionsDialogOrganism$lambda$7$lambda$6$lambda$5$lambda$4$$inlined$items$default$1`
import one.premier.handheld.presentationlayer.compose.organisms.subscription.`CancelSubscriptionsDialogOrganismKt$CancelSubscriptionsDialogOrganism$lambda$7$lambda$6$lambda$5$lambda$4$$inlined$items$default$3`
import one.premier.handheld.presentationlayer.compose.organisms.subscription.`CancelSubscriptionsDialogOrganismKt$CancelSubscriptionsDialogOrganism$lambda$7$lambda$6$lambda$5$lambda$4$$inlined$items$default$4`
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogFilterListPage
import one.premier.handheld.presentationlayer.compose.pages.catalog.`CatalogFilterListPage$Content$lambda$4$lambda$3$$inlined$onDispose$1`
import one.premier.handheld.presentationlayer.models.subscription.CancelSubscriptionsState
import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff
import one.premier.ui.subscriptions.handheld.impl.ui.view.content.`BenefitsKt$BenefitsMobile$lambda$12$lambda$10$$inlined$items$default$1`
import one.premier.ui.subscriptions.handheld.impl.ui.view.content.`BenefitsKt$BenefitsMobile$lambda$12$lambda$10$$inlined$items$default$2`
import one.premier.ui.subscriptions.handheld.impl.ui.view.content.`BenefitsKt$BenefitsMobile$lambda$12$lambda$10$$inlined$items$default$3`
import one.premier.ui.subscriptions.handheld.impl.ui.view.content.`BenefitsKt$BenefitsMobile$lambda$12$lambda$10$$inlined$items$default$4`
import one.premier.ui_core.tooltip.TooltipTokens

/**
 * Holds a branch selector and two captured values and acts as a one-argument function. `classId` 0
 * to 28 pick dedicated branches, and every other value, negative ones included, falls into the
 * lifecycle-observer branch at the end.
 */
class LambdaDispatcher6(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Returns `Unit` for side-effect branches and a real value for the cookie predicate, the view
     * factory, the SQL block result, the modifier, the drawing setup and the two disposal objects.
     * `arg` is ignored by branches that never read it, such as 0, 7 and 21.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> {
                val mutableInteractionSource = first as MutableInteractionSource
                val cancel = second as PressInteraction.Cancel
                // `tryEmit` does not suspend, so this can run from a plain callback. Its Boolean
                // result is dropped and the branch returns `Unit`.
                mutableInteractionSource.tryEmit(cancel)
                Unit
            }
            1 -> {
                val cookie = first as Cookie
                val url = second as Url
                val cookieWithTimestamp = arg as CookieWithTimestamp
                val storedCookie = cookieWithTimestamp.cookie
                // Works as a filter predicate over stored cookies, true only when the name is
                // equal and the stored cookie matches the URL. For example, a stored cookie named
                // "sid" with another path fails the `matches` check even though the name is equal.
                storedCookie.name == cookie.name && storedCookie.matches(url)
            }
            2 -> {
                val accessibilityServicesState = first as AccessibilityServicesState
                val accessibilityManager = second as AccessibilityManager
                // Only the resume event registers listeners; any other lifecycle event leaves the
                // branch with no effect.
                if (arg == Lifecycle.Event.ON_RESUME) {
                    // The current values are read before each listener is added, so the state is
                    // correct before the first change callback arrives.
                    accessibilityServicesState.enabledState.value = accessibilityManager.isEnabled
                    accessibilityManager.addAccessibilityStateChangeListener(accessibilityServicesState)
                    val touchExplorationListener = accessibilityServicesState.touchExplorationListener
                    if (touchExplorationListener != null) {
                        touchExplorationListener.enabled = accessibilityManager.isTouchExplorationEnabled
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener)
                    }
                    // Registering the switch-access and voice-access listener is gated to API 33
                    // and above, and it is also skipped when that listener is null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val otherServicesListener = accessibilityServicesState.otherServicesListener
                        if (otherServicesListener != null) {
                            otherServicesListener.switchAccessEnabled =
                                AccessibilityServicesState.hasSwitchAccess(accessibilityManager)
                            otherServicesListener.voiceAccessEnabled =
                                AccessibilityServicesState.hasVoiceAccess(accessibilityManager)
                            AccessibilityUtil.registerOtherServicesListener(
                                accessibilityManager,
                                CompatHelpers.toAccessibilityListener(otherServicesListener),
                            )
                        }
                    }
                }
                Unit
            }
            3 -> {
                val onCallback = first as (Any?) -> Any?
                val surfaceSizeCallback = second as SurfaceSizeCallback
                val context = arg as Context
                val surfaceView = SurfaceView(context)
                // The callback is handed out before it is attached to the holder, so the receiver
                // already has it when the first surface events fire. The new view is the branch
                // result.
                onCallback(surfaceSizeCallback)
                surfaceView.holder.addCallback(surfaceSizeCallback)
                surfaceView
            }
            4 -> {
                val navHostController = first as NavHostController
                val compose = second as AppUpdateFragmentCompose
                val navGraphBuilder = arg as NavGraphBuilder
                // Adds a single destination under the route "AppUpdatePage", whose content closes
                // over the controller and the compose object.
                navGraphBuilder.composable(
                    "AppUpdatePage",
                    content = composableLambdaInstance(
                        650348105,
                        true,
                        RouteContentLambda(0, navHostController, compose),
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                Unit
            }
            5 -> {
                val str = first as String
                val objArr = second as Array<Any?>
                val supportSQLiteDatabase = arg as SupportSQLiteDatabase
                // `first` is the SQL text and `second` its bind arguments, run against the
                // database passed in as the argument. This branch produces no result.
                supportSQLiteDatabase.execSQL(str, objArr)
                Unit
            }
            6 -> {
                val preparedStatement = first as PreparedStatement
                val block = second as (Any?) -> Any?
                val db = arg as SupportSQLiteDatabase
                // The statement is compiled from the stored SQL. Every bind value is then placed
                // by position before `block` receives the program, and whatever `block` returns is
                // the branch result.
                val program: SupportSQLiteProgram = db.compileStatement(preparedStatement.sql)
                val length = preparedStatement.types.size
                // Positions start at 1, as SQLite bind indexes do. The same index reads the
                // parallel arrays, so slot 0 of each array is never read and `types.size` is one
                // more than the highest bound position. A type code outside the listed ones binds
                // nothing at that position.
                for (index in 1 until length) {
                    // bind type codes: 1 long, 2 double, 3 string, 4 blob, 5 null
                    when (preparedStatement.types[index]) {
                        1 -> program.bindLong(index, preparedStatement.longArgs[index])
                        2 -> program.bindDouble(index, preparedStatement.doubleArgs[index])
                        // String and blob slots must be non-null for positions typed 3 or 4, or
                        // the `!!` throws before anything runs.
                        3 -> program.bindString(index, preparedStatement.stringArgs[index]!!)
                        4 -> program.bindBlob(index, preparedStatement.blobArgs[index]!!)
                        5 -> program.bindNull(index)
                    }
                }
                block(program)
            }
            7 -> {
                val node = first as AwaitFirstLayoutModifier.Node
                val modifier = second as AwaitFirstLayoutModifier
                // Both fields are cleared after use, so a second call finds them null and the safe
                // calls do nothing.
                node.r?.unregister()
                node.r = null
                modifier.d?.complete(Unit)
                modifier.d = null
                Unit
            }
            8 -> {
                val backdropScaffoldState = first as BackdropScaffoldState
                val coroutineScope = second as CoroutineScope
                val semantics = arg as SemanticsPropertyReceiver
                // Exposes only the action that moves away from the current state: collapse while
                // concealed, expand otherwise. The two action objects differ only in their last
                // argument.
                if (backdropScaffoldState.isConcealed) {
                    semantics.collapse(action = BackdropToggleAction(backdropScaffoldState, coroutineScope, 0))
                } else {
                    semantics.expand(action = BackdropToggleAction(backdropScaffoldState, coroutineScope, 1))
                }
                Unit
            }
            9 -> {
                val state = first as BannerCommunicationState
                val onAction = second as (Any?) -> Any?
                val modifier = arg as Modifier
                // Returns the incoming modifier with a click handler appended, so the caller must
                // use this result for the click to take effect.
                modifier.clickable(onClick = BannerClickAction(state, onAction))
            }
            10 -> {
                val onAction = first as (Any?) -> Any?
                val state = second as TvBannerCommunicationState
                val focusState = arg as FocusState
                // Reports the item's index together with the focus flag on every focus change, so
                // losing focus sends false for that index.
                onAction(BannerCommunicationPagerAction.SetIsCrossFocused(state.index, focusState.hasFocus))
                Unit
            }
            11 -> {
                val shadowTokens = first as TooltipTokens
                val shape: CornerBasedShape = second as RoundedCornerShape
                val drawWithCache = arg as CacheDrawScope
                with(drawWithCache) {
                    // The shadow colour is black with the tokens' alpha, converted to a packed
                    // ARGB int for the platform paint.
                    val shadowColor = Color.Black.copy(alpha = shadowTokens.shadowAlpha()).toArgb()
                    val paint = Paint()
                    // Colour 0 is fully transparent in packed ARGB.
                    paint.color = 0
                    paint.setShadowLayer(
                        shadowTokens.shadowBlurRadius().toPx(),
                        0.0f,
                        shadowTokens.shadowDropY().toPx(),
                        shadowColor,
                    )
                    // the outline is shortened by the drop offset and blur radius
                    val outline = shape.createOutline(
                        size.copy(
                            height = size.height -
                                shadowTokens.shadowDropY().toPx() -
                                shadowTokens.shadowBlurRadius().toPx(),
                        ),
                        layoutDirection,
                        this,
                    ) as Outline.Rounded
                    val path = Path()
                    // Only the rounded rectangle of the outline is copied into the path. The
                    // branch result is the draw-phase result from `onDrawWithContent`.
                    path.addRoundRect(outline.roundRect)
                    onDrawWithContent(PathPaintDrawer(path, paint, 1))
                }
            }
            12 -> {
                val intRect = first as IntRect
                val dimAnimation = second as State<*>
                val drawScope = arg as DrawScope
                val canvas = drawScope.drawContext.canvas
                val bounds = drawScope.size.toRect()
                val layerPaint = androidx.compose.ui.graphics.Paint()
                try {
                    // Drawing inside a separate layer makes `BlendMode.Clear` erase only the dim
                    // rectangle drawn here, not content already on the canvas below. For example,
                    // with the animated value at 0.6 the whole area darkens to 60% black except
                    // the `intRect` window, which becomes fully clear.
                    canvas.saveLayer(bounds, layerPaint)
                    drawScope.drawRect(Color.Black.copy(alpha = (dimAnimation.value as Number).toFloat()))
                    drawScope.drawRect(
                        color = Color.Transparent,
                        topLeft = Offset(intRect.left.toFloat(), intRect.top.toFloat()),
                        size = Size(intRect.width.toFloat(), intRect.height.toFloat()),
                        blendMode = BlendMode.Clear,
                    )
                } finally {
                    // Restoring in `finally` keeps the canvas save stack balanced even if a draw
                    // call throws.
                    canvas.restore()
                }
                Unit
            }
            13 -> {
                val contentResolver = first as ContentResolverForSecureTextField
                val settingsObserver =
                    second as `BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`
                // Watches the system "show_password" setting for this URI only, since descendant
                // notification is false.
                contentResolver.registerContentObserver(
                    Settings.System.getUriFor("show_password"),
                    false,
                    settingsObserver,
                )
                // The returned object holds the same resolver and observer, and it is the value of
                // this branch.
                `BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$lambda$5$0$$inlined$onDispose$1`(
                    contentResolver,
                    settingsObserver,
                )
            }
            14 -> {
                val textFieldValue = first as TextFieldValue
                val onValueChange = second as (Any?) -> Any?
                val value = arg as TextFieldValue
                // Forwards only real changes, so getting back the same value does not call
                // `onValueChange` again.
                if (textFieldValue != value) {
                    onValueChange(value)
                }
                Unit
            }
            15 -> {
                val scope = first as CoroutineScope
                val tooltipState = second as TooltipState
                val focusState = arg as FocusState
                // Starts a new coroutine for each focus change, so fast focus changes can leave
                // several running at once.
                scope.launch(
                    block = TooltipFocusTask(focusState, tooltipState, null, 5) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            16 -> {
                val states = first as States<*>
                val onClick = second as (Any?) -> Any?
                val lazyListScope = arg as LazyListScope
                // Requires `states` to be `Success` holding a `List`; any other state throws
                // `ClassCastException` here.
                val list = (states as Success<*>).result as List<*>
                val multiLambda2 = MultiLambda2(12)
                val contentTypeFactory =
                    `BenefitsKt$BenefitsMobile$lambda$12$lambda$10$$inlined$items$default$1`.INSTANCE
                // Emits one lazy item per list element, with key and content-type lambdas built
                // over the same list, and passes the click handler to the item content.
                lazyListScope.items(
                    list.size,
                    `BenefitsKt$BenefitsMobile$lambda$12$lambda$10$$inlined$items$default$2`(multiLambda2, list),
                    `BenefitsKt$BenefitsMobile$lambda$12$lambda$10$$inlined$items$default$3`(contentTypeFactory, list),
                    composableLambdaInstance(
                        802480018,
                        true,
                        `BenefitsKt$BenefitsMobile$lambda$12$lambda$10$$inlined$items$default$4`(list, onClick),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
            17 -> {
                val path = first as Path
                val brush = second as Brush
                val drawWithContent = arg as ContentDrawScope
                // The content is drawn first so the path stroke or fill lands on top of it.
                drawWithContent.drawContent()
                drawWithContent.drawPath(path, brush)
                Unit
            }
            18 -> {
                val generic = first as Outline.Generic
                val brush = second as Brush
                val drawWithContent = arg as ContentDrawScope
                // Same order as the previous branch, but the path comes from the generic outline.
                drawWithContent.drawContent()
                drawWithContent.drawPath(generic.path, brush)
                Unit
            }
            19 -> {
                val bottomSheetState = first as BottomSheetState
                val coroutineScope = second as CoroutineScope
                val semantics = arg as SemanticsPropertyReceiver
                // Semantics actions are added only when the sheet has more than one anchor; with
                // zero or one anchor there is no other state to move to.
                if (bottomSheetState.anchoredDraggableState.anchors.size > 1) {
                    if (bottomSheetState.isCollapsed) {
                        // When collapsed the branch offers expand, otherwise it offers collapse.
                        semantics.expand(action = BottomSheetToggleAction(bottomSheetState, coroutineScope, 0))
                    } else {
                        semantics.collapse(action = BottomSheetToggleAction(bottomSheetState, coroutineScope, 1))
                    }
                }
                Unit
            }
            20 -> {
                val scope = first as CoroutineScope
                val sheetState = second as SheetState
                val floatValue = arg as Float
                // Starts a coroutine with the sheet state and the incoming float for every call.
                scope.launch(
                    block = SheetSettleAction(sheetState, floatValue, null, 0) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            21 -> {
                val queue = first as BringIntoViewRequestPriorityQueue
                val request = second as ContentInViewNode.Request
                // Removes this one request from the queue's collection.
                queue.a.remove(request)
                Unit
            }
            22 -> {
                val state = first as MutableState<Any?>
                val condition = second as () -> Any?
                val intValue = arg as Int
                // Writes the argument when `condition` is true and 0 otherwise. For example, an
                // argument of 48 stores 48 under a true condition and 0 under a false one; a
                // non-Boolean result throws.
                state.value = if (condition() as Boolean) intValue else 0
                Unit
            }
            23 -> {
                val ref = first as Ref.IntRef
                val channel = second as WritableByteChannel
                val buffer = arg as ByteBuffer
                // Stores the byte count that this one write returned. It may be fewer than the
                // buffer's remaining bytes, so callers read the count from `ref` after the call.
                ref.element = channel.write(buffer)
                Unit
            }
            24 -> {
                val ref = first as Ref.IntRef
                val channel = second as ReadableByteChannel
                val buffer = arg as ByteBuffer
                // Stores the count from one read, which by NIO convention is -1 at end of stream
                // and may be 0 for a non-blocking channel.
                ref.element = channel.read(buffer)
                Unit
            }
            25 -> {
                val byteWriteChannel = first as ByteWriteChannel
                val byteWriteChannel2 = second as ByteWriteChannel
                // Only a failure closes the channels; a null cause, meaning normal completion,
                // leaves both open.
                val th = arg as Throwable?
                if (th != null) {
                    // Both channels are closed with the same cause, so readers of either one see
                    // that failure.
                    byteWriteChannel.close(th)
                    byteWriteChannel2.close(th)
                }
                Unit
            }
            26 -> {
                val byteChannel = first as ByteChannel
                val byteChannel2 = second as ByteChannel
                val th = arg as Throwable?
                if (th != null) {
                    // Cancels both channels with the same cause. As in the branch before, a null
                    // cause leaves them untouched.
                    byteChannel.cancel(th)
                    byteChannel2.cancel(th)
                }
                Unit
            }
            27 -> {
                val cancelSubscriptionsState = first as CancelSubscriptionsState
                val cancelSubscriptionDialogUiEventsListener = second as CancelSubscriptionDialogUiEventsListener
                val lazyListScope = arg as LazyListScope
                val tariffs: List<CancelSubscriptionTariff> = cancelSubscriptionsState.tariffs
                val contentTypeFactory =
                    `CancelSubscriptionsDialogOrganismKt$CancelSubscriptionsDialogOrganism$lambda$7$lambda$6$lambda$5$lambda$4$$inlined$items$default$1`.INSTANCE
                // The key factory is null, so items are keyed by position. Each row gets its
                // tariff and the shared dialog event listener.
                lazyListScope.items(
                    tariffs.size,
                    null,
                    `CancelSubscriptionsDialogOrganismKt$CancelSubscriptionsDialogOrganism$lambda$7$lambda$6$lambda$5$lambda$4$$inlined$items$default$3`(
                        contentTypeFactory,
                        tariffs,
                    ),
                    composableLambdaInstance(
                        802480018,
                        true,
                        `CancelSubscriptionsDialogOrganismKt$CancelSubscriptionsDialogOrganism$lambda$7$lambda$6$lambda$5$lambda$4$$inlined$items$default$4`(
                            tariffs,
                            cancelSubscriptionDialogUiEventsListener,
                        ),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
            28 -> {
                val controller = first as CatalogController
                val screen = second as Screen
                // Showcase loading is started before the onboarding dialog configs, and both use
                // the same screen. The page object comes from the argument.
                controller.loadShowcases(arg as PageObject, screen, CatalogControllerAction(controller, 10))
                controller.loadOnboardingDialogConfigs(screen.path)
                Unit
            }
            else -> {
                val lifecycleOwner = first as LifecycleOwner
                val catalogFilterListPage = second as CatalogFilterListPage
                // Every `classId` not handled above lands here: it creates an observer for the
                // page and adds it to the owner's lifecycle.
                val lifecycleEventDispatcher2 = LifecycleEventDispatcher2(catalogFilterListPage, 1)
                lifecycleOwner.lifecycle.addObserver(lifecycleEventDispatcher2)
                // The branch returns an object built from the owner and the observer that was just
                // added.
                `CatalogFilterListPage$Content$lambda$4$lambda$3$$inlined$onDispose$1`(
                    lifecycleOwner,
                    lifecycleEventDispatcher2,
                )
            }
        }
    }
}
