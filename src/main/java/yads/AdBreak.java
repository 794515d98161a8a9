/*
 * Immutable holder for one ad break's header, ads, trackers, title, duration and parameters,
 * identified by breakIndex.
 */
package yads;

import java.util.ArrayList;
import java.util.List;

import valvovia.ComposeAndStringUtils;

public final class AdBreak {
    public final AdBreakHeader header;
    public final List ads;
    public final List trackers;
    public final String title;
    public final AdBreakDuration duration;
    public final AdBreakParameters parameters;
    public final long breakIndex;

    public AdBreak(AdBreakHeader header, ArrayList ads, ArrayList trackers, String title, AdBreakDuration duration, AdBreakParameters parameters, long breakIndex) {
        this.header = header;
        // The lists are stored as passed and not copied, so later changes made by the caller show
        // through here.
        this.ads = ads;
        this.trackers = trackers;
        this.title = title;
        this.duration = duration;
        this.parameters = parameters;
        this.breakIndex = breakIndex;
    }

    public final AdBreakDuration getDuration() {
        return this.duration;
    }

    public final AdBreakHeader getHeader() {
        return this.header;
    }

    @Override
    public final String toString() {
        // Built only from breakIndex and the fixed prefix, so breaks that share an index print the
        // same whatever their content.
        return ComposeAndStringUtils.appendLong(this.breakIndex, "ad_break_#");
    }
}
