/*
 * Reacts to data-change notifications in one of two ways chosen by kind: for 0 it sets f on the
 * target ViewPager2 and m on its m member to true; otherwise it calls the target's
 * ChangeCallback.onChange.
 */
package valvovia;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerDataObserver extends ChangeNotifyingObserver {
    public final int kind;
    public final Object target;

    public ViewPagerDataObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // valvovia.ChangeNotifyingObserver
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                viewPager2.f = true;
                viewPager2.m.m = true;
                break;
            default:
                ((ChangeCallback) this.target).onChange();
                break;
        }
    }
}
