/*
 * Watches Android battery-change broadcasts and, whenever one reports a level or scale of zero or
 * below, posts a message with what 100 and arg1 110 to the handler given at construction.
 * register() builds an anonymous receiver and registers it with the stored context, and the
 * registered flag keeps repeat calls from adding a second receiver. unregister() removes that
 * receiver and clears the flag, so register() can be called again afterwards. With a null context
 * neither call reaches the system.
 */
package com.huawei.playerinterface.outputblocking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.huawei.dmpbase.PlayerLog;

public class PowerCheck {
    private static final String TAG = "PowerCheck";

    private Context context;

    private BroadcastReceiver receiver = null;
    private boolean registered = false;
    private Handler handler;

    public PowerCheck(Context context, Handler handler) {
        this.handler = handler;
        this.context = context;
        PlayerLog.i(TAG, "create finished");
        PlayerLog.i(TAG, "into " + this + " context:" + context + " handle:" + handler);
    }

    /**
     * Builds a fresh Message on each call; when no handler was supplied the message is silently
     * dropped.
     */
    private void sendStateMessage(int what, int arg1, int arg2) {
        Message message = new Message();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    public void register() {
        // Returning early keeps an already registered receiver in the field, so unregister() can
        // still remove it.
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        this.receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    // A broadcast without "level" reads as 0 and so triggers the message; a
                    // missing "scale" falls back to 100.
                    int curPower = intent.getIntExtra("level", 0);
                    int maxPower = intent.getIntExtra("scale", 100);
                    PlayerLog.i("PowerCheck", "BatteryReceiver:" + intent.getAction() + " level:" + curPower + " scale:" + maxPower);
                    // No percentage is computed, only non-positive readings count: level 0, scale
                    // 100 sends the message, level 45, scale 100 sends nothing.
                    if (curPower <= 0 || maxPower <= 0) {
                        sendStateMessage(100, 110, 0);
                    }
                }
            }
        };
        PlayerLog.i(TAG, "openOutPutBlocking registerReceiver hasRegPowerBroadcastReceiver:" + this.registered + ",receiver:" + this.receiver);
        if (this.context != null) {
            this.context.registerReceiver(this.receiver, filter);
            this.registered = true;
        }
    }

    public void unregister() {
        // Nulling the receiver afterwards makes a second call a no-op instead of unregistering it
        // twice.
        if (this.receiver != null && this.context != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
            this.registered = false;
            PlayerLog.i(TAG, "unregPowerBroadcastReceiver hasRegPowerBroadcastReceiver:" + this.registered);
        }
    }
}
