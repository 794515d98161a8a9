/*
 * Runs one of many unrelated deferred actions from a single Runnable class, chosen by the int type
 * fixed at construction. The first constructor stores any target with a caller-chosen type. The
 * second always uses type -1 and adds a selector and argument. run() casts target to whatever
 * class its branch expects and performs that branch's action. Some branches keep running beyond
 * one call: case 2 reposts itself on each animation frame, and cases 25 and 26 drain a message
 * queue in a loop.
 */
package valvovia;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.graphics.drawable.StateListDrawableCompat;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.biometric.BiometricFragment;
import androidx.biometric.FingerprintDialogFragment;
import androidx.biometric.R;
import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;
import androidx.fragment.app.SpecialEffectsController;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.recyclerview.widget.TileList$Tile;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.ClosingFuture;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import javax.jmdns.JmDNS;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerDispatcherKt;

import org.junit.internal.runners.MethodRoadie;

import yads.pk0;
import yads.qk0;

public final class DispatchRunnable implements Runnable {
    /**
     * type picks the branch in run(); each branch casts target without checking, so target's
     * runtime class must match what that branch expects or run() throws ClassCastException.
     */
    public final int type;
    public final Object target;
    // Set only by the pk0/qk0 constructor, whose runnable takes type -1.
    public int selector;
    /**
     * Only read in the type -1 branch; the first constructor leaves it null and selector 0.
     */
    public qk0 argument;

    public DispatchRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Always uses type -1, so run() goes to the selector switch and calls one of four methods on
     * target with argument.
     */
    public DispatchRunnable(pk0 target, qk0 argument, int selector) {
        this.type = -1;
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        switch (type) {
            case -1:
                // Selector 0, 1 and 2 call c, a and b; any other value, including a negative one,
                // falls to d.
                switch (this.selector) {
                    case 0:
                        ((pk0) this.target).c(this.argument);
                        return;
                    case 1:
                        ((pk0) this.target).a(this.argument);
                        return;
                    case 2:
                        ((pk0) this.target).b(this.argument);
                        return;
                    default:
                        ((pk0) this.target).d(this.argument);
                        return;
                }
            case 0:
                ((ActionBarContextView) this.target).showOverflowMenu();
                return;
            case 1:
                // The lock taken from r is held across the iteration and any failure handling. It
                // is released on every path: after the try, or just before rethrowing when the
                // failure handling itself throws.
                com.google.common.util.concurrent.g_2 service = (com.google.common.util.concurrent.g_2) this.target;
                service.r.lock();
                try {
                    ScheduledTask runningTask = service.p;
                    Objects.requireNonNull(runningTask);
                    // A cancelled task skips the iteration but still goes on to unlock.
                    if (!runningTask.isCancelled()) {
                        service.t.runOneIteration();
                    }
                } catch (Throwable failure) {
                    // On failure, the Throwable goes to restoreInterrupt and then shutDown is
                    // tried. An Exception from shutDown is logged at WARNING and does not stop the
                    // steps after it: the original failure is passed to notifyFailed and the task
                    // read from p is cancelled.
                    try {
                        ThrowableUtils.restoreInterrupt(failure);
                        try {
                            service.t.shutDown();
                        } catch (Exception shutdownError) {
                            ThrowableUtils.restoreInterrupt(shutdownError);
                            AbstractScheduledService.b.a().log(Level.WARNING, "Error while attempting to shut down the service after failure.", shutdownError);
                        }
                        service.notifyFailed(failure);
                        ScheduledTask runningTask = service.p;
                        Objects.requireNonNull(runningTask);
                        runningTask.cancel();
                    } catch (Throwable rethrown) {
                        // The unlock after the try is skipped when rethrowing, so the lock must be
                        // released here.
                        service.r.unlock();
                        throw rethrown;
                    }
                }
                service.r.unlock();
                return;
            case 2:
                AutoScrollHelper autoScrollHelper = (AutoScrollHelper) this.target;
                View view = autoScrollHelper.d;
                ScrollRamp scroller = autoScrollHelper.b;
                if (autoScrollHelper.r) {
                    // On the first pass after p is set, the ramp restarts: start and last-frame
                    // times become now, a stopTime of -1 marks it as not stopping, and stopValue
                    // goes back to 0.5.
                    if (autoScrollHelper.p) {
                        autoScrollHelper.p = false;
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.lastFrameTime = scroller.startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // Stops only after the ramp-down that follows stopTime has fully elapsed, or
                    // when e() returns false; a stopTime of -1 or 0 never counts as elapsed.
                    if ((scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) || !autoScrollHelper.e()) {
                        autoScrollHelper.r = false;
                        return;
                    }
                    // When q is set, sends one ACTION_CANCEL (action 3) to the view so it abandons
                    // the gesture in progress, then clears q so this happens once.
                    if (autoScrollHelper.q) {
                        autoScrollHelper.q = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    long lastFrameTime = scroller.lastFrameTime;
                    // A lastFrameTime of 0 means the ramp's times were never set, so no delta can
                    // be measured.
                    if (lastFrameTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.getValueAt(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - lastFrameTime;
                    scroller.lastFrameTime = currentAnimationTimeMillis;
                    // The factor 4v − 4v² peaks at 1 for v = 0.5 and is 0 at v = 0 or 1. For
                    // example, v = 0.5 and 16 ms elapsed give a scale of 16; with targetVelocityX
                    // 2, the target scrolls by (int) 32 horizontally.
                    float scale = ((value * 4.0f) + (value * (-4.0f) * value)) * ((float) elapsed);
                    autoScrollHelper.scrollTargetBy((int) (scroller.targetVelocityX * scale), (int) (scale * scroller.targetVelocityY));
                    // Reposting makes this branch run again on the next animation frame; the loop
                    // ends only when a later pass returns before reaching here.
                    ViewCompat.postOnAnimation(view, this);
                    return;
                }
                return;
            case 3:
                ((BiometricFragment) this.target).p.h0 = false;
                return;
            case 4:
                // target must be a StringBuilder; its text becomes the exception message.
                throw new NullPointerException(((StringBuilder) this.target).toString());
            case 5:
                SettlingTracker tracker = (SettlingTracker) this.target;
                // posted is cleared before any of the returns below. If there is no drag helper or
                // it has finished settling, the sheet moves to targetState only when P is 2.
                // Otherwise settling goes on through continueSettlingToState.
                tracker.posted = false;
                ViewDragHelper viewDragHelper = ((BottomSheetBehavior) tracker.behavior).R_2;
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                    if (bottomSheetBehavior.P == 2) {
                        bottomSheetBehavior.l(tracker.targetState);
                        return;
                    }
                    return;
                }
                tracker.continueSettlingToState(tracker.targetState);
                return;
            case 6:
                ClosingFuture closingFuture = (ClosingFuture) this.target;
                ClosingState willClose = ClosingState.WILL_CLOSE;
                ClosingState closing = ClosingState.CLOSING;
                DeferredLogger logger = ClosingFuture.d;
                // Moves the future from WILL_CLOSE to CLOSING, runs b(), then moves it from
                // CLOSING to CLOSED. checkState throws IllegalStateException when d() returns
                // false for either step.
                Preconditions.checkState(closingFuture.d(willClose, closing), "Expected state to be %s, but it was %s", willClose, closing);
                closingFuture.b();
                ClosingState closed = ClosingState.CLOSED;
                Preconditions.checkState(closingFuture.d(closing, closed), "Expected state to be %s, but it was %s", closing, closed);
                return;
            case 7:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // mOnDismissListener is called directly, so it must be non-null here.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 8:
                RegisteredReceiver receiver = ((ReceiverOwner) this.target).receiver;
                ((ReceiverOwner) receiver.target).context.unregisterReceiver(receiver);
                return;
            case 9:
                StateListDrawableCompat stateListDrawableCompat = (StateListDrawableCompat) this.target;
                stateListDrawableCompat.a(true);
                // invalidateSelf requests a redraw after a(true).
                stateListDrawableCompat.invalidateSelf();
                return;
            case 10:
                androidx.drawerlayout.widget.b_2 dragCallback = (androidx.drawerlayout.widget.b_2) this.target;
                DrawerLayout drawerLayout = dragCallback.d;
                int edgeSize = dragCallback.b.getEdgeSize();
                int gravity = dragCallback.a;
                int leftEdge = 0;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT; any gravity other than 3 is
                // handled as the right edge.
                if (gravity == 3) {
                    leftEdge = 1;
                }
                View drawerView = leftEdge != 0 ? drawerLayout.c(3) : drawerLayout.c(5);
                if (drawerView != null) {
                    int finalLeft;
                    if (leftEdge != 0) {
                        // finalLeft leaves edgeSize pixels of the drawer visible. For a 300 px
                        // left drawer with edgeSize 20, finalLeft is −280; for a right drawer in a
                        // 1080 px layout, it is 1060.
                        finalLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                    } else {
                        finalLeft = drawerLayout.getWidth() - edgeSize;
                    }
                    // Slides only if the drawer is hidden further than finalLeft, and only while
                    // its lock mode is 0 (unlocked).
                    if ((leftEdge != 0 && drawerView.getLeft() < finalLeft) || (leftEdge == 0 && drawerView.getLeft() > finalLeft)) {
                        int drawerLockMode = drawerLayout.getDrawerLockMode(drawerView);
                        if (drawerLockMode != 0) {
                            return;
                        }
                        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
                        dragCallback.b.smoothSlideViewTo(drawerView, finalLeft, drawerView.getTop());
                        layoutParams.b = true;
                        drawerLayout.invalidate();
                        int otherGravity = 3;
                        if (gravity == 3) {
                            otherGravity = 5;
                        }
                        // The drawer on the opposite edge is closed while this one peeks.
                        View otherDrawer = drawerLayout.c(otherGravity);
                        if (otherDrawer != null) {
                            drawerLayout.closeDrawer(otherDrawer);
                        }
                        // ACTION_CANCEL goes to every child once, then u is set so later passes
                        // skip it until u is cleared elsewhere.
                        if (!drawerLayout.u) {
                            long cancelTime = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(cancelTime, cancelTime, 3, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            int childIndex = 0;
                            while (childIndex < childCount) {
                                drawerLayout.getChildAt(childIndex).dispatchTouchEvent(cancelEvent);
                                childIndex++;
                            }
                            cancelEvent.recycle();
                            drawerLayout.u = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                DelayedStateView delayedStateView = (DelayedStateView) this.target;
                // pendingRunnable is cleared before the state refresh.
                delayedStateView.pendingRunnable = null;
                delayedStateView.drawableStateChanged();
                return;
            case 12:
                androidx.recyclerview.widget.s fastScroller = (androidx.recyclerview.widget.s) this.target;
                ValueAnimator valueAnimator = fastScroller.A;
                int animationState = fastScroller.B;
                // State 1 cancels the running animation first, and state 2 starts directly from
                // it; any other state returns without animating.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fastScroller.B = 3;
                // Animates from the current animated value, which must be a Float, down to 0 over
                // 500 ms, after setting B to 3.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 13:
                FingerprintDialogFragment fingerprintDialogFragment = (FingerprintDialogFragment) this.target;
                Context context = fingerprintDialogFragment.getContext();
                // Does nothing once the fragment has no context; otherwise passes 1 to g and the
                // touch-sensor prompt text to f.
                if (context != null) {
                    fingerprintDialogFragment.q.g(1);
                    fingerprintDialogFragment.q.f(context.getString(R.string.fingerprint_dialog_touch_sensor));
                    return;
                }
                return;
            case 14:
                ((Fragment) this.target).callStartTransitionListener(false);
                return;
            case 15:
                SpecialEffectsController specialEffectsController = (SpecialEffectsController) this.target;
                // Pending operations run only when isPendingExecute reports some.
                if (specialEffectsController.isPendingExecute()) {
                    specialEffectsController.executePendingOperations();
                    return;
                }
                return;
            case 16:
                FragmentStateAdapter fragmentStateAdapter = (FragmentStateAdapter) this.target;
                // t is cleared before d() runs.
                fragmentStateAdapter.t = false;
                fragmentStateAdapter.d();
                return;
            case 17:
                HandlerDispatcherKt._access$updateChoreographerAndPostFrameCallback((CancellableContinuationImpl) this.target);
                return;
            case 18:
                try {
                    ((JmDNS) this.target).close();
                    return;
                } catch (IOException ignored) {
                    return;
                }
            case 19:
                ViewGroup viewGroup = ((ListFragment) this.target).s;
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            case 20:
                ListPopupWindow listPopupWindow = (ListPopupWindow) this.target;
                View anchorView = listPopupWindow.getAnchorView();
                // The popup is shown only while its anchor exists and is attached to a window,
                // because showing needs the anchor's window token.
                if (anchorView != null && anchorView.getWindowToken() != null) {
                    listPopupWindow.show();
                    return;
                }
                return;
            case 21:
                androidx.media3.session.legacy.x legacyRecord = (androidx.media3.session.legacy.x) this.target;
                // checkNotNull throws NullPointerException if g is null; the callback's binder is
                // the key removed from map f.
                legacyRecord.i.f.remove(((androidx.media3.session.legacy.J) (androidx.media3.session.legacy.I) Preconditions.checkNotNull(legacyRecord.g)).a.getBinder());
                return;
            case 22:
                androidx.media.h_2 mediaRecord = (androidx.media.h_2) this.target;
                // Removes the entry keyed by the callbacks' binder from map f.
                mediaRecord.j.f.remove(((CallbacksHolder) mediaRecord.g).callbacks.getBinder());
                return;
            case 23:
                MediaRouteControllerDialog mediaRouteControllerDialog = (MediaRouteControllerDialog) this.target;
                mediaRouteControllerDialog.e(true);
                mediaRouteControllerDialog.F.requestLayout();
                // e(true) and a layout request come first, so the listener added here runs after
                // that layout pass.
                mediaRouteControllerDialog.F.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(mediaRouteControllerDialog, 4));
                return;
            case 24:
                ((androidx.mediarouter.media.C) this.target).h();
                return;
            case 25:
                MainThreadRelay mainRelay = (MainThreadRelay) this.target;
                androidx.recyclerview.widget.e_2 tileCallback = (androidx.recyclerview.widget.e_2) mainRelay.callback;
                SyncMessageQueue queue = (SyncMessageQueue) mainRelay.queue;
                // Drains every queued message on this thread: what 1 updates the item count, 2
                // adds a tile, 3 removes one, and any other value is dropped.
                SyncMessage message = queue.next();
                while (message != null) {
                    int what = message.what;
                    if (what == 1) {
                        tileCallback.updateItemCount(message.arg1, message.arg2);
                    } else if (what != 2) {
                        if (what == 3) {
                            tileCallback.removeTile(message.arg1, message.arg2);
                        }
                    } else {
                        tileCallback.addTile(message.arg1, (TileList$Tile) message.data);
                    }
                    message = queue.next();
                }
                return;
            case 26:
                BackgroundRelay backgroundRelay = (BackgroundRelay) this.target;
                androidx.recyclerview.widget.f_2 tileSource = (androidx.recyclerview.widget.f_2) backgroundRelay.callback;
                SyncMessageQueue backgroundQueue = (SyncMessageQueue) backgroundRelay.queue;
                // Loops until the queue is empty, then clears the running flag and returns.
                while (true) {
                    SyncMessage backgroundMessage = backgroundQueue.next();
                    if (backgroundMessage == null) {
                        ((AtomicBoolean) backgroundRelay.running).set(false);
                        return;
                    }
                    int backgroundWhat = backgroundMessage.what;
                    if (backgroundWhat == 1) {
                        // The refresh just taken is handled, and any other queued refreshes are
                        // removed first, so only one runs.
                        backgroundQueue.removeMessages(1);
                        tileSource.refresh(backgroundMessage.arg1);
                    } else if (backgroundWhat != 2) {
                        if (backgroundWhat != 3) {
                            if (backgroundWhat == 4) {
                                tileSource.recycleTile((TileList$Tile) backgroundMessage.data);
                            }
                        } else {
                            tileSource.loadTile(backgroundMessage.arg1, backgroundMessage.arg2);
                        }
                    } else {
                        // Queued range updates and tile loads are removed before the range
                        // changes, so loads queued for the old range are dropped.
                        backgroundQueue.removeMessages(2);
                        backgroundQueue.removeMessages(3);
                        tileSource.updateRange(backgroundMessage.arg1, backgroundMessage.arg2, backgroundMessage.arg3, backgroundMessage.arg4, backgroundMessage.arg5);
                    }
                }
            case 27:
                ((MethodRoadie) this.target).runTestMethod();
                return;
            case 28:
                ((View) this.target).setNestedScrollingEnabled(true);
                return;
            default:
                // Any other type lands here, so target must be an Exception or the cast throws.
                throw new RuntimeException((Exception) this.target);
        }
    }
}
