/*
 * Handles the notification-permission dialog's button clicks: type 0 opens the system notification
 * settings for this app and then dismisses, and any other type only dismisses.
 */
package valvovia;

import android.content.Intent;
import android.view.View;

import one.premier.handheld.presentationlayer.dialogs.NotificationPermissionDialogFragment;

public final class NotificationPermissionClickListener implements View.OnClickListener {

    public final int type;
    public final NotificationPermissionDialogFragment fragment;

    public NotificationPermissionClickListener(NotificationPermissionDialogFragment notificationPermissionDialogFragment, int type) {
        this.type = type;
        this.fragment = notificationPermissionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        NotificationPermissionDialogFragment fragment = this.fragment;
        switch (type) {
            case 0:
                NotificationPermissionDialogFragment.Companion companion = NotificationPermissionDialogFragment.Companion;
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package extra makes the settings screen show this app. requireActivity
                // throws IllegalStateException if the fragment is not attached to an activity.
                intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireActivity().getPackageName());
                fragment.startActivity(intent);
                // The dismiss comes after startActivity, because the settings intent is built from
                // the fragment's attached activity.
                fragment.dismiss();
                return;
            default:
                NotificationPermissionDialogFragment.Companion dismissCompanion = NotificationPermissionDialogFragment.Companion;
                fragment.dismiss();
                return;
        }
    }
}
