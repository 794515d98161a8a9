/*
 * Keeps, for one cache key, the cached spans in a sorted set, the content metadata and a list of
 * locked ranges. Span lookups use the set's floor and ceiling to find the span covering a
 * position, or to build a hole up to the next span, and getCachedLength chains touching spans from
 * there. Locks are taken with tryLock, checked with isLocked and released with unlock by start
 * position, while upgradeSpan and removeSpan replace or drop spans along with their files.
 */
package valvovia;

import androidx.media3.common.util.Log;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.ContentMetadataMutations;
import androidx.media3.datasource.cache.DefaultContentMetadata;

import com.google.common.base.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public final class CachedContent {
    public final int cacheId;
    public final String key;

    /**
     * Each LongPair3 holds a start and an end field that the code adds to start as a length; an
     * end of -1 means no upper bound.
     */
    public final ArrayList locks;
    public DefaultContentMetadata metadata;
    public final TreeSet spans;


    public CachedContent(int i, String str) {
        this(i, str, DefaultContentMetadata.EMPTY);
    }

    public CachedContent(int i, String str, DefaultContentMetadata defaultContentMetadata) {
        this.cacheId = i;
        this.key = str;
        this.metadata = defaultContentMetadata;
        this.spans = new TreeSet();
        this.locks = new ArrayList();
    }

    public final void addSpan(CacheFileSpan span) {
        this.spans.add(span);
    }

    public final boolean applyMutations(ContentMetadataMutations contentMetadataMutations) {
        DefaultContentMetadata defaultContentMetadata = this.metadata;
        // The metadata is always replaced by the mutated copy; the result only reports whether it
        // differs from the old value.
        this.metadata = defaultContentMetadata.copyWithMutationsApplied(contentMetadataMutations);
        return !this.metadata.equals(defaultContentMetadata);
    }

    // A negative result is the length of the uncached hole starting at the given position.
    public final long getCachedLength(long l, long l2) {
        Preconditions.checkArgument(l >= 0L);
        Preconditions.checkArgument(l2 >= 0L);
        CacheSpan cacheSpan = this.getSpan(l, l2);
        if (cacheSpan.isHoleSpan()) {
            // A hole is capped at the requested length and negated, so with the next span at 50
            // and a request of 200 from position 0 the result is -50.
            return -Math.min(cacheSpan.isOpenEnded() ? Long.MAX_VALUE : cacheSpan.length, l2);
        }
        long queryEnd = l + l2;
        // An overflowing sum wraps negative, so it is clamped to mean unbounded.
        if (queryEnd < 0L) {
            queryEnd = Long.MAX_VALUE;
        }
        long currentEnd = cacheSpan.position + cacheSpan.length;
        // Later spans extend the covered end while they touch or overlap it, and the first gap
        // stops the walk: with spans [0,100) and [100,150) and a query of 200 from 20, the end
        // reaches 150 and the result is min(130, 200) = 130.
        if (currentEnd < queryEnd) {
            Iterator iterator = this.spans.tailSet(cacheSpan, false).iterator();
            do {
                if (!iterator.hasNext()) break;
                CacheSpan cacheSpan2 = (CacheFileSpan) iterator.next();
                if (cacheSpan2.position > currentEnd) {
                    break;
                }
                currentEnd = Math.max(currentEnd, cacheSpan2.position + cacheSpan2.length);
            } while (currentEnd < queryEnd);
        }
        return Math.min(currentEnd - l, l2);
    }

    public final DefaultContentMetadata getMetadata() {
        return this.metadata;
    }

    public final CacheFileSpan getSpan(long l, long l2) {
        // A probe span at the requested position, used only as a key for floor and ceiling.
        CacheFileSpan lookup = new CacheFileSpan(this.key, l, -1L, -9223372036854775807L, null);
        CacheFileSpan floorSpan = (CacheFileSpan) this.spans.floor(lookup);
        if (floorSpan != null && floorSpan.position + floorSpan.length > l) {
            return floorSpan;
        }
        CacheSpan ceilingSpan = (CacheFileSpan) this.spans.ceiling(lookup);
        if (ceilingSpan != null) {
            long gap = ceilingSpan.position - l;
            // The hole stops at the next span; with no next span it keeps the requested length,
            // which stays -1 when unknown.
            l2 = l2 != -1L ? Math.min(gap, l2) : gap;
        }
        return CacheFileSpan.createHole(l, l2, this.key);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && CachedContent.class == object.getClass()) {
            CachedContent other = (CachedContent) object;
            if (this.cacheId == other.cacheId && this.key.equals(other.key) && this.spans.equals(other.spans)
                    && this.metadata.equals(other.metadata)) {
                return true;
            }
        }
        return false;
    }

    public final TreeSet getSpans() {
        return this.spans;
    }

    public final boolean isEmpty() {
        return this.spans.isEmpty();
    }

    public final boolean isLocked(long l, long l2) {
        for (int i = 0; i < this.locks.size(); ++i) {
            LongPair3 range = (LongPair3) this.locks.get(i);
            // A lock with end -1 covers every position from its start; otherwise the query needs a
            // known length and must fit inside start plus end, so lock (100, 50) covers query
            // (110, 30).
            boolean bl = range.end == -1L ? l >= range.start : l2 != -1L && range.start <= l && l + l2 <= range.start + range.end;
            if (!bl) continue;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Spans are left out of the hash, so objects equal under equals still hash alike.
        int n = InspectorStringBuilder.combineHashWithString(31 * this.cacheId, 31, this.key);
        return this.metadata.hashCode() + n;
    }

    public final boolean hasNoLocks() {
        return this.locks.isEmpty();
    }

    public final boolean tryLock(long l, long l2) {
        for (int i = 0; i < this.locks.size(); ++i) {
            LongPair3 range = (LongPair3) this.locks.get(i);
            // Any overlap refuses the lock: lock (0, 100) and request (100, 10) only touch, so the
            // request is added.
            boolean bl = range.start <= l ? range.end == -1L || range.start + range.end > l : l2 == -1L || l + l2 > range.start;
            if (!bl) continue;
            return false;
        }
        this.locks.add(new LongPair3(l, l2));
        return true;
    }

    public final boolean removeSpan(CacheSpan cacheSpan) {
        // The file is deleted only when the span was actually in the set.
        if (this.spans.remove(cacheSpan)) {
            File file = cacheSpan.file;
            if (file != null) {
                file.delete();
            }
            return true;
        }
        return false;
    }

    public final CacheFileSpan upgradeSpan(CacheFileSpan span, long l, boolean bl) {
        Preconditions.checkState(this.spans.remove(span));
        File file = Preconditions.checkNotNull(span.file);
        File newFile;
        if (bl) {
            File directory = Preconditions.checkNotNull(file.getParentFile());
            newFile = CacheFileSpan.getCacheFile(directory, this.cacheId, span.position, l);
            // If renaming fails, the span keeps its old file and only a warning is logged.
            if (!file.renameTo(newFile)) {
                Log.w("CachedContent", "Failed to rename " + file + " to " + newFile);
                newFile = file;
            }
        } else {
            newFile = file;
        }
        Preconditions.checkState(span.isCached);
        CacheFileSpan newSpan = new CacheFileSpan(span.key, span.position, span.length, l, newFile);
        this.spans.add(newSpan);
        return newSpan;
    }

    public final void unlock(long l) {
        for (int i = 0; i < this.locks.size(); ++i) {
            // Only the first lock starting at l is removed; no match throws IllegalStateException.
            if (((LongPair3) this.locks.get(i)).start != l) continue;
            this.locks.remove(i);
            return;
        }
        throw new IllegalStateException();
    }
}
