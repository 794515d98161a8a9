/*
 * Handles the two buttons of a content notification dialog: mode 0 reports a subscribe click and
 * any other mode reports an info click. Both paths wrap the dialog's current film data in a result
 * object. They hand it to the parent fragment manager, using "NOTIFICATION_RESULT" as both the
 * request key and the bundle key, and then dismiss the dialog. A receiver tells the buttons apart
 * only by the result's type.
 */
package valvovia;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import gpm.tnt_premier.objects.FilmInitData;
import gpm.tnt_premier.presentationlayer.fragments.ContentNotificationDialog;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ContentNotificationClickListener implements View.OnClickListener {
    public final int mode;

    public final ContentNotificationDialog dialog;

    public ContentNotificationClickListener(ContentNotificationDialog contentNotificationDialog, int i) {
        this.mode = i;
        this.dialog = contentNotificationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        ContentNotificationDialog contentNotificationDialog = this.dialog;
        switch (i) {
            case 0: {
                ContentNotificationDialog.Companion companion = ContentNotificationDialog.Companion;
                Pair[] pairs = new Pair[1];
                // filmInitData is read at click time, so the result carries whatever value it
                // holds at that moment, and the cast lets a null through.
                ContentNotificationDialog.Result.SubscribeClicked clicked = new ContentNotificationDialog.Result.SubscribeClicked((FilmInitData) contentNotificationDialog.filmInitData.getValue());
                FragmentManager parentFragmentManager = contentNotificationDialog.getParentFragmentManager();
                pairs[0] = TuplesKt.to("NOTIFICATION_RESULT", clicked);
                // The result is handed over before dismiss is called.
                parentFragmentManager.setFragmentResult("NOTIFICATION_RESULT", BundleKt.bundleOf(pairs));
                contentNotificationDialog.dismiss();
                break;
            }
            default: {
                ContentNotificationDialog.Companion companion2 = ContentNotificationDialog.Companion;
                Pair[] pairs = new Pair[1];
                // Same steps as mode 0, but the bundle carries an InfoClicked result instead.
                ContentNotificationDialog.Result.InfoClicked clicked = new ContentNotificationDialog.Result.InfoClicked((FilmInitData) contentNotificationDialog.filmInitData.getValue());
                FragmentManager parentFragmentManager = contentNotificationDialog.getParentFragmentManager();
                pairs[0] = TuplesKt.to("NOTIFICATION_RESULT", clicked);
                parentFragmentManager.setFragmentResult("NOTIFICATION_RESULT", BundleKt.bundleOf(pairs));
                contentNotificationDialog.dismiss();
                contentNotificationDialog.dismiss();
                break;
            }
        }
    }
}
