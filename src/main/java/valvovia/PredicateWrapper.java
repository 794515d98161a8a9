/*
 * Adapts one captured object to an androidx Predicate; the variant decides what the object is and
 * how a value is tested against it.
 */
package valvovia;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate {
    public final int variant;
    public final Object target;

    public PredicateWrapper(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object value) {
        switch (this.variant) {
            // 0 delegates to a java.util.function Predicate on a ClipData.Item, 1 and 2 test
            // equality with the target, and 3 delegates to another androidx Predicate.
            case 0:
                return ((java.util.function.Predicate) this.target).test((ClipData.Item) value);
            case 1:
                return ((ComponentName) this.target).equals((ComponentName) value);
            case 2:
                return this.target.equals(value);
            case 3:
                return ((Predicate) this.target).test(value);
            default:
                // Any other variant treats the target as a UriMatcher and accepts a Uri that
                // matches any registered pattern, since match returns -1 when none does.
                return ((UriMatcher) this.target).match((Uri) value) != -1;
        }
    }
}
