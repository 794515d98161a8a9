/*
 * Guava Function whose behaviour is fixed by selector: 0 reads a Cue's zIndex, boxed as an
 * Integer, and any other value wraps the input Clock in a new DefaultAnalyticsCollector.
 */
package valvovia;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;

public final class ValueMapper implements Function {
    public final int selector;

    public ValueMapper(int i) {
        this.selector = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                // An input that is not a Cue fails here with ClassCastException.
                Cue cue = (Cue) obj;
                Ordering ordering = CueGroup.a;
                return cue.zIndex;
            default:
                return new DefaultAnalyticsCollector((Clock) obj);
        }
    }
}
