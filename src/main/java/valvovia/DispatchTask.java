/*
 * Runnable that performs one of several deferred dispatches chosen by kind: delivering an activity
 * result to a registry, reporting an intent-sender failure as a result, notifying a set of
 * listener holders, or forwarding a finished session future's result to a media session. The
 * four-argument constructor takes kind directly, while the three-argument one fixes kind to 3,
 * which falls to the default branch. target and payload are cast per branch, so each kind must be
 * paired with matching argument types or run throws ClassCastException.
 */
package valvovia;

import android.content.Intent;
import android.content.IntentSender;
import android.os.RemoteException;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.c_2;
import androidx.media3.session.B;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int requestCode;
    public final int kind;

    /**
     * Creates a task whose {@link #run} behaviour is selected by {@code kind}.
     */
    public DispatchTask(Object target, int requestCode, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.requestCode = requestCode;
        this.payload = payload;
    }

    public DispatchTask(B mediaControllerImpl,
                        ListenableFuture sessionResultFuture,
                        int seq) {
        this.kind = 3;
        this.target = mediaControllerImpl;
        this.payload = sessionResultFuture;
        this.requestCode = seq;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int requestCode = this.requestCode;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            // Kind 0 delivers the value of an already available synchronous result under
            // requestCode.
            case 0:
                ((ComponentActivity$activityResultRegistry$1) target).dispatchResult(requestCode, ((ActivityResultContract.SynchronousResult) payload).getValue());
                return;
            // Kind 1 reports the caught IntentSender exception as result code 0, with an intent
            // carrying the exception under the intent-sender-request action and extra keys.
            case 1:
                ((ComponentActivity$activityResultRegistry$1) target).dispatchResult(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                return;
            case 2:
                // Kind 2 walks the set's iterator, which for CopyOnWriteArraySet is a snapshot, so
                // holders added or removed while events run do not disturb the loop.
                Collection collection = (CopyOnWriteArraySet) target;
                ListenerSet.Event event = (ListenerSet.Event) payload;
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    c_2 holder = (c_2) it.next();
                    // Holders with d set are skipped. For each remaining holder, requestCode is
                    // added to b unless it is -1, c is set, and the event is invoked on a.
                    if (!holder.d) {
                        if (requestCode != -1) {
                            holder.b.add(requestCode);
                        }
                        holder.c = true;
                        event.invoke(holder.a);
                    }
                }
                return;
            default:
                B mediaControllerImpl = (B) target;
                ListenableFuture listenableFuture = (ListenableFuture) payload;
                // getClass() throws NullPointerException when target is null, before any waiting
                // on the future begins.
                mediaControllerImpl.getClass();
                SessionResult sessionResult = null;
                try {
                    // get() blocks until the future completes, so this branch must run where
                    // blocking is acceptable. A null result fails the check with
                    // NullPointerException, which none of the catch clauses handle.
                    sessionResult = (SessionResult) com.google.common.base.Preconditions.checkNotNull((SessionResult) listenableFuture.get(), "SessionResult must not be null");
                } catch (CancellationException e) {
                    // Cancellation maps to result code 1, and execution failures or interrupts map
                    // to -1, so the session still receives a result code rather than nothing.
                    Log.w("MCImplBase", "Session operation cancelled", e);
                    sessionResult = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Log.w("MCImplBase", "Session operation failed", e);
                    sessionResult = new SessionResult(-1);
                }
                IMediaSession iMediaSession = mediaControllerImpl.F;
                // Nothing is sent when F is null. Otherwise the result goes out as a Bundle with c
                // and requestCode, and a RemoteException is only logged.
                if (iMediaSession != null) {
                    try {
                        iMediaSession.onControllerResult(mediaControllerImpl.c, requestCode, sessionResult.toBundle());
                        return;
                    } catch (RemoteException e) {
                        Log.w("MCImplBase", "Error in sending");
                        return;
                    }
                }
                return;
        }
    }
}
