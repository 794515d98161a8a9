/*
 * Routes each broadcast to one of eleven handlers chosen by type, with target holding the object
 * that handler works on. Some cases forward straight to target. Others post work to an executor, a
 * Handler or a background runner. The rest read the intent first: airplane mode, connectivity,
 * screen off, media button or network type. The two audio capability cases ignore the sticky
 * broadcast delivered at registration.
 */
package valvovia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import androidx.mediarouter.app.MediaRouteChooserDialog;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

public final class BroadcastDispatchReceiver extends BroadcastReceiver {
    public final int type;
    /**
     * Its runtime class must match type, because onReceive casts it to the class that case
     * expects.
     */
    public final Object target;

    public BroadcastDispatchReceiver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Shortcut that always selects the network state case, type 4.
     */
    public BroadcastDispatchReceiver(NetworkStateDispatcher dispatcher) {
        this.type = 4;
        this.target = dispatcher;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        boolean airplaneModeOn;
        switch (this.type) {
            case 0:
                ExecutorHolder executorHolder = (ExecutorHolder) this.target;
                // Hands the work to the holder's executor as a task tagged 2 instead of running it
                // on the receiver's thread.
                executorHolder.executor.execute(new ExecutorHolderTask(executorHolder, 2));
                return;
            case 1:
                ((PendingTaskRunner) this.target).handleBroadcast();
                return;
            case 2:
                // isInitialStickyBroadcast is true for the value replayed at registration, so only
                // later changes report new capabilities.
                if (!isInitialStickyBroadcast()) {
                    AudioCapabilitiesReceiver audioCapabilitiesReceiver = (AudioCapabilitiesReceiver) this.target;
                    audioCapabilitiesReceiver.onNewAudioCapabilities(AudioCapabilities.getCapabilities(context, intent));
                    return;
                }
                return;
            case 3:
                if (!isInitialStickyBroadcast()) {
                    androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver audioCapabilitiesReceiver2 = (androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver) this.target;
                    audioCapabilitiesReceiver2.a(androidx.media3.exoplayer.audio.AudioCapabilities.b(context, intent, audioCapabilitiesReceiver2.i, audioCapabilitiesReceiver2.h));
                    return;
                }
                return;
            case 4:
                NetworkStateDispatcher dispatcher = (NetworkStateDispatcher) this.target;
                // A null intent is ignored in this case only.
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                    // Without a state extra the broadcast is dropped. With one, message 10 is sent
                    // with arg1 1 when airplane mode is on and 0 when it is off, so state=true
                    // gives arg1 1.
                    if (intent.hasExtra("state")) {
                        if (intent.getBooleanExtra("state", false)) {
                            airplaneModeOn = true;
                        } else {
                            airplaneModeOn = false;
                        }
                        Handler handler = dispatcher.handler;
                        handler.sendMessage(handler.obtainMessage(10, true != airplaneModeOn ? 0 : 1, 0));
                        return;
                    }
                    return;
                } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    StringBuilder builder = SharedBuilder.builder;
                    // Message 9 carries the active NetworkInfo as obj, which is null when no
                    // network is active.
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    Handler handler2 = dispatcher.handler;
                    handler2.sendMessage(handler2.obtainMessage(9, activeNetworkInfo));
                    return;
                } else {
                    return;
                }
            case 5:
                // A screen-off broadcast dismisses the route chooser dialog; other actions are
                // ignored.
                if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((MediaRouteChooserDialog) this.target).dismiss();
                    return;
                }
                return;
            case 6:
                if (Objects.equals(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    // A media button intent with no KeyEvent extra does nothing.
                    if (keyEvent != null) {
                        ((androidx.media3.session.a0) this.target).l.getController().dispatchMediaButtonEvent(keyEvent);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) this.target;
                int networkTypeFromConnectivityManager = NetworkTypeObserver.getNetworkTypeFromConnectivityManager(context);
                // On API 31 and later, when the connectivity type is 5, a TelephonyCallback2 is
                // registered and then unregistered through the telephony manager. If that throws a
                // RuntimeException, the observer is updated with 5 directly. Older APIs and other
                // types update at once.
                if (Util.SDK_INT >= 31 && networkTypeFromConnectivityManager == 5) {
                    try {
                        TelephonyManager telephonyManager = Assertions.checkNotNull((TelephonyManager) context.getSystemService("phone"));
                        TelephonyCallback2 telephonyCallback2 = new TelephonyCallback2(networkTypeObserver, 0);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback2);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback2);
                        return;
                    } catch (RuntimeException unused) {
                        networkTypeObserver.updateNetworkType(5);
                        return;
                    }
                }
                networkTypeObserver.updateNetworkType(networkTypeFromConnectivityManager);
                return;
            case 8:
                ((androidx.mediarouter.media.P) this.target).a();
                return;
            case 9:
                HandlerHolder handlerHolder = (HandlerHolder) this.target;
                // Posts a SwitchRunnable tagged 18 to the holder's handler instead of running it
                // inline.
                handlerHolder.handler.post(new SwitchRunnable(handlerHolder, 18));
                return;
            default:
                ((BackgroundRunnerHolder) this.target).backgroundRunner.runInBackground(new SwitchRunnable(this, 19));
                return;
        }
    }
}
