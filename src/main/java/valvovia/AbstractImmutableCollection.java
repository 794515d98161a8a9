/*
 * Declares an empty abstract subclass of Guava's ImmutableCollection that adds no members.
 */
package valvovia;

import com.google.common.collect.ImmutableCollection;

public abstract class AbstractImmutableCollection extends ImmutableCollection {
}
