/*
 * Creates two field handles, one for the map field and one for the size field of
 * ImmutableMultimap, once when the class loads.
 */
package valvovia;

import com.google.common.collect.ImmutableMultimap;

/**
 * References to the fields of {@code ImmutableMultimap}.
 */
public abstract class MultimapFields {

    public static final FieldHandle MAP_PROPERTY = com.google.common.collect.R0.a(ImmutableMultimap.class, "map");
    public static final FieldHandle SIZE_PROPERTY = com.google.common.collect.R0.a(ImmutableMultimap.class, "size");
}
