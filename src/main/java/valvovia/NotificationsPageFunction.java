/*
 * Provides a no-argument callback bound to a notifications page. Kind 0 sends a read-all event to
 * the page's event handler and kind 1 sends a back-click event; both return Unit. Any other kind
 * builds a notifications list template from the page's current state and handler.
 */
package valvovia;

import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.handheld.presentationlayer.compose.pages.notifications.NotificationsPage;
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsListTemplate;

public final class NotificationsPageFunction implements Function0 {
    public final int kind;
    public final NotificationsPage page;

    public NotificationsPageFunction(NotificationsPage notificationsPage, int kind) {
        this.kind = kind;
        this.page = notificationsPage;
    }

    @Override
    public final Object invoke() {
        // Kind is fixed at construction, so each instance always performs the same action.
        switch (this.kind) {
            case 0:
                this.page.onEvent.invoke(NotificationsComposeFragment.NotificationEvent.ReadAll.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.page.onEvent.invoke(NotificationsComposeFragment.NotificationEvent.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                NotificationsPage notificationsPage = this.page;
                // A new template is built on each invocation and shares the page's state and
                // onEvent handler.
                return new NotificationsListTemplate(notificationsPage.state, notificationsPage.onEvent);
        }
    }
}
