/*
 * Supplies the accumulator step for several collectors in one class: kind picks the container type
 * the first argument is cast to, and the second argument is added to that container. Kinds 0 to 7
 * cover an enum-set holder, Guava immutable builders, an element accumulator and an optional
 * collector; any other kind appends to a jsoup StringJoiner.
 */
package valvovia;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.MoreCollectors;
import com.google.common.collect.Range;

import java.util.AbstractCollection;
import java.util.EnumSet;
import java.util.function.BiConsumer;
import java.util.stream.Collector;

import org.jsoup.internal.StringUtil;

public final class CollectorAdapter2 implements BiConsumer {
    /**
     * Fixed at construction; if kind does not match the real container type, the first accept
     * fails with ClassCastException.
     */
    public final int kind;

    public CollectorAdapter2(int i) {
        this.kind = i;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                EnumSetHolder holder = (EnumSetHolder) obj;
                Enum value = (Enum) obj2;
                AbstractCollection enumSet = holder.enumSet;
                // The set is created lazily from the first element.
                if (enumSet == null) {
                    // EnumSet.of rejects a null element, so a null first value throws here.
                    holder.enumSet = EnumSet.of(value);
                } else {
                    enumSet.add(value);
                }
                return;
            case 1:
                ((ImmutableList.Builder) obj).add_2(obj2);
                return;
            case 2:
                ((ImmutableSet.Builder) obj).add_2(obj2);
                return;
            case 3:
                ((ImmutableRangeSet.Builder) obj).add((Range) obj2);
                return;
            case 4:
                ((ImmutableSortedSet.Builder) obj).add_2(obj2);
                return;
            case 5:
                ((ElementAccumulator) obj).accumulate(obj2);
                return;
            case 6:
                ((OptionalCollector) obj).add(obj2);
                return;
            case 7:
                OptionalCollector optionalCollector = (OptionalCollector) obj;
                // A null element is replaced by the MoreCollectors.b value before it is added; a
                // non-null element is added unchanged.
                if (obj2 == null) {
                    obj2 = MoreCollectors.b;
                } else {
                    Collector collector = MoreCollectors.a;
                }
                optionalCollector.add(obj2);
                return;
            default:
                ((StringUtil.StringJoiner) obj).add((CharSequence) obj2);
                return;
        }
    }
}
