/*
 * Combines MultimapBase with Guava's SetMultimap and adds one accessor returning a SetMultimap.
 */
package valvovia;

import com.google.common.collect.SetMultimap;

public interface SetMultimapView extends MultimapBase, SetMultimap {

    SetMultimap asSetMultimap();
}
