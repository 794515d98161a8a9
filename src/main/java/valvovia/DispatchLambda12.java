/*
 * Packs many unrelated one-argument callbacks into one class. The constructor captures a selector
 * and two values, and invoke switches on the selector to decide how to cast the captured values
 * and the argument and what to do with them. The branches cover plugin lifecycle forwarding,
 * text-input session setup and teardown, effect setup that returns dispose handles, draw-context
 * swapping, animation scale lookup, focus checks, permission results, paging load states and
 * request queues, event dispatch, task listeners, ad link handling and bottom-sheet sizing. All
 * fields are final, so every change happens through the captured values or the argument.
 */
package valvovia;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.Scale;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.input.pointer.PointerInteropFilter;
import androidx.compose.ui.input.pointer.PointerInteropFilter$pointerInputFilter$1;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.node.WeakReference;
import androidx.compose.ui.platform.AndroidPlatformTextInputSession;
import androidx.compose.ui.platform.AndroidUiFrameClock;
import androidx.compose.ui.platform.FocusFinderCompat_androidKt;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import androidx.compose.ui.text.input.NullableInputConnectionWrapper;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.AndroidPopup_androidKt$Popup$4$1$invoke$$inlined$onDispose$1;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.constraintlayout.compose.CompositionSource;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt$NavHost$26$1$invoke$$inlined$onDispose$1;
import androidx.navigation.compose.NavHostKt$NavHost$27$1$invoke$$inlined$onDispose$1;
import androidx.paging.AccessorState$BlockState;
import androidx.paging.AccessorState$PendingRequest;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;
import androidx.paging.LoadType;
import androidx.paging.PagingState;

import com.google.accompanist.permissions.MutableMultiplePermissionsState;
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt$rememberMutableMultiplePermissionsState$2$invoke$$inlined$onDispose$1;
import com.google.accompanist.permissions.MutablePermissionState;
import com.segment.analytics.kotlin.android.plugins.AndroidLifecycle;
import com.segment.analytics.kotlin.core.platform.Plugin;

import java.util.Iterator;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.rustore.sdk.core.tasks.OnSuccessListener;
import ru.rustore.sdk.core.tasks.Task;
import ru.valvoro.ctc_android_adsdk.mraid.MraidView;
import ru.valvoro.tvis.views.VPaidView;
import ru.evtatia.sdk.gui.widgetV2.dialog.BottomSheetDialogExtentionsKt;
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog;

/** One-argument lambda shared by several call sites; {@code which} selects the behaviour. */
public final class DispatchLambda12 extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 23 pick a case, and any other value runs the bottom-sheet
     * branch.
     */
    public final int which;
    /**
     * Types of first and second depend on which, for example an Activity for case 0 or a
     * PopupLayout for case 3; each branch casts them itself, so a mismatched pair fails with
     * ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;

    public DispatchLambda12(int which, Object first, Object second) {
        super(1);
        this.which = which;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.which) {
            case 0: {
                Plugin it = (Plugin) arg;
                // Only AndroidLifecycle plugins receive the captured Activity and Bundle; any
                // other plugin is skipped, and the result is Unit either way.
                if (it instanceof AndroidLifecycle) {
                    ((AndroidLifecycle) it).onActivitySaveInstanceState((Activity) this.first, (Bundle) this.second);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The result here is the new session, built from the captured request and a
                // MultiActionLambda5 in mode 1 over the captured platform session, not Unit.
                return new TextInputConnectionSession((PlatformTextInputMethodRequest) this.first,
                        new MultiActionLambda5((AndroidPlatformTextInputSession) this.second, 1));
            }
            case 2: {
                TextInputConnectionSession connection = (TextInputConnectionSession) this.first;
                // Marking the session disposed and draining its connection list happen together
                // under the session lock, so other code holding that lock sees either both steps
                // or neither.
                synchronized (connection.lock) {
                    connection.disposed = true;
                    MutableVector connections = connection.connections;
                    Object[] content = connections.content;
                    int size = connections.getSize();
                    for (int index = 0; index < size; index++) {
                        // Entries are weak references; a cleared one yields null and is skipped,
                        // so only wrappers still reachable get their delegate disposed.
                        NullableInputConnectionWrapper nullableInputConnectionWrapper = (NullableInputConnectionWrapper) ((WeakReference) content[index])
                                .get();
                        if (nullableInputConnectionWrapper != null) {
                            nullableInputConnectionWrapper.disposeDelegate();
                        }
                    }
                    // Clearing after the loop also drops the cleared references, so the list is
                    // empty once disposed is true.
                    connection.connections.clear();
                }
                AndroidPlatformTextInputSession adapter = (AndroidPlatformTextInputSession) this.second;
                // stopInput runs after the synchronized block ends, so it is not called while
                // holding the session lock.
                adapter.c.stopInput();
                return Unit.INSTANCE;
            }
            case 3: {
                PopupLayout popupLayout = (PopupLayout) this.first;
                PopupPositionProvider positionProvider = (PopupPositionProvider) this.second;
                // The provider is set before updatePosition so the recalculation uses it; the
                // returned object is the dispose handle for this effect.
                popupLayout.setPositionProvider(positionProvider);
                popupLayout.updatePosition();
                return new AndroidPopup_androidKt$Popup$4$1$invoke$$inlined$onDispose$1();
            }
            case 4: {
                AndroidUiFrameClock frameClock = (AndroidUiFrameClock) this.first;
                // Unregisters the captured frame callback from the clock's Choreographer, so later
                // frames do not call it.
                frameClock.getChoreographer().removeFrameCallback((FrameNanosCallback) this.second);
                return Unit.INSTANCE;
            }
            case 5: {
                DrawScope scope = (DrawScope) arg;
                DrawScope drawScope = (DrawScope) this.first;
                // The incoming scope's density, direction, canvas, size and layer are read first;
                // the captured scope's current values are then saved so they can be put back.
                Density density = scope.getDrawContext().getDensity();
                LayoutDirection layoutDirection = scope.getDrawContext().getLayoutDirection();
                Canvas canvas = scope.getDrawContext().getCanvas();
                long size = scope.getDrawContext().getSize_NH_jbRc();
                GraphicsLayer graphicsLayer = scope.getDrawContext().getGraphicsLayer();
                Function1 block = (Function1) this.second;
                Density previousDensity = drawScope.getDrawContext().getDensity();
                LayoutDirection previousLayoutDirection = drawScope.getDrawContext().getLayoutDirection();
                Canvas previousCanvas = drawScope.getDrawContext().getCanvas();
                long previousSize = drawScope.getDrawContext().getSize_NH_jbRc();
                GraphicsLayer layer = drawScope.getDrawContext().getGraphicsLayer();
                DrawContext currentParams = drawScope.getDrawContext();
                // Redirects the captured scope's context to the incoming target, so block draws
                // through drawScope onto the incoming canvas at the incoming size.
                currentParams.setDensity(density);
                currentParams.setLayoutDirection(layoutDirection);
                currentParams.setCanvas(canvas);
                currentParams.setSize_uvyYCjk(size);
                currentParams.setGraphicsLayer(graphicsLayer);
                // save pairs with the restore in finally, so any transform or clip that block
                // applies does not stay on the shared canvas.
                canvas.save();
                try {
                    block.invoke(drawScope);
                } finally {
                    canvas.restore();
                    DrawContext drawParams = drawScope.getDrawContext();
                    drawParams.setDensity(previousDensity);
                    drawParams.setLayoutDirection(previousLayoutDirection);
                    drawParams.setCanvas(previousCanvas);
                    drawParams.setSize_uvyYCjk(previousSize);
                    drawParams.setGraphicsLayer(layer);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                EnterExitState state = (EnterExitState) arg;
                float f = 1.0F;
                // Visible keeps 1.0. PreEnter takes the enter transition's scale and PostExit the
                // exit transition's, each falling back to 1.0 when that transition has none; an
                // enter scale of 0.8 gives 0.8 in PreEnter.
                switch (state) {
                    case Visible:
                        break;
                    case PreEnter: {
                        Scale scale = ((EnterTransition) this.first).getData$animation().getScale();
                        if (scale != null) {
                            f = scale.getScale();
                        }
                        break;
                    }
                    case PostExit: {
                        Scale scale = ((ExitTransition) this.second).getData$animation().getScale();
                        if (scale != null) {
                            f = scale.getScale();
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return f;
            }
            case 7: {
                View it3 = (View) arg;
                // Returns a Boolean: true only when the view found from first for arg's
                // next-focus-forward id is the same instance as second.
                return FocusFinderCompat_androidKt._access$findViewInsideOutShouldExist((View) this.first, it3,
                        it3.getNextFocusForwardId()) == (View) this.second;
            }
            case 8: {
                MutableState invalidations = (MutableState) this.first;
                Unit unit = Unit.INSTANCE;
                invalidations.setValue(unit);
                Ref contentSource = (Ref) this.second;
                // Only an Unknown source is promoted to Content; a source already holding any
                // other value is left as it is.
                if (contentSource.getValue() == CompositionSource.Unknown) {
                    contentSource.setValue(CompositionSource.Content);
                }
                return unit;
            }
            case 9: {
                // A false argument does nothing; true hands the captured url to the view's
                // show-url handler.
                if ((Boolean) arg) {
                    MraidView mraidView = (MraidView) this.first;
                    String url = (String) this.second;
                    mraidView.getMraidSettings().getShowUrlHandler().invoke(url);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                MutableMultiplePermissionsState permissionsState = (MutableMultiplePermissionsState) this.first;
                // The launcher is stored first, and the returned dispose handle is built from that
                // same state.
                permissionsState.setLauncher$permissions_release((ManagedActivityResultLauncher) this.second);
                return new MutableMultiplePermissionsStateKt$rememberMutableMultiplePermissionsState$2$invoke$$inlined$onDispose$1(permissionsState);
            }
            case 11: {
                // The state is updated from the result map before the callback receives the same
                // map, so that update has finished when the callback starts.
                Map it3 = (Map) arg;
                ((MutableMultiplePermissionsState) this.first).updatePermissionsStatus$permissions_release(it3);
                Function1 onPermissionsResult = (Function1) this.second;
                onPermissionsResult.invoke(it3);
                return Unit.INSTANCE;
            }
            case 12: {
                // The captured permission's status is refreshed first; the granted flag then goes
                // to the callback unchanged.
                Boolean isGranted = (Boolean) arg;
                ((MutablePermissionState) this.first).refreshPermissionStatus$permissions_release();
                Function1 onPermissionResult = (Function1) this.second;
                onPermissionResult.invoke(isGranted);
                return Unit.INSTANCE;
            }
            case 13: {
                NavHostController controller = (NavHostController) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                controller.setLifecycleOwner(lifecycleOwner);
                return new NavHostKt$NavHost$26$1$invoke$$inlined$onDispose$1();
            }
            case 14: {
                State currentGraph = (State) this.first;
                ComposeNavigator composeNavigator = (ComposeNavigator) this.second;
                // Returns a dispose handle built from the captured graph state and navigator;
                // nothing else happens when the effect starts.
                return new NavHostKt$NavHost$27$1$invoke$$inlined$onDispose$1(currentGraph, composeNavigator);
            }
            case 15: {
                CombinedLoadStates states = (CombinedLoadStates) arg;
                LoadStateAdapter headerAdapter = (LoadStateAdapter) this.first;
                LoadStateAdapter footerAdapter = (LoadStateAdapter) this.second;
                // The header gets the prepend state and the footer the append state; the refresh
                // state reaches neither adapter.
                headerAdapter.setLoadState(states.getPrepend());
                footerAdapter.setLoadState(states.getAppend());
                return Unit.INSTANCE;
            }
            case 16: {
                MotionEvent motionEvent = (MotionEvent) arg;
                PointerInteropFilter actualOnTouchEvent = (PointerInteropFilter) this.second;
                // Masked action 0 is ACTION_DOWN, and the handler's result for it sets the
                // dispatch state on the filter: false gives NotDispatching. Other actions still
                // reach the handler, but their result is dropped.
                if (motionEvent.getActionMasked() == 0) {
                    ((PointerInteropFilter$pointerInputFilter$1) this.first).c = ((Boolean) actualOnTouchEvent
                            .getOnTouchEvent().invoke(motionEvent)).booleanValue() ? TouchDispatchState.Dispatching
                                    : TouchDispatchState.NotDispatching;
                } else {
                    actualOnTouchEvent.getOnTouchEvent().invoke(motionEvent);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                androidx.paging.a_2 accessorState = (androidx.paging.a_2) arg;
                LoadType loadType = (LoadType) this.first;
                PagingState pagingState = (PagingState) this.second;
                // Finds the first pending request with the same load type; the do-while leaves
                // candidate null when the queue is empty or nothing matches.
                ArrayDeque pendingRequests = accessorState.c;
                Iterator iterator = pendingRequests.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (((AccessorState$PendingRequest) candidate).getLoadType() != loadType);
                AccessorState$PendingRequest request = (AccessorState$PendingRequest) candidate;
                boolean added = false;
                // A matching request only takes the newer paging state, so a load type is not
                // queued twice on this path, and the result stays false.
                if (request != null) {
                    request.setPagingState(pagingState);
                } else {
                    AccessorState$BlockState blockState = accessorState.a[loadType.ordinal()];
                    // With REQUIRES_REFRESH a non-refresh type is queued while added stays false;
                    // APPEND in that state returns false even though a request was added.
                    if (blockState == AccessorState$BlockState.REQUIRES_REFRESH && loadType != LoadType.REFRESH) {
                        pendingRequests.add(new AccessorState$PendingRequest(loadType, pagingState));
                    } else if (blockState == AccessorState$BlockState.UNBLOCKED || loadType == LoadType.REFRESH) {
                        LoadType refresh = LoadType.REFRESH;
                        if (loadType == refresh) {
                            accessorState.e(refresh, null);
                        }
                        if (accessorState.b[loadType.ordinal()] == null) {
                            added = pendingRequests.add(new AccessorState$PendingRequest(loadType, pagingState));
                        }
                    }
                }
                return added;
            }
            case 18: {
                androidx.paging.a_2 accessorState = (androidx.paging.a_2) arg;
                // d is cleared before a is called, so each time the flag is set this branch makes
                // one REFRESH call.
                if (accessorState.d) {
                    accessorState.d = false;
                    androidx.paging.g0 that = (androidx.paging.g0) this.first;
                    that.a(that.c, LoadType.REFRESH, (PagingState) this.second);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Map it5 = (Map) arg;
                Exception exception = (Exception) this.first;
                String writeKey = (String) this.second;
                // Fills the caller's map with the exception text, the captured write key and a
                // fixed message; entries already under those three keys are replaced.
                it5.put("error", exception.toString());
                it5.put("writekey", writeKey);
                it5.put("message", "Error retrieving settings");
                return Unit.INSTANCE;
            }
            case 20: {
                EventDispatcher dispatcher = (EventDispatcher) this.second;
                // Nothing is emitted once the subscription is disposed; otherwise arg is emitted
                // and the queue drained within this same invoke call.
                if (!((DispatcherSubscription) this.first).disposed.get()) {
                    dispatcher.queue.emit(arg);
                    dispatcher.queue.drain();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                FailureListenerHolder holder = (FailureListenerHolder) arg;
                OnSuccessListener callback = holder.listener;
                // A holder without a listener is skipped. Otherwise the task runs a
                // ListenerInvokeLambda over that listener and the captured second value, in mode
                // 1, on the holder's executor.
                if (callback != null) {
                    Task.access$runWithFallbackToMain((Task) this.first, holder.executor,
                            new ListenerInvokeLambda(callback, this.second, 1));
                }
                return Unit.INSTANCE;
            }
            case 22: {
                boolean showUrl = (Boolean) arg;
                VPaidView viewPaidView = (VPaidView) this.first;
                // true opens the captured Uri through the view; false calls d on it instead.
                if (showUrl) {
                    VPaidView._access$openLink(viewPaidView, (Uri) this.second);
                } else {
                    viewPaidView.d();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                boolean showUrl2 = (Boolean) arg;
                ru.valvoro.ctc_android_adsdk.view.VPaidView viewPaidView2 = (ru.valvoro.ctc_android_adsdk.view.VPaidView) this.first;
                // Same as the previous branch for the other VPaidView type, with f on the false
                // path.
                if (showUrl2) {
                    ru.valvoro.ctc_android_adsdk.view.VPaidView._access$openLink(viewPaidView2, (Uri) this.second);
                } else {
                    viewPaidView2.f();
                }
                return Unit.INSTANCE;
            }
            default: {
                YmBottomSheetDialog dialog = (YmBottomSheetDialog) this.first;
                // Sets the dialog's peek height to the view's measured height, which is 0 if the
                // view has not been measured yet.
                BottomSheetDialogExtentionsKt.getBehavior(dialog)
                        .setPeekHeight(((View) this.second).getMeasuredHeight());
                return Unit.INSTANCE;
            }
        }
    }
}
