/*
 * On each insets pass, moves a view's content below the top system bar by adding that inset to a
 * stored base top padding and, when the base height is not negative, to a stored base height.
 * Adding to fixed base values rather than current ones keeps repeated passes from stacking.
 */
package valvovia;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int baseHeight;
    public final View targetView;
    public final int basePaddingTop;

    public InsetsPaddingListener(int baseHeight, int basePaddingTop, View targetView) {
        this.baseHeight = baseHeight;
        this.targetView = targetView;
        this.basePaddingTop = basePaddingTop;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int statusBar = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        View target = this.targetView;
        int height = this.baseHeight;
        // A negative base height leaves the view's height untouched.
        if (height >= 0) {
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            // Example: base height 56 and a top inset of 24 give 80.
            layoutParams.height = height + statusBar;
            target.setLayoutParams(target.getLayoutParams());
        }
        target.setPadding(target.getPaddingLeft(), this.basePaddingTop + statusBar, target.getPaddingRight(), target.getPaddingBottom());
        // Returned as received; nothing is consumed here.
        return windowInsetsCompat;
    }
}
