/*
 * One class serving several callback roles, with type choosing the listener event and target
 * holding the per-use object: an event time for the analytics cases, a margin params object for
 * window insets. The two ints carry the event's paired values or the base left and right margins.
 */
package valvovia;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

public final class EventDispatcher implements ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event, OnApplyWindowInsetsListener, yads.of1 {
    public final int firstIndex;
    public final Object target;
    public final int secondIndex;
    public final int type;

    /**
     * Target must match the role it is used in; a mismatched type fails with ClassCastException
     * only when the callback fires.
     */
    public EventDispatcher(int firstIndex, int secondIndex, int type, Object target) {
        this.type = type;
        this.target = target;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.J((AnalyticsListener.EventTime) this.target, this.firstIndex, this.secondIndex, (AnalyticsListener) obj);
                break;
            case 1:
                ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).onSurfaceSizeChanged((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target, this.firstIndex, this.secondIndex);
                break;
            default:
                yads.kb0.a((yads.ye) this.target, this.firstIndex, this.secondIndex, (yads.af) obj);
                break;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.target;
        int i = SearchView.G;
        // Margins are rebuilt from the base values each time, e.g. base 16 plus a left inset of 24
        // gives 40, so repeated inset passes do not accumulate; the insets are returned
        // unconsumed.
        marginLayoutParams.leftMargin = windowInsetsCompat.getSystemWindowInsetLeft() + this.firstIndex;
        marginLayoutParams.rightMargin = windowInsetsCompat.getSystemWindowInsetRight() + this.secondIndex;
        return windowInsetsCompat;
    }
}
