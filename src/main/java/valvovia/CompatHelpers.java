/*
 * Holds one-line wrappers around newer platform calls: typed Bundle and Intent parcelable lookups,
 * hour-cycle ordinals, casts to back and accessibility callback types, an editor-bounds builder
 * and back-callback registration. Each method is a single call or cast, so callers reach these
 * APIs through one class.
 */
package valvovia;

import android.app.PendingIntent;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff;

public abstract class CompatHelpers {
    public static int getHourCycle12() {
        // Returns the enum ordinal, so the number follows HourCycle's declaration order and not a
        // fixed constant.
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int getHourCycle11() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener toAccessibilityListener(Object obj) {
        // Plain cast: an object of another type throws ClassCastException here.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getContextImageDataUri(Intent intent) {
        return intent.getParcelableExtra("androidx.browser.customtabs.extra.CONTEXT_IMAGE_DATA_URI", Uri.class);
    }

    public static Object getCustomContentPendingIntent(Bundle bundle) {
        return bundle.getParcelable("androidx.browser.customtabs.customcontentaction.PENDING_INTENT", PendingIntent.class);
    }

    public static Object getParcelableExtra(Bundle bundle, String str) {
        // The typed lookup returns null when the key is absent or holds a value of another class.
        return bundle.getParcelable(str, Parcelable.class);
    }

    public static ArrayList getTariffList(Bundle bundle) {
        return bundle.getParcelableArrayList("TARIFF_LIST_ARG", CancelSubscriptionTariff.class);
    }

    public static ArrayList getParcelableArrayListExtra(Bundle bundle, String str) {
        return bundle.getParcelableArrayList(str, Parcelable.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedCallbackAdapter backInvokedCallbackAdapter) {
        // 1000000 is far above the default priority of 0, so this callback gets back events before
        // default-priority callbacks.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallbackAdapter);
    }
}
