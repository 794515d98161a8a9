/*
 * Static helpers for Android extras and platform settings. Most read a Parcelable from an Intent
 * or Bundle through the overloads that take the expected class. A value of another type therefore
 * comes back as null instead of failing on a cast. Results are returned as Object or a typed list,
 * for the caller to cast. The keys are literal strings that must match the ones the sender used.
 */
package valvovia;

import android.app.PendingIntent;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.KeyEvent;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

import one.premier.features.player.data.CuePoint;
import one.premier.features.player.data.Restrictions;
import one.premier.features.player.data.UiAppearance;

public abstract class ParcelExtras {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Priority 0 is the dispatcher's default level, so callbacks registered at a higher
        // priority are offered the back event first.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static Object getResultReceiver(Intent intent) {
        return intent.getParcelableExtra(
                RESULT_RECEIVER, ResultReceiver.class
        );
    }

    public static Object getKeyEvent(Bundle bundle) {
        return bundle.getParcelable(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
    }


    public static ArrayList<CuePoint> getCuePoints(Bundle bundle) {
        // Returns null when the key is missing; each element is checked against CuePoint.
        return bundle.getParcelableArrayList("CUEPOINTS", CuePoint.class);
    }

    public static Object getConfirmationPendingIntent(Intent intent) {
        return intent.getParcelableExtra(CONFIRMATION_PENDING_INTENT, PendingIntent.class);
    }

    public static Object getRestriction(Bundle bundle) {
        return bundle.getParcelable("RESTRICTION", Restrictions.class);
    }

    public static Object getAppearance(Bundle bundle) {
        return bundle.getParcelable("APPEARANCE", UiAppearance.class);
    }

    public static int getHourCycle23Ordinal() {
        // This is an enum position, not an hour count, and it follows the enum's declaration
        // order.
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int getHourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    private static final String RESULT_RECEIVER = "RESULT_RECEIVER";
    private static final String CONFIRMATION_PENDING_INTENT = "CONFIRMATION_PENDING_INTENT";


}
