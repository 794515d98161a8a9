/*
 * Supplies a StableIdStorage stable-id lookup through one factory method.
 */
package valvovia;

import androidx.recyclerview.widget.StableIdStorage$StableIdLookup;

public interface StableIdLookupFactory {
    StableIdStorage$StableIdLookup createStableIdLookup();
}
