/*
 * WebVTT subtitle that keeps its cues together with their start and end times in a flat array,
 * plus a sorted copy of all those times. getCues scans every cue for the ones active at a given
 * time, while the event-time methods index into the sorted copy.
 */
package valvovia;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class WebvttSubtitle implements Subtitle {
    public final List cues;
    /**
     * Start and end times are interleaved per cue: cue i's start is at index 2i and its end at
     * 2i+1.
     */
    public final long[] cueTimes;
    public final long[] sortedEventTimes;

    public WebvttSubtitle(ArrayList cueInfos) {
        this.cues = Collections.unmodifiableList(new ArrayList(cueInfos));
        this.cueTimes = new long[cueInfos.size() * 2];
        for (int i = 0; i < cueInfos.size(); i++) {
            WebvttCueInfo webvttCueInfo = (WebvttCueInfo) cueInfos.get(i);
            int timeIndex = i * 2;
            long[] times = this.cueTimes;
            times[timeIndex] = webvttCueInfo.startTimeUs;
            times[timeIndex + 1] = webvttCueInfo.endTimeUs;
        }
        long[] times2 = this.cueTimes;
        // The sorted copy serves the event-time methods; for example, cues [0, 2000) and [1000,
        // 3000) give cueTimes {0, 2000, 1000, 3000} and sortedEventTimes {0, 1000, 2000, 3000}.
        long[] copyOf = Arrays.copyOf(times2, times2.length);
        this.sortedEventTimes = copyOf;
        Arrays.sort(copyOf);
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final List getCues(long timeUs) {
        ArrayList currentCues = new ArrayList();
        ArrayList cuesWithUnsetLine = new ArrayList();
        int i = 0;
        for (int cueIndex = 0; cueIndex < this.cues.size(); cueIndex++) {
            long[] times = this.cueTimes;
            int timeIndex = cueIndex * 2;
            // Active means start <= timeUs < end, so a cue that ends exactly at timeUs is
            // excluded.
            if (times[timeIndex] <= timeUs && timeUs < times[timeIndex + 1]) {
                WebvttCueInfo webvttCueInfo = (WebvttCueInfo) this.cues.get(cueIndex);
                Cue cue = webvttCueInfo.cue;
                // Cues whose line equals this sentinel are set aside for line assignment below;
                // all other cues keep their own line.
                if (cue.line == -3.4028235E38f) {
                    cuesWithUnsetLine.add(webvttCueInfo);
                } else {
                    currentCues.add(cue);
                }
            }
        }
        // MultiComparator(18) fixes the order in which the unset-line cues are numbered below.
        Collections.sort(cuesWithUnsetLine, new MultiComparator(18));
        // Cues without a line are stacked upwards from the bottom
        while (i < cuesWithUnsetLine.size()) {
            // The i-th sorted cue gets line -1 - i, so two such cues get -1 and -2.
            currentCues.add(((WebvttCueInfo) cuesWithUnsetLine.get(i)).cue.buildUpon().setLine((-1) - i, 1).build());
            i++;
        }
        return currentCues;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final long getEventTime(int index) {
        boolean inRange = true;
        // index must lie within [0, event count), otherwise checkArgument throws
        // IllegalArgumentException.
        Preconditions.checkArgument(index >= 0);
        long[] times = this.sortedEventTimes;
        if (index >= times.length) {
            inRange = false;
        }
        Preconditions.checkArgument(inRange);
        return times[index];
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final int getEventTimeCount() {
        return this.sortedEventTimes.length;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final int getNextEventTimeIndex(long timeUs) {
        long[] times = this.sortedEventTimes;
        // Finds the first time strictly greater than timeUs; for example, with {0, 1000, 2000,
        // 3000} and timeUs 1000 it returns 2.
        int binarySearchCeil = Util.binarySearchCeil(times, timeUs, false, false);
        if (binarySearchCeil < times.length) {
            return binarySearchCeil;
        }
        // -1 means no event follows timeUs, as with timeUs 3000 in the example.
        return -1;
    }
}
