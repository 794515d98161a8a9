/*
 * Handles taps on the content tab header of the fragment it holds, choosing one of three actions
 * by the kind fixed at construction. Each action goes through the fragment's app navigator. The
 * profile and notification actions first send an analytics click event, and the notification
 * action checks authorization through the profile view model's account manager before it
 * navigates.
 */
package valvovia;

import android.os.Bundle;
import android.view.View;

import gpm.tnt_premier.feature.analytics.events.profile.mobile.ProfileClickEvent;
import gpm.tnt_premier.feature.analytics.events.profile.mobile.notification.NotificationClickEvent;
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment;

public final class ContentTabHeaderClickListener implements View.OnClickListener {
    // 0 opens search, 1 opens the profile, anything else opens notifications.
    public final int kind;
    public final ContentTabHeaderFragment fragment;

    public ContentTabHeaderClickListener(ContentTabHeaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The search source comes from the fragment's EVENT_SEARCH_SOURCE argument; with
                // no arguments or no such key it falls back to the fragment's own
                // getSearchSource().
                Bundle arguments = fragment.getArguments();
                String string = arguments != null ? arguments.getString("EVENT_SEARCH_SOURCE") : null;
                if (string == null) {
                    string = fragment.getSearchSource();
                }
                // The query is not passed, as its default is null.
                fragment.getAppNavigator().openSearch(view, string, null);
                return;
            case 1:
                // The analytics event is sent before navigating, not immediately (the default).
                new ProfileClickEvent().send(false);
                fragment.getAppNavigator().openProfile(null);
                return;
            default:
                new NotificationClickEvent().send(false);
                // A user who is not authorized gets the login dialog instead of the notifications
                // screen, though the click event above is still sent.
                if (fragment.getProfileViewModel().getController().getAccountManager().isAuthorized()) {
                    fragment.getAppNavigator().openNotifications();
                    return;
                } else {
                    fragment.openLoginDialog();
                    return;
                }
        }
    }
}
