package valvovia;

import com.google.common.collect.Ordering;

/**
 * Holds the shared natural-order instance, set only after OrderingSource has initialized.
 */
public abstract class ComparatorHolder {
    public static final Dn0 naturalOrder;

    static {
        // Reading the field makes OrderingSource initialize first.
        Ordering ordering = OrderingSource.ordering;
        naturalOrder = Dn0.INSTANCE;
    }
}
