/*
 * Routes a click on an ad overlay view to one action chosen by clickType, which is fixed when the
 * listener is built. The actions are: 0 skip, 1 close, 2 go to Label, 3 re-show the tune dialog, 4
 * play, and go to Fullscreen for any other value. Each listener-based case reads the overlay's
 * action listener at click time and silently does nothing if it is null, so a click made before a
 * listener is attached is dropped rather than queued.
 */
package valvovia;

import android.app.Dialog;
import android.view.View;
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewGoToContext;
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlayListener;
import ru.valvoro.ctc_android_adsdk.view.AdSDKVastViewOverlay;

public final class AdOverlayClickListener implements View.OnClickListener {
    public final int clickType;
    public final AdSDKVastViewOverlay overlay;

    /**
     * One listener class serves every overlay control, and the clickType passed here decides which
     * single action this instance performs on each click.
     */
    public AdOverlayClickListener(AdSDKVastViewOverlay overlay, int clickType) {
        this.clickType = clickType;
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                VastViewOverlayListener listener = overlay.getActionListener();
                if (listener != null) {
                    listener.onSkip();
                }
                return;
            }
            case 1: {
                VastViewOverlayListener listener = overlay.getActionListener();
                if (listener != null) {
                    listener.onClose();
                }
                return;
            }
            case 2: {
                VastViewOverlayListener listener = overlay.getActionListener();
                if (listener != null) {
                    listener.onGoto(VastViewGoToContext.Label);
                }
                return;
            }
            case 3: {
                // The dialog is dismissed and then shown again, re-reading tuneDialog each time. If it is
                // null, both steps are skipped.
                Dialog dialog = overlay.getTuneDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                Dialog shownDialog = overlay.getTuneDialog();
                if (shownDialog != null) {
                    shownDialog.show();
                }
                return;
            }
            case 4: {
                VastViewOverlayListener listener = overlay.getActionListener();
                if (listener != null) {
                    listener.onPlay();
                }
                return;
            }
            // Any clickType outside 0 to 4, including negative values, ends up here.
            default: {
                VastViewOverlayListener listener = overlay.getActionListener();
                if (listener != null) {
                    listener.onGoto(VastViewGoToContext.Fullscreen);
                }
                return;
            }
        }
    }
}
