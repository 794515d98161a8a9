package valvovia;

import java.util.Comparator;
import java.util.Objects;

public abstract class ComparatorLoader {
    public static final Comparator COMPARATOR;

    // Prefers the nested UnsafeComparator enum when it can be loaded, else the fallback.
    static {
        Comparator comparator;
        try {
            // Looked up by name at runtime. Catching Throwable also covers linkage errors and an
            // empty or null constant array.
            Object[] enumConstants = Class.forName(ComparatorLoader.class.getName() + "$UnsafeComparator").getEnumConstants();
            Objects.requireNonNull(enumConstants);
            // Uses the first enum constant as the comparator.
            comparator = (Comparator) enumConstants[0];
        } catch (Throwable unused) {
            comparator = FallbackComparator.INSTANCE;
        }
        COMPARATOR = comparator;
    }
}
