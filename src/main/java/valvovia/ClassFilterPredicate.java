/*
 * Tests a Class against per-thread state: a suppression flag, a match-all flag held in the shared
 * holder, and a slot that records one matched class. A suppressed thread rejects every class.
 * Otherwise match-all, or a slot that is already filled, accepts every class. Only an empty slot
 * leads to a lookup in the holder's class map and the filter. The first class that passes this
 * lookup is stored in the slot, so later tests on the same thread accept anything while the slot
 * stays non-null.
 */
package valvovia;

import java.util.Map;
import java.util.function.Predicate;

public final class ClassFilterPredicate implements Predicate {
    public final ClassCacheHolder holder;
    public final ThreadLocal suppressed;
    public final ThreadLocal matched;
    public final Predicate filter;

    public ClassFilterPredicate(ClassCacheHolder classCacheHolder, ThreadLocal threadLocal, ThreadLocal threadLocal2, Predicate predicate) {
        this.holder = classCacheHolder;
        this.suppressed = threadLocal;
        this.matched = threadLocal2;
        this.filter = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        Class type = (Class) obj;
        ClassCacheHolder classCacheHolder = this.holder;
        // Both flags are unboxed, so these ThreadLocals must return non-null Booleans or the test
        // throws NullPointerException.
        if (!(Boolean) this.suppressed.get()) {
            if (!(Boolean) classCacheHolder.matchAll.get()) {
                ThreadLocal matchedClass = this.matched;
                // A filled slot falls through to the accepting return below without consulting the
                // map.
                if (matchedClass.get() == null) {
                    // Remember the first mapped class on this thread that the filter does not exclude
                    Map map = (Map) classCacheHolder.classes.get();
                    // The holder's map may be null, and that case rejects the class.
                    if (map != null && map.containsKey(type) && !this.filter.test(type)) {
                        matchedClass.set(type);
                        return true;
                    }
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
