/*
 * Turns one two-argument callback type into about thirty unrelated behaviours, selecting one by
 * the integer branch fixed at construction and casting the stored receiver and both arguments to
 * the types that branch expects. Several branches take a (result, error) pair: they complete a
 * deferred, or build Success or Fail states and hand them to a controller's dispatcher. Others
 * answer layout requests, returning a measure result or a pair of sheet anchors and a sheet value.
 * The remainder are composable bodies that take a Composer and change flags and emit UI nodes, so
 * each must keep Compose's group and node calls in order. Branches share no state beyond the
 * receiver each instance holds, and any branch number outside 0 to 28 runs the final else body.
 */
package valvovia

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.ContextualFlowItemIterator
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.FlowLayoutOverflow
import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.layout.LayoutOrientation
import androidx.compose.foundation.layout.OrientationIndependentConstraints
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.material.IconButtonKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.AnchoredDraggableKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.navigation3.scene.OverlayScene
import androidx.navigation3.scene.Scene
import com.misavel.prevention.J4
import com.welvenex.logout.presentationlayer.ILogoutController
import com.welvenex.logout.presentationlayer.Logout
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.feature.analytics.events.auth.AuthSuccessLogoutEvent
import gpm.tnt_premier.features.account.businesslayer.managers.ProfileError
import gpm.tnt_premier.features.account.businesslayer.objects.OtpInfo
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.dialogs.`ComposableSingletons$ProfileEditedDialogKt`
import gpm.tnt_premier.handheld.presentationlayer.dialogs.ProfileEditedDialog
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse
import gpm.tnt_premier.objects.api.MailingSettings
import gpm.tnt_premier.server.misc.GracefulDegradationUtilsKt
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import java.util.LinkedHashMap
import java.util.concurrent.CompletionException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.handleCoroutineException
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.images.ImageAtomKt
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpaceKt
import one.premier.composeatomic.mobile.buttons.ButtonsKt
import one.premier.composeatomic.mobile.texts.TextsKt
import one.premier.feature.business.metrics.api.entity.GracefulDegradationBusinessMetricsParams
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.features.notifications.presentation.controllers.INotificationsSettingsController
import one.premier.features.notifications.presentation.stores.NotificationsSettingsStore
import one.premier.features.pincode.presentation.controllers.IProfileSettingsPinCodeController
import one.premier.features.profile.presentation.controllers.ProfileEditController
import one.premier.features.profile.presentation.stores.ProfileEditStore
import one.premier.features.remove_account.presentationlayer.controllers.IRemoveAccountController
import one.premier.features.remove_account.presentationlayer.stores.RemoveAccountStore
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss.PlayerMssPage
import one.premier.handheld.presentationlayer.compose.templates.`ComposableSingletons$SearchTemplateKt`
import one.premier.handheld.presentationlayer.compose.templates.SearchListener
import one.premier.handheld.presentationlayer.dialogs.payment.ui.SavedCardMoleculeKt
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleKt
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleParams
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.molecules.cellbutton.CellButtonKt
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties
import one.premier.uikit.ExtensionsKt
import ru.ralveto.sdk.lite.presentationlayer.GidCaptchaActivity
import ru.ralveto.sdk.presentationlayer.GidLoginAsButton
import ru.renritec.adsdk.sdk.internal.common.clazz.collections.MultiHashMap

// Shared two-argument callback; [branch] selects which behaviour runs for [receiver].
class CallbackDispatcher3(
    val receiver: Any?,
    val branch: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The meaning of p1 and p2 depends entirely on branch, and every cast is unchecked against the
     * receiver, so wiring an instance to the wrong call site fails with a cast exception at the
     * first invocation rather than at construction. Nullable casts such as p1 as Boolean? accept
     * null; non-nullable ones such as p2 as Int fail on null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The result type varies by branch: a MeasureResult for 0, a Pair of anchors and value for
        // 11 and 12, true for 26, whatever the forwarded call returns for 2, 3 and 8, and Unit for
        // the composable and dispatching branches.
        return when (this.branch) {
            0 -> {
                // Flow-layout measurement: the receiver supplies item count, orientation, overflow
                // state and the values passed to breakDownItems, and p1 and p2 are the subcompose
                // scope and the incoming constraints.
                val flowPolicy = receiver as androidx.compose.foundation.layout.j_2
                val subcomposeMeasureScope = p1 as SubcomposeMeasureScope
                // Constraints is an inline value class, so the packed Long is pulled out once and
                // reused for the max-height check and the orientation conversion below.
                val constraints = (p2 as Constraints).unbox_impl()
                val overflowState: FlowLayoutOverflowState = flowPolicy.j
                val itemCount = flowPolicy.g
                val result: MeasureResult
                // Real measurement happens only when there is at least one item, h and i are both
                // nonzero, and there is either vertical room or overflow of type Visible. For
                // example, maxHeight 0 with Visible overflow still measures, while maxHeight 0
                // with any other overflow type falls to the 0 by 0 layout below.
                if (itemCount > 0 && flowPolicy.h != 0 && flowPolicy.i != 0 && (Constraints.getMaxHeight_impl(constraints) != 0
                            || overflowState.`type$foundation_layout` == FlowLayoutOverflow.OverflowType.Visible)
                ) {
                    // The iterator is sized by the item count, so it yields exactly that many
                    // items to the line-breaking pass.
                    val contextualFlowItemIterator = ContextualFlowItemIterator(
                        itemCount,
                        FlowLineMeasurer(subcomposeMeasureScope, flowPolicy)
                    )
                    // The overflow state is given the item count and its overflow measurables
                    // before breakDownItems runs, because the same state object (flowPolicy.j) is
                    // passed into that call as its last argument and is read during line breaking.
                    overflowState.`itemCount$foundation_layout` = itemCount
                    overflowState.`setOverflowMeasurables_VKLhPVY$foundation_layout`(
                        flowPolicy,
                        constraints,
                        FlowLineMeasurer(flowPolicy, subcomposeMeasureScope)
                    )
                    // Lines are broken using the flow policy's d and f values, the constraints
                    // reoriented so that a true a means Horizontal and false means Vertical, then
                    // i, h and the overflow state, in that argument order.
                    result = FlowLayoutKt.breakDownItems_di9J0FM(
                        subcomposeMeasureScope,
                        flowPolicy,
                        contextualFlowItemIterator,
                        flowPolicy.d,
                        flowPolicy.f,
                        OrientationIndependentConstraints.constructor_impl_2(
                            constraints,
                            if (flowPolicy.a) LayoutOrientation.Horizontal else LayoutOrientation.Vertical
                        ),
                        flowPolicy.i,
                        flowPolicy.h,
                        flowPolicy.j
                    )
                } else {
                    // Fallback when the guard fails: a 0 by 0 layout with no alignment lines, so
                    // the flow occupies no space.
                    result = MeasureScope.`layout$default`(
                        subcomposeMeasureScope,
                        0,
                        0,
                        null,
                        PlacementCallbacks(1),
                        4,
                        null
                    )
                }
                // The chosen MeasureResult is the value of this branch and so of invoke.
                result
            }

            // Completion bridge: p1 is the produced value and p2 the failure, and exactly one of
            // complete or completeExceptionally is called on the deferred receiver.
            1 -> {
                val completableDeferred = receiver as CompletableDeferred<Any?>
                var error = p2 as Throwable?
                try {
                    // A null error means success even when the value itself is null, so a null
                    // result completes the deferred normally with null.
                    if (error == null) {
                        completableDeferred.complete(p1)
                    } else {
                        // Wrapped failures are unwrapped one level. For example, a
                        // CompletionException whose cause is an IOException fails the deferred
                        // with the IOException; a CompletionException with no cause is used as it
                        // stands.
                        if (error is CompletionException && error.cause != null) {
                            error = error.cause
                        }
                        // The error is non-null here: it was non-null on entry, and it is only
                        // replaced by a cause already checked to be non-null.
                        completableDeferred.completeExceptionally(error!!)
                    }
                } catch (handlerError: Throwable) {
                    // If completing the deferred throws, the throwable is routed to the coroutine
                    // exception handler with an empty context instead of escaping to the caller,
                    // and the branch then yields Unit instead of the Boolean from complete.
                    handleCoroutineException(EmptyCoroutineContext, handlerError)
                    Unit
                }
            }

            // Forwards the receiver, an optional bitmap and an optional error straight to the
            // activity's static helper and returns whatever that helper returns.
            2 -> GidCaptchaActivity.E(receiver as GidCaptchaActivity, p1 as Bitmap?, p2 as Throwable?)

            // Same forwarding shape as branch 2, but aimed at the login button's static helper.
            3 -> GidLoginAsButton.a(receiver as GidLoginAsButton, p1 as Bitmap?, p2 as Throwable?)

            // Logout result: p1 is the nullable Boolean outcome and p2 the error.
            4 -> {
                val controller = receiver as ILogoutController
                val result = p1 as Boolean?
                val error = p2 as Throwable?
                val state = if (error == null && result != null) {
                    // The success path runs only with no error and a non-null result; even a false
                    // result counts as success. It clears the OTP-verification requirement and the
                    // age-restriction skip timeout, and sends the logout analytics event, all
                    // before the state is dispatched.
                    controller.getContentAccessManager().setRequiredOtpVerify(false)
                    controller.getContentAccessManager().resetSkipAgeRestrictedTimeOut()
                    AuthSuccessLogoutEvent().send()
                    // Success carries Unit because the logout state only signals completion.
                    Success(Unit)
                } else {
                    // Fail may carry a null error when both the result and the error are null.
                    Fail(error)
                }
                // Exactly one Logout action is dispatched per callback, whichever path was taken.
                controller.getDispatcher().handle(Logout(state))
                Unit
            }

            // Notification settings load: p1 is the loaded MailingSettings and p2 the error; a
            // non-null settings value wins even if an error is also present.
            5 -> {
                val controller = receiver as INotificationsSettingsController
                val mailingSettings = p1 as MailingSettings?
                val error = p2 as Throwable?
                if (mailingSettings != null) {
                    // Settings are wrapped in Success and sent through the controller's dispatcher
                    // as a load-state action.
                    controller.getDispatcher().handle(
                        NotificationsSettingsStore.NotificationSettingsAction.LoadSettingsState(
                            Success(
                                mailingSettings
                            )
                        )
                    )
                } else {
                    // Business metrics are sent only for errors the degradation utility accepts as
                    // candidates, built from the error plus a fixed message text; other errors
                    // skip metrics but are still reported as Fail below.
                    if (error != null && GracefulDegradationUtilsKt.isGracefulDegradationCandidate(error)) {
                        val companion =
                            GracefulDegradationBusinessMetricsParams.Companion
                        val businessMetricsFeature = controller.getBusinessMetricsFeature()
                        businessMetricsFeature.sendBusinessMetrics(
                            companion.buildMessage(
                                error,
                                "Ошибка получения настроек уведомлений"
                            )
                        )
                    }
                    // Fail is dispatched even when the error is null, so the store always leaves
                    // its loading state on this path.
                    controller.getDispatcher()
                        .handle(
                            NotificationsSettingsStore.NotificationSettingsAction.LoadSettingsState(
                                Fail(error)
                            )
                        )
                }
                Unit
            }

            // User-settings callback: the pin-code state is refreshed on every call, success or
            // failure, before any error handling.
            6 -> {
                val controller = receiver as IProfileSettingsPinCodeController
                val userSettingsResponse = p1 as UserSettingsResponse?
                val error = p2 as Throwable?
                controller.actualizePinCodeState()
                // Only errors accepted as degradation candidates produce a warning metric naming
                // the settings endpoint; other outcomes are not reported from here.
                if (error != null && GracefulDegradationUtilsKt.isGracefulDegradationCandidate(error)) {
                    controller.getBusinessMetricsFeature().sendBusinessMetrics(
                        GracefulDegradationWarningBusinessMetricsParams.Companion.buildMessage(
                            error,
                            "Ошибка получения данных /app/v2.1/user/settings"
                        )
                    )
                }
                Unit
            }

            // Account removal: any non-null p1 counts as success regardless of its content.
            7 -> {
                val controller = receiver as IRemoveAccountController
                val error = p2 as Throwable?
                if (p1 != null) {
                    // On success the store is updated first and the success callback runs second,
                    // so the callback sees the store already in its Success state.
                    controller.getDispatcher().handle(RemoveAccountStore.Success)
                    controller.getOnRemoveAccountSuccess().invoke()
                } else if (error != null) {
                    // An ApiException with code 1604 takes the same path as success; any other
                    // code, or any other exception type, dispatches Fail with that error.
                    if (error is ApiException) {
                        if (error.getCode() == 1604) {
                            controller.getDispatcher().handle(RemoveAccountStore.Success)
                            controller.getOnRemoveAccountSuccess().invoke()
                        } else {
                            controller.getDispatcher().handle(RemoveAccountStore.Fail(error))
                        }
                    } else {
                        controller.getDispatcher().handle(RemoveAccountStore.Fail(error))
                    }
                }
                // When both p1 and the error are null nothing is dispatched and no callback runs.
                Unit
            }

            // Forwards the map receiver with a String key and a list argument to J4.a.
            8 -> J4.a(receiver as LinkedHashMap<*, *>, p1 as String, p2 as List<*>)

            9 -> {
                val textDragObserver = receiver as TextDragObserver
                val pointerInputChange = p1 as PointerInputChange
                // Only the drag offset is passed on; the Offset value class is unboxed to its
                // packed form before calling onDrag.
                textDragObserver.onDrag_k_4lQ0M((p2 as Offset).unbox_impl())
                Unit
            }

            // Profile-list callback from the profile management screen: p1 is the list entity and
            // p2 the error.
            10 -> {
                val manageProfilesActivity = receiver as ManageProfilesActivity
                val profileListEntity = p1 as ProfileListEntity?
                val error = p2 as Throwable?
                if (profileListEntity != null) {
                    // Five or more existing profiles means the limit is reached. For example, a
                    // list of 5 shows the limit dialog, while a list of 4 opens the mode fragment.
                    if (profileListEntity.list.size >= 5) {
                        // The result listener is registered before the dialog is shown, and it is
                        // tied to the activity as lifecycle owner, so the dialog's result under
                        // this request key is delivered while the activity is alive.
                        manageProfilesActivity.supportFragmentManager.setFragmentResultListener(
                            "REQUEST_KEY_PROFILES_LIMIT",
                            manageProfilesActivity,
                            ManageProfilesResultListener(manageProfilesActivity, 0)
                        )
                        // The dialog is created with the same request key the listener uses, plus
                        // a title and a button label taken from string resources.
                        val newInstance = SimpleMessageDialog.Companion.newInstance(
                            "REQUEST_KEY_PROFILES_LIMIT",
                            manageProfilesActivity.getString(gpm.tnt_premier.features.deeplink.impl.R.string.create_profile_profile_limit_reached_dialog_title),
                            manageProfilesActivity.getString(gpm.tnt_premier.features.deeplink.impl.R.string.create_profile_limit_reached_dialog_to_main_btn)
                        )
                        newInstance.show(
                            manageProfilesActivity.supportFragmentManager,
                            "SimpleMessageDialog"
                        )
                    } else {
                        manageProfilesActivity.showModeFragment()
                    }
                } else {
                    // With no list the error handler turns the error into a message, tagged with
                    // the screen name, and shows it as a toast; the error passed here may itself
                    // be null.
                    val errorHandler = manageProfilesActivity.errorHandler.value as IErrorHandler
                    ExtensionsKt.toast(
                        manageProfilesActivity,
                        errorHandler.handleWithMessage(
                            error,
                            "ManageProfilesActivity"
                        )
                    )
                }
                Unit
            }

            // Material3 sheet anchors: p1 is the measured sheet size and p2 the layout
            // constraints, and the result pairs new anchors with the value the sheet should settle
            // at.
            11 -> {
                val sheetState = receiver as SheetState
                val intSize = p1 as IntSize
                val constraints = p2 as Constraints
                val sheetConstant = ModalBottomSheetKt.a
                // The container's max height feeds the anchor calculation together with the
                // sheet's measured size.
                val maxHeight = Constraints.getMaxHeight_impl(constraints.unbox_impl()).toFloat()
                val anchors = AnchoredDraggableKt.DraggableAnchors(SheetAnchorsBuilder(maxHeight, intSize, sheetState, 4))
                // The value is derived from the state's current target, so an animation in
                // progress keeps heading toward an equivalent anchor.
                val targetValue = sheetState.`anchoredDraggableState$material3`.targetValue as SheetValue
                val currentValue = when (targetValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    // PartiallyExpanded falls back to Expanded, then to Hidden. For example, if
                    // the content is too short to produce a partial anchor but an Expanded anchor
                    // exists, a PartiallyExpanded target becomes Expanded.
                    SheetValue.PartiallyExpanded -> if (anchors.hasAnchorFor(SheetValue.PartiallyExpanded)) {
                        SheetValue.PartiallyExpanded
                    } else if (anchors.hasAnchorFor(SheetValue.Expanded)) {
                        SheetValue.Expanded
                    } else {
                        SheetValue.Hidden
                    }

                    // Expanded has no intermediate fallback; without an Expanded anchor the sheet
                    // goes to Hidden.
                    SheetValue.Expanded -> if (anchors.hasAnchorFor(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden
                }
                // The anchors and the chosen value are returned together as a Pair.
                anchors to currentValue
            }

            // The same anchor calculation for the older material ModalBottomSheetState, with a
            // different rule for when the value is recomputed.
            12 -> {
                val modalBottomSheetState = receiver as ModalBottomSheetState
                val intSize = p1 as IntSize
                val constraints = p2 as Constraints
                val sheetConstant = androidx.compose.material.ModalBottomSheetKt.a
                val maxHeight = Constraints.getMaxHeight_impl(constraints.unbox_impl()).toFloat()
                val anchors = androidx.compose.material.AnchoredDraggableKt.DraggableAnchors(
                    SheetAnchorsBuilder(maxHeight, modalBottomSheetState, intSize, 3)
                )
                // hasAnchors is true once the state already holds anchors from an earlier pass.
                val hasAnchors = modalBottomSheetState.`anchoredDraggableState$material`.anchors.size > 0
                var currentValue = modalBottomSheetState.currentValue
                // The current value is kept only on a first pass whose new anchors still contain
                // it; otherwise it is re-derived from the target value.
                if (hasAnchors || !anchors.hasAnchorFor(currentValue)) {
                    currentValue = when (modalBottomSheetState.targetValue) {
                        ModalBottomSheetValue.Hidden -> ModalBottomSheetValue.Hidden
                        // HalfExpanded and Expanded targets both prefer HalfExpanded first, then
                        // Expanded, then Hidden. For example, an Expanded target with a
                        // HalfExpanded anchor present resolves to HalfExpanded.
                        ModalBottomSheetValue.HalfExpanded, ModalBottomSheetValue.Expanded -> if (anchors.hasAnchorFor(ModalBottomSheetValue.HalfExpanded)) {
                            ModalBottomSheetValue.HalfExpanded
                        } else if (anchors.hasAnchorFor(ModalBottomSheetValue.Expanded)) {
                            ModalBottomSheetValue.Expanded
                        } else {
                            ModalBottomSheetValue.Hidden
                        }
                    }
                }
                anchors to currentValue
            }

            // Composable body that inserts movable content: p1 is the Composer and p2 the
            // change-flag bitmask.
            13 -> {
                val movableContent = receiver as MovableContent<Any?>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                // The first argument is false only when the low two bits of the flags are exactly
                // 2. For example, flags 6 give 6 and 3 = 2, so the composer may skip; flags 1 give
                // 1, which is not 2, so the body must run.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // Trace start and end are both guarded by the same tracing check, so events
                    // stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-328108779, changedFlags, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:40)")
                    }
                    // The receiver's content is inserted at the current position with a null
                    // parameter.
                    composer.insertMovableContent(movableContent, null)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping must consume the whole group so the slot table stays aligned with
                    // the previous composition.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val multiHashMap = receiver as MultiHashMap<Any?, Any?>
                // Every element of the set is added under key p1 in the multimap; a non-Set p2
                // fails the cast.
                multiHashMap.putAll(p1, p2 as Set<Any?>)
                Unit
            }

            // Composable body that draws a navigation scene's content, with the same skip and
            // trace pattern as branch 13.
            15 -> {
                val scene = receiver as Scene<Any>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1734941436,
                            changedFlags,
                            -1,
                            "androidx.navigation3.ui.NavDisplay.<anonymous>.<anonymous> (NavDisplay.kt:568)"
                        )
                    }
                    // The helper invokes the scene content and reports whether a trace section is
                    // open, and only then is it closed here.
                    if (ComposeGroupSupport.invokeContentAndIsTracing(composer, 0, scene.content)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same as branch 15, but for an overlay scene's content.
            16 -> {
                val overlayScene = receiver as OverlayScene<Any>
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            485036444,
                            changedFlags,
                            -1,
                            "androidx.navigation3.ui.NavDisplay.<anonymous>.<anonymous> (NavDisplay.kt:596)"
                        )
                    }
                    if (ComposeGroupSupport.invokeContentAndIsTracing(composer, 0, overlayScene.content)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                val drawerPredictiveBackState = receiver as DrawerPredictiveBackState
                // Stores the new horizontal-scale distance in the predictive-back state; p2 is
                // ignored.
                drawerPredictiveBackState.scaleXDistance = p1 as Float
                Unit
            }

            18 -> {
                val pagerState = receiver as PagerState
                // Passes the scroll scope and the target page index to the pager state.
                pagerState.updateTargetPage(p1 as ScrollScope, p2 as Int)
                Unit
            }

            // Captcha result for pin creation: the optional token string and optional OTP info go
            // to the request-OTP controller held by the dialog's view model.
            19 -> {
                val pinContentCreationDialogFragment =
                    receiver as PinContentCreationDialogFragment
                pinContentCreationDialogFragment.getViewModel().getRequestOtpController()
                    .handleCaptchaResponse(p1 as String?, p2 as OtpInfo?)
                Unit
            }

            // Episode pick in the player's episode page: p1 is the video id and p2 whether it is
            // already selected.
            20 -> {
                val playerMssPage = receiver as PlayerMssPage
                val videoId = p1 as String
                val selected = p2 as Boolean
                // The page always closes first. For example, tapping an already selected episode
                // only closes it, while an unselected one also dispatches the selection action
                // with its id.
                playerMssPage.close.invoke()
                if (!selected) {
                    playerMssPage.viewModel
                        .dispatch(one.premier.features.player.actions.UI.Mss.OnMssEpisodeSelected(videoId))
                }
                Unit
            }

            21 -> {
                (receiver as Ref.ObjectRef<List<*>>).element = p1 as List<*>? ?: emptyList<Any>()
                Unit
            }

            // Profile update: p1 is the refreshed profile list and p2 the profile error.
            22 -> {
                val controller = receiver as ProfileEditController
                val profileListEntity = p1 as ProfileListEntity?
                val profileError = p2 as ProfileError?
                val state = if (profileListEntity != null) {
                    // Only the list's current profile is forwarded, wrapped in Success.
                    Success(profileListEntity.current)
                } else {
                    // Fail carries the profile error's cause, which is null when there is no error
                    // or no cause.
                    Fail(profileError?.cause)
                }
                // Exactly one UpdateProfile action is dispatched on either path.
                controller.getDispatcher().handle(ProfileEditStore.Actions.UpdateProfile(state))
                Unit
            }

            // Composable body of the profile-edited dialog: a headline in which the profile name
            // is coloured, an optional close button on tablets, and a continue button.
            23 -> {
                val profileEditedDialog = receiver as ProfileEditedDialog
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            741844655,
                            changedFlags,
                            -1,
                            "gpm.tnt_premier.handheld.presentationlayer.dialogs.ProfileEditedDialog.onCreateContent.<anonymous>.<anonymous> (ProfileEditedDialog.kt:52)"
                        )
                    }
                    val context =
                        composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                    // The highlight colour is resolved from resources on every pass, but it is
                    // only used when the annotated string is first built.
                    val colorResource = ColorResources_androidKt.colorResource(
                        gpm.tnt_premier.uikit.R.color.color_control_primary,
                        composer,
                        0
                    )
                    var rememberedValue = composer.rememberedValue()
                    // The styled text is built once, when the slot is still empty, and later
                    // passes reuse it; changes to the name or the colour after that do not rebuild
                    // it.
                    if (rememberedValue == Composer.Empty) {
                        val builder = AnnotatedString.Builder()
                        // The message resource is formatted with the profile name, so the name is
                        // expected to appear inside the resulting string.
                        val string = context.getString(
                            gpm.tnt_premier.R.string.profile_edited_pop_up_text,
                            profileEditedDialog.profileName()
                        )
                        // Text before and after the profile name stays white; the name itself is highlighted.
                        val pushStyle = builder.pushStyle(SpanStyle(color = Color.White))
                        // Each pushStyle is popped in finally so the builder's style stack stays
                        // balanced even if an append throws.
                        try {
                            // substringBefore and substringAfter split at the first occurrence of
                            // the name; when the name does not occur, both return the whole
                            // string.
                            builder.append(string.substringBefore(profileEditedDialog.profileName()))
                        } finally {
                            builder.pop(pushStyle)
                        }
                        val pushStyle2 = builder.pushStyle(SpanStyle(color = colorResource))
                        try {
                            builder.append(profileEditedDialog.profileName())
                        } finally {
                            builder.pop(pushStyle2)
                        }
                        val pushStyle3 = builder.pushStyle(SpanStyle(color = Color.White))
                        try {
                            builder.append(string.substringAfter(profileEditedDialog.profileName()))
                        } finally {
                            builder.pop(pushStyle3)
                        }
                        rememberedValue = builder.toAnnotatedString()
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val annotatedString = rememberedValue as AnnotatedString
                    // Tablets get a fixed 430dp width and 32dp vertical padding; phones fill the
                    // width with 24dp vertical padding.
                    val modifier = Modifier.then(
                        if (profileEditedDialog.isTablet) {
                            PaddingKt.`padding_VpY3zN4$default`(
                                SizeKt.width_3ABfNKs(Modifier, Dp.constructor_impl(430f)),
                                0.0f,
                                Dp.constructor_impl(32f),
                                1,
                                null
                            )
                        } else {
                            PaddingKt.`padding_VpY3zN4$default`(
                                SizeKt.`fillMaxWidth$default`(Modifier, 0.0f, 1, null),
                                0.0f,
                                Dp.constructor_impl(24f),
                                1,
                                null
                            )
                        }
                    )
                    // Children of the outer column are stacked from the top and centred
                    // horizontally.
                    val columnMeasurePolicy =
                        ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    // The composite key hash, the current locals and the materialized modifier are
                    // captured before the node starts, because they are written into the new node
                    // just below.
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier =
                        ComposedModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emitting a UI node needs an applier; without one the composer reports an
                    // invalid applier.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // A fresh node is created only while inserting; on recomposition the existing
                    // node is reused, and its policy, locals and modifier are then updated in
                    // place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    ComposeNodeUpdater.setPolicyAndLocals(ComposeUiNode.Companion, updater, columnMeasurePolicy, updater, currentCompositionLocalMap)
                    Updater.set_impl_2(
                        updater,
                        materializedModifier,
                        ComposeGroupSupport.setKeyHashAndGetModifierSetter(ComposeUiNode.Companion, updater, keyHash, updater)
                    )
                    val columnScope = ColumnScopeInstance
                    // Separate replace-group keys for the tablet and phone paths let the composer
                    // tell which branch produced the slots; both paths share the single
                    // endReplaceGroup after the if.
                    if (profileEditedDialog.isTablet) {
                        composer.startReplaceGroup(234694184)
                        // The close button is pushed to the column's end with 32dp end and 16dp
                        // bottom padding, then clipped to a circle 24dp in size with a background
                        // colour.
                        val alignedModifier = with(columnScope) {
                            PaddingKt.`padding_qDBjuR0$default`(
                                Modifier,
                                0.0f,
                                0.0f,
                                Dp.constructor_impl(32f),
                                Dp.constructor_impl(16f),
                                3,
                                null
                            ).align(Alignment.End)
                        }
                        val closeModifier = BackgroundKt.`background_bw27NRU$default`(
                            SizeKt.size_3ABfNKs(
                                ClipKt.clip(alignedModifier, RoundedCornerShapeKt.getCircleShape()),
                                Dp.constructor_impl(24f)
                            ),
                            ColorKt.Color(352321535),
                            null,
                            2,
                            null
                        )
                        // The close lambda is recreated only when the dialog instance changes or
                        // nothing is remembered yet, so recompositions normally reuse the same
                        // lambda.
                        val dialogChanged = composer.changedInstance(profileEditedDialog)
                        var onClose = composer.rememberedValue()
                        if (dialogChanged || onClose == Composer.Empty) {
                            onClose = ReceiverCallback(profileEditedDialog, 1)
                            composer.updateRememberedValue(onClose)
                        }
                        IconButtonKt.IconButton(
                            onClose as () -> Unit,
                            closeModifier,
                            false,
                            null,
                            `ComposableSingletons$ProfileEditedDialogKt`.`getLambda$_142372318$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(),
                            composer,
                            24576,
                            12
                        )
                    } else {
                        composer.startReplaceGroup(230940425)
                    }
                    composer.endReplaceGroup()
                    // The inner column gets 60dp horizontal padding on tablets and 32dp on phones.
                    val contentModifier = Modifier.then(
                        if (profileEditedDialog.isTablet) {
                            PaddingKt.`padding_VpY3zN4$default`(Modifier, Dp.constructor_impl(60f), 0.0f, 2, null)
                        } else {
                            PaddingKt.`padding_VpY3zN4$default`(Modifier, Dp.constructor_impl(32f), 0.0f, 2, null)
                        }
                    )
                    val columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    val keyHash2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val materializedModifier2 =
                        ComposedModifierKt.materializeModifier(composer, contentModifier)
                    val constructor2 = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val updater2 = Updater.constructor_impl(composer)
                    ComposeNodeUpdater.setPolicyAndLocals(ComposeUiNode.Companion, updater2, columnMeasurePolicy2, updater2, currentCompositionLocalMap2)
                    Updater.set_impl_2(
                        updater2,
                        materializedModifier2,
                        ComposeGroupSupport.setKeyHashAndGetModifierSetter(ComposeUiNode.Companion, updater2, keyHash2, updater2)
                    )
                    // The remembered annotated string is drawn as a centred H2 across the full
                    // width.
                    TextsKt.AtomTextH2_cMUs_dY(
                        annotatedString,
                        SizeKt.`fillMaxWidth$default`(Modifier, 0.0f, 1, null),
                        0,
                        0,
                        TextAlign.Center,
                        composer,
                        54,
                        12
                    )
                    // A fixed 24dp gap separates the text from the button.
                    AtomSpaceKt.AtomSpace_ixp7dh8(Dp.constructor_impl(24f), 0.0f, composer, 6, 2)
                    val buttonModifier = SizeKt.`fillMaxWidth$default`(Modifier, 0.0f, 1, null)
                    val messageValue = ButtonContentState.MessageValue(
                        StringResources_androidKt.stringResource(gpm.tnt_premier.uikit.R.string.continue_btn_text, composer, 0)
                    )
                    val active = ButtonState.Active
                    // The continue lambda follows the same remember pattern as the close lambda,
                    // keyed on the dialog instance.
                    val dialogChanged = composer.changedInstance(profileEditedDialog)
                    var onContinue = composer.rememberedValue()
                    if (dialogChanged || onContinue == Composer.Empty) {
                        onContinue = ReceiverCallback(profileEditedDialog, 2)
                        composer.updateRememberedValue(onContinue)
                    }
                    // The flags argument combines the stability bits of the message value and
                    // button state with the constants used here.
                    ButtonsKt.AtomPrimaryMediumButton(
                        messageValue,
                        active,
                        buttonModifier,
                        onContinue as () -> Unit,
                        composer,
                        ButtonContentState.MessageValue.`$stable` or 384 or (ButtonState.Active.`$stable` shl 3),
                        0
                    )
                    // The helper closes the emitted nodes and reports whether tracing is on, and
                    // only then is the trace event ended.
                    if (ComposeGroupSupport.finishNodesAndIsTracing(composer)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            24 -> {
                val pullRefreshState = receiver as PullRefreshState
                // Writes p1 as the pull-refresh position through the state's accessor; p2 is
                // ignored.
                PullRefreshState.`_access$set_position`(
                    pullRefreshState,
                    p1 as Float
                )
                Unit
            }

            // Composable body of a saved-card tile: a padded column with a top row, a flexible
            // gap, and a bottom row.
            25 -> {
                val existCard = receiver as PayMethod.ExistCard
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -796444434,
                            changedFlags,
                            -1,
                            "one.premier.handheld.presentationlayer.dialogs.payment.ui.SavedCardMolecule.<anonymous> (SavedCardMolecule.kt:52)"
                        )
                    }
                    // The whole tile gets 8dp of padding on every side, and its children are
                    // aligned to the start.
                    val columnModifier = PaddingKt.padding_3ABfNKs(Modifier, Dp.constructor_impl(8f))
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier =
                        ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val constructor = ComposeUiNode.Constructor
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
                    ComposeNodeUpdater.setPolicyAndLocals(ComposeUiNode.Companion, updater, columnMeasurePolicy, updater, currentCompositionLocalMap)
                    Updater.set_impl_2(
                        updater,
                        materializedModifier,
                        ComposeGroupSupport.setKeyHashAndGetModifierSetter(ComposeUiNode.Companion, updater, keyHash, updater)
                    )
                    val columnScope = ColumnScopeInstance
                    // The top row spans the full width, so the weighted spacer can push the badge
                    // to the far end.
                    val topRowModifier = SizeKt.`fillMaxWidth$default`(Modifier, 0.0f, 1, null)
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val keyHash2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val materializedModifier2 =
                        ComposedModifierKt.materializeModifier(composer, topRowModifier)
                    val constructor2 = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val updater2 = Updater.constructor_impl(composer)
                    ComposeNodeUpdater.setPolicyAndLocals(ComposeUiNode.Companion, updater2, rowMeasurePolicy, updater2, currentCompositionLocalMap2)
                    Updater.set_impl_2(
                        updater2,
                        materializedModifier2,
                        ComposeGroupSupport.setKeyHashAndGetModifierSetter(ComposeUiNode.Companion, updater2, keyHash2, updater2)
                    )
                    val rowScope = RowScopeInstance
                    val bankLogo = existCard.card.bankLogo
                    // Distinct group keys for a present and an absent bank logo keep the slot
                    // layout stable when the logo appears or disappears.
                    if (bankLogo == null) {
                        composer.startReplaceGroup(-2058285458)
                    } else {
                        composer.startReplaceGroup(-2058285457)
                        ImageAtomKt.AtomImage(
                            SizeKt.size_3ABfNKs(Modifier, Dp.constructor_impl(16f)),
                            bankLogo.url,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            6,
                            1020
                        )
                    }
                    composer.endReplaceGroup()
                    // A weight of 1 takes all the leftover row width, placing the active badge at
                    // the end.
                    SpacerKt.Spacer(with(rowScope) { Modifier.weight(1.0f) }, composer, 0)
                    // The badge is drawn only for an active card; inactive cards still open and
                    // close an empty group.
                    if (existCard.card.active) {
                        composer.startReplaceGroup(-2058000009)
                        SavedCardMoleculeKt.ActiveCardBadge(composer, 0)
                    } else {
                        composer.startReplaceGroup(-2060681106)
                    }
                    composer.endReplaceGroup()
                    // Closes the top row node, so the following spacer and row become children of
                    // the column.
                    composer.endNode()
                    // A weighted spacer in the column fills the leftover height, pinning the
                    // bottom row to the tile's bottom edge.
                    SpacerKt.Spacer(with(columnScope) { Modifier.weight(1.0f) }, composer, 0)
                    // The bottom row centres its children vertically and uses no extra modifier.
                    val rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val keyHash3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
                    val materializedModifier3 = ComposedModifierKt.materializeModifier(composer, Modifier)
                    val constructor3 = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    val updater3 = Updater.constructor_impl(composer)
                    ComposeNodeUpdater.setPolicyAndLocals(ComposeUiNode.Companion, updater3, rowMeasurePolicy2, updater3, currentCompositionLocalMap3)
                    Updater.set_impl_2(
                        updater3,
                        materializedModifier3,
                        ComposeGroupSupport.setKeyHashAndGetModifierSetter(ComposeUiNode.Companion, updater3, keyHash3, updater3)
                    )
                    val card = existCard.card.card
                    // The masked number is formatted from the card's last four digits only when
                    // card details exist.
                    if (card == null) {
                        composer.startReplaceGroup(-1297246373)
                    } else {
                        composer.startReplaceGroup(-1297246372)
                        TextsKt.AtomTextH5_BpUwfb0(
                            StringResources_androidKt.stringResource(
                                gpm.tnt_premier.R.string.payment_chooser_card_number_masked,
                                arrayOf<Any?>(card.last4),
                                composer,
                                0
                            ),
                            null,
                            0L,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            62
                        )
                    }
                    composer.endReplaceGroup()
                    SpacerKt.Spacer(with(rowScope) { Modifier.weight(1.0f) }, composer, 0)
                    // The card-type logo, 36 by 20 dp, sits at the end of the bottom row after the
                    // weighted spacer.
                    val cardTypeLogo = existCard.card.cardTypeLogo
                    if (cardTypeLogo == null) {
                        composer.startReplaceGroup(-1297006619)
                    } else {
                        composer.startReplaceGroup(-1297006618)
                        ImageAtomKt.AtomImage(
                            SizeKt.size_VpY3zN4(Modifier, Dp.constructor_impl(36f), Dp.constructor_impl(20f)),
                            cardTypeLogo.url,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            6,
                            1020
                        )
                    }
                    composer.endReplaceGroup()
                    // As in branch 23, the helper closes the emitted nodes and reports whether
                    // tracing needs ending.
                    if (ComposeGroupSupport.finishNodesAndIsTracing(composer)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // 2D scroll drag: p1 and p2 are the x and y deltas.
            26 -> {
                val node = receiver as Scrollable2DNode
                val deltaX = p1 as Float
                val deltaY = p2 as Float
                // The work runs in a coroutine launched on the node's scope, so this call returns
                // at once without waiting for the scroll.
                BuildersKt.`launch$default`(
                    node.coroutineScope,
                    null,
                    null,
                    ScrollableDragCoroutine(node, deltaX, deltaY, null, 0),
                    3,
                    null
                )
                // true is returned before the launched coroutine has run, so the caller treats the
                // event as handled regardless of the scroll's outcome.
                true
            }

            // Composable body for the search field's 24dp icon button.
            27 -> {
                val searchListener = receiver as SearchListener
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1274180074,
                            changedFlags,
                            -1,
                            "one.premier.handheld.presentationlayer.compose.templates.SearchTextField.<anonymous>.<anonymous> (SearchTemplate.kt:442)"
                        )
                    }
                    val modifier = SizeKt.size_3ABfNKs(Modifier, Dp.constructor_impl(24f))
                    // The click lambda is remembered and rebuilt only when the listener instance
                    // changes.
                    val listenerChanged = composer.changedInstance(searchListener)
                    var onClick = composer.rememberedValue()
                    if (listenerChanged || onClick == Composer.Empty) {
                        onClick = SearchListenerAction(searchListener, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    IconButtonKt.IconButton(
                        onClick as () -> Unit,
                        modifier,
                        false,
                        null,
                        `ComposableSingletons$SearchTemplateKt`.`getLambda$_1635588942$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(),
                        composer,
                        24624,
                        12
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Composable body of a section panel's trailing cell button, drawn only when params
            // are present.
            28 -> {
                val horizontal = receiver as CellButtonProperties.Params.Horizontal?
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -595096459,
                            changedFlags,
                            -1,
                            "one.premier.ui_mobile.organisms.panelheader.SectionCellPanel.<anonymous> (SectionPanel.kt:59)"
                        )
                    }
                    // Separate group keys for null and non-null params keep slots stable when the
                    // button toggles.
                    if (horizontal == null) {
                        composer.startReplaceGroup(1106416123)
                    } else {
                        composer.startReplaceGroup(1106416124)
                        // The button receives the params and their own click handler.
                        CellButtonKt.CellButton(
                            horizontal,
                            null,
                            null,
                            horizontal.onClick,
                            composer,
                            0,
                            6
                        )
                    }
                    composer.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Fallback body for every other branch value: an optional ghost button of size M
                // in a section panel header.
                val buttonSimpleParams = receiver as ButtonSimpleParams?
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1506539715,
                            changedFlags,
                            -1,
                            "one.premier.ui_mobile.organisms.panelheader.SectionPanel.<anonymous> (SectionPanel.kt:37)"
                        )
                    }
                    // Unlike branch 28, each path closes its own replace group, which leaves the
                    // same balanced group structure.
                    if (buttonSimpleParams == null) {
                        composer.startReplaceGroup(1083629627)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1083629628)
                        // Only the icon and click handler come from the params; size and type are
                        // fixed here.
                        ButtonSimpleKt.ButtonSimple(
                            null,
                            ButtonSimpleProperties.Size.M,
                            ButtonSimpleProperties.Type.Ghost,
                            null,
                            buttonSimpleParams.icon,
                            buttonSimpleParams.onClick,
                            composer,
                            432,
                            9
                        )
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
