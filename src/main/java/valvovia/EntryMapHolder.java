/*
 * Holds one mutable map whose iteration follows insertion order.
 */
package valvovia;

import java.util.LinkedHashMap;

public final class EntryMapHolder {
    public final LinkedHashMap entries = new LinkedHashMap();
}
