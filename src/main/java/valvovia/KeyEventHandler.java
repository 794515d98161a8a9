/*
 * Routes view key events to one of two handlers chosen by kind, with target holding the object
 * that handler acts on. Kind 0 treats target as a BaseProfileFragment, and any other kind treats
 * it as a LiveStreamControlsView. The boolean returned tells Android whether the event was
 * consumed.
 */
package valvovia;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.BaseProfileFragment;

import kotlin.jvm.functions.Function1;

import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView;

public final class KeyEventHandler implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyEventHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean z = true;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                BaseProfileFragment fragment = (BaseProfileFragment) obj;
                // hide the keyboard when Enter is pressed
                if (keyEvent.getAction() != 0 || keyCode != 66) {
                    return false;
                }
                InputMethodManager value = (InputMethodManager) fragment.inputMethodManager.getValue();
                // The Enter press is consumed even when no InputMethodManager is available.
                if (value != null) {
                    value.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    break;
                }
                break;
            default:
                LiveStreamControlsView controlsView = (LiveStreamControlsView) obj;
                int viewConstant = LiveStreamControlsView.L;
                // DPAD center or Enter
                if (keyCode != 23 && keyCode != 66) {
                    // Any other key is left unconsumed.
                    z = false;
                    break;
                } else if (keyEvent.getAction() == 0) {
                    Function1 function1 = controlsView.G;
                    if (function1 != null) {
                        function1.invoke(controlsView.F);
                    }
                    controlsView.getActionsListener().onStopTrackingTouch();
                    break;
                }
        }
        return z;
    }
}
