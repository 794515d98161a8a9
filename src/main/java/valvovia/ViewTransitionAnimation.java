/*
 * View animation that moves between two ints as the interpolated time f runs from 0 to 1, with
 * mode choosing where the result goes. Mode 0 passes it with the view to
 * MediaRouteControllerDialog.j. Mode 1 sets the view's layout height. Every other mode sets alpha
 * on the swipe layout's C. The second constructor always uses mode 2 with a SwipeRefreshLayout.
 */
package valvovia;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteDynamicControllerDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ViewTransitionAnimation extends Animation {
    public final int mode;

    public final int firstValue;
    public final int secondValue;
    public final View view;

    public ViewTransitionAnimation(View view, int i, int i2, int i3) {
        this.mode = i3;
        this.firstValue = i;
        this.secondValue = i2;
        this.view = view;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.mode) {
            case 0:
                int i = this.firstValue;
                int i3 = this.secondValue;
                // Mode 0 goes from firstValue at f=0 to secondValue at f=1. Example: first 100,
                // second 40 and f 0.5 give a step of 30 and a value of 70, and the int cast
                // truncates toward zero.
                int i2 = (int) ((i - i3) * f);
                View view = this.view;
                MediaRouteControllerDialog.j(i - i2, view);
                break;
            case 1:
                int i4 = MediaRouteDynamicControllerDialog.S;
                View view2 = this.view;
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                // Mode 1 runs the other way, from secondValue to firstValue. Example: second 0,
                // first 200 and f 0.25 give a height of 50. setLayoutParams then makes the new
                // height take effect.
                layoutParams.height = this.secondValue + ((int) ((this.firstValue - this.secondValue) * f));
                view2.setLayoutParams(layoutParams);
                break;
            default:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.view;
                // Example: first 0, second 200 and f 0.5 give an alpha of 100. The cast means any
                // mode other than 0 or 1 passed to the first constructor needs a
                // SwipeRefreshLayout view.
                swipeRefreshLayout.C.setAlpha((int) ((this.secondValue - this.firstValue) * f + this.firstValue));
                break;
        }
    }

    public ViewTransitionAnimation(SwipeRefreshLayout swipeRefreshLayout, int i, int i2) {
        this.mode = 2;
        this.view = swipeRefreshLayout;
        this.firstValue = i;
        this.secondValue = i2;
    }
}
