/*
 * Interface for creating holders and entries, copying an entry onto a new next entry, setting an
 * entry's value, and reporting two ReferenceKind values.
 */
package valvovia;

public interface ParseActions {
    ReferenceKind primaryKind();

    CacheEntry createEntry(BaseRefHolder holder, Object item, int index, CacheEntry next);

    CacheEntry copyEntry(BaseRefHolder holder, CacheEntry entry, CacheEntry next);

    ReferenceKind secondaryKind();

    void setValue(BaseRefHolder holder, CacheEntry entry, Object value);

    BaseRefHolder createHolder(ReferenceOwner owner, int capacity);
}
