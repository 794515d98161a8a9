/*
 * Zero-argument action bound to a SettingsPage, with mode choosing between two settings actions.
 * Mode 0 shows a RemoveAccountDialog under the tag RemoveAccountDialog on the page's fragment
 * manager, giving it a ScreenActionReference to the page's profile view model as its action. Any
 * other mode navigates the page's NavController to the NotificationsSettingsPage route with
 * default options. Both return Unit.
 */
package valvovia;

import androidx.navigation.NavController;

import gpm.premier.component.presentationlayer.fragments.DialogFragmentExtensionsKt;
import gpm.tnt_premier.handheld.presentationlayer.components.pages.SettingsPage;
import gpm.tnt_premier.handheld.presentationlayer.dialogs.RemoveAccountDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsPageAction implements Function0 {
    public final int mode;
    public final SettingsPage page;

    public SettingsPageAction(SettingsPage page, int mode) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        SettingsPage page = this.page;
        switch (mode) {
            case 0:
                {
                    DialogFragmentExtensionsKt.showSingleDialog(
                            new RemoveAccountDialog(new ScreenActionReference(page.profileViewModel, 7)),
                            page.fragmentManager, "RemoveAccountDialog");
                    return Unit.INSTANCE;
                }
            default:
                {
                    NavController.navigate$default(page.getNavController(), "NotificationsSettingsPage", null, null, 6,
                            null);
                    return Unit.INSTANCE;
                }
        }
    }
}
