/*
 * Gives each thread its own lazily created value, chosen by variant: a prefixed string builder, a
 * small list, a deque, a false flag, a 1024-char buffer or a mocking progress object.
 */
package valvovia;

import com.google.common.collect.Lists;
import com.google.common.collect.Queues;

import org.mockito.internal.progress.MockingProgressImpl;

public final class ThreadLocalInit extends ThreadLocal {

    // Selects which initial value is created.
    public final int variant;

    public ThreadLocalInit(int variant) {
        this.variant = variant;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.variant) {
            case 0:
                return new StringBuilder("Picasso-");
            case 1:
                return Lists.newArrayListWithCapacity(3);
            case 2:
                return Queues.newArrayDeque();
            case 3:
                return Boolean.FALSE;
            case 4:
            default:
                // Variant 4 and any unknown variant fall back to ThreadLocal's default, which is
                // null.
                return super.initialValue();
            case 5:
                return new char[1024];
            case 6:
                return new MockingProgressImpl();
        }
    }
}
