/*
 * Mutable record tying an animator to its transition, name, captured values, view and window ID;
 * every field starts null.
 */
package valvovia;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TransitionHolder {
    public Animator animator;
    public String name;
    public Transition transition;
    public TransitionValues values;
    public View view;
    public WindowId windowId;

    public TransitionHolder() {
    }
}
