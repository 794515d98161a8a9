/*
 * Presents a list of playlist entries as a media3 timeline in which each entry is one window
 * holding one period. An optional placeholder entry is counted after the list. Windows and periods
 * share indexes, and getItem maps the index just past the list to the placeholder. The timeline
 * never changes: insertItems builds a new one.
 */
package valvovia;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public final class PlaylistTimeline extends Timeline {
    /**
     * The shared empty timeline has no entries and no placeholder, so it reports zero windows and
     * zero periods.
     */
    public static final PlaylistTimeline EMPTY = new PlaylistTimeline(ImmutableList.of(), null);
    public static final Object PERIOD_UID = new Object();
    public final ImmutableList items;
    public final PlaylistEntry placeholderItem;

    public PlaylistTimeline(ImmutableList immutableList, PlaylistEntry playlistEntry) {
        this.items = immutableList;
        this.placeholderItem = playlistEntry;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistTimeline)) {
            return false;
        }
        PlaylistTimeline playlistTimeline = (PlaylistTimeline) obj;
        return Objects.equals(this.items, playlistTimeline.items) && Objects.equals(this.placeholderItem, playlistTimeline.placeholderItem);
    }

    public final int getIndexOfPeriod(Object uid) {
        throw new UnsupportedOperationException();
    }

    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        PlaylistEntry item = getItem(periodIndex);
        // The period id is the entry's start position as a Long and its uid is null. Its duration
        // is the end position converted to microseconds, so 2500 ms becomes 2500000 us.
        period.set(Long.valueOf(item.startPositionMs), null, periodIndex, Util.msToUs(item.endPositionMs), 0L);
        return period;
    }

    public final int getPeriodCount() {
        return getWindowCount();
    }

    public final Object getUidOfPeriod(int periodIndex) {
        throw new UnsupportedOperationException();
    }

    /**
     * Every window gets the same PERIOD_UID object as its uid, a default position of 0 and a
     * duration equal to the entry's end position in microseconds.
     */
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        PlaylistEntry item = getItem(windowIndex);
        // Start and reference times are left unset. The window is seekable, is not dynamic and
        // covers only period windowIndex.
        window.set(PERIOD_UID, item.mediaItem, null, C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, true, false, null, 0L, Util.msToUs(item.endPositionMs), windowIndex, windowIndex, 0L);
        return window;
    }

    public final int getWindowCount() {
        // Three entries plus a placeholder give 4 windows, and the placeholder is window 3.
        return this.items.size() + (this.placeholderItem == null ? 0 : 1);
    }

    public final int hashCode() {
        return Objects.hash(this.items, this.placeholderItem);
    }

    /**
     * index must lie between 0 and items.size(), or subList throws. New entries are built with -1
     * and the unset time, and the placeholder is kept.
     */
    public final PlaylistTimeline insertItems(int index, List mediaItems) {
        ImmutableList.Builder builder = new ImmutableList.Builder();
        ImmutableList immutableList = this.items;
        // Inserting two items at index 1 into entries A, B yields A, new1, new2, B.
        builder.addAll(immutableList.subList(0, index));
        for (int itemIndex = 0; itemIndex < mediaItems.size(); itemIndex++) {
            builder.add(new PlaylistEntry((MediaItem) mediaItems.get(itemIndex), -1L, C.TIME_UNSET));
        }
        builder.addAll(immutableList.subList(index, immutableList.size()));
        return new PlaylistTimeline(builder.build(), this.placeholderItem);
    }

    public final long getItemStartMs(int index) {
        if (index < 0 || index >= this.items.size()) {
            // Out-of-range indexes give -1 instead of throwing, and this includes the
            // placeholder's index.
            return -1L;
        }
        return ((PlaylistEntry) this.items.get(index)).startPositionMs;
    }

    public final PlaylistEntry getItem(int index) {
        PlaylistEntry playlistEntry;
        // Only the index equal to items.size() with a placeholder present returns the placeholder.
        // Every other index goes to the list and throws when it is out of range.
        return (index != this.items.size() || (playlistEntry = this.placeholderItem) == null) ? (PlaylistEntry) this.items.get(index) : playlistEntry;
    }
}
