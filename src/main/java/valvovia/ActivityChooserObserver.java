/*
 * Observes a data set and reacts in one of two ways chosen by kind: kind 0 relays change and
 * invalidation notices to the chooser view's b through its notify methods, while any other kind
 * rebuilds parts of the chooser view on change. That rebuild enables f only while b has items,
 * shows or hides h with the icon and label of the activity from b.b.g(), and gives d the
 * background e only while h is visible.
 */
package valvovia;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;

import androidx.appcompat.widget.ActivityChooserView;

public final class ActivityChooserObserver extends DataSetObserver {
    public final int kind;
    public final ActivityChooserView chooserView;

    public ActivityChooserObserver(ActivityChooserView activityChooserView, int i) {
        this.kind = i;
        this.chooserView = activityChooserView;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                super.onChanged();
                this.chooserView.b.notifyDataSetChanged();
                return;
            default:
                super.onChanged();
                ActivityChooserView activityChooserView = this.chooserView;
                if (activityChooserView.b.getCount() > 0) {
                    activityChooserView.f.setEnabled(true);
                } else {
                    activityChooserView.f.setEnabled(false);
                }
                int activityCount = activityChooserView.b.b.f();
                G5 model = activityChooserView.b.b;
                int size;
                // The size of c is read under a's lock right after c() runs, so both happen as one
                // step for other code that synchronizes on a.
                synchronized (model.a) {
                    model.c();
                    size = model.c.size();
                }
                // Hides h unless the count is exactly one, or above one with a nonzero size: count
                // 0 hides, count 1 shows, count 3 with size 0 hides, count 3 with size 2 shows; 8
                // and 0 are View.GONE and View.VISIBLE.
                if (activityCount != 1 && (activityCount <= 1 || size <= 0)) {
                    activityChooserView.h.setVisibility(8);
                } else {
                    activityChooserView.h.setVisibility(0);
                    ResolveInfo defaultActivity = activityChooserView.b.b.g();
                    PackageManager packageManager = activityChooserView.getContext().getPackageManager();
                    activityChooserView.i.setImageDrawable(defaultActivity.loadIcon(packageManager));
                    // A nonzero u is used as a format string resource, filled with the default
                    // activity's label; a zero u leaves the content description untouched.
                    if (activityChooserView.u != 0) {
                        activityChooserView.h.setContentDescription(activityChooserView.getContext().getString(activityChooserView.u, defaultActivity.loadLabel(packageManager)));
                    }
                }
                // Reads the visibility that was just set, so d's background follows h whichever
                // branch ran.
                if (activityChooserView.h.getVisibility() == 0) {
                    activityChooserView.d.setBackgroundDrawable(activityChooserView.e);
                    return;
                } else {
                    activityChooserView.d.setBackgroundDrawable(null);
                    return;
                }
        }
    }

    @Override // android.database.DataSetObserver
    public void onInvalidated() {
        switch (this.kind) {
            case 0:
                super.onInvalidated();
                this.chooserView.b.notifyDataSetInvalidated();
                return;
            default:
                super.onInvalidated();
                return;
        }
    }
}
