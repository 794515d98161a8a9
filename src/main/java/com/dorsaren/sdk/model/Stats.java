/*
 * Aggregates three Traffic counters, for cdn, pdn and upload, plus an aggregation duration. clone
 * makes a snapshot with fresh Traffic objects holding the copied time, size and count and a speed
 * recomputed from them. As a result, later changes to the original's counters do not reach the
 * snapshot.
 */
package com.dorsaren.sdk.model;

import com.dorsaren.sdk.model.stat.Traffic;
import com.dorsaren.sdk.utils.CalculateUtils;

public class Stats implements Cloneable {

    private Traffic cdn;

    private Traffic pdn;

    private Traffic upload;

    /**
     * Changed only through setDuration, and shown as the aggregation time in toString.
     */
    private long duration = 0;

    public Stats(Traffic cdn, Traffic pdn, Traffic upload) {
        this.cdn = cdn;
        this.pdn = pdn;
        this.upload = upload;
    }

    @Override
    public String toString() {
        return "Stats{" +
                "aggregation time: " + duration +
                " cdn=" + cdn.toString() +
                ", pdn=" + pdn.toString() +
                ", upload=" + upload.toString() +
                '}';
    }

    public Stats() {
        // Each of the three counters starts from a Traffic built with four zeros.
        this(new Traffic(0, 0, 0, 0), new Traffic(0, 0, 0, 0), new Traffic(0, 0, 0, 0));
    }


    @Override
    public Stats clone(){
        Stats copy = null;
        try {
            // super.clone copies fields shallowly, duration included, so the three Traffic
            // references are replaced at once to stop the copy sharing them with this object.
            copy = (Stats) super.clone();
            copy.setCdn(new Traffic(0, 0, 0, 0));
            copy.setPdn(new Traffic(0, 0, 0, 0));
            copy.setUpload(new Traffic(0, 0, 0, 0));
        } catch (CloneNotSupportedException e) {
            // Stats implements Cloneable, so super.clone does not throw in practice. This branch
            // builds a fresh object and copies duration by hand.
            copy = new Stats();
            copy.setDuration(duration);
        }

            copy.getUpload().setTime(getUpload().getTime());
            copy.getUpload().setSize(getUpload().getSize());
            copy.getUpload().setCount(getUpload().getCount());
            // Speed is recalculated from the copied size and time instead of being read from the
            // original's stored speed, so the snapshot's speed always matches its own counters.
            copy.getUpload().setSpeed(CalculateUtils.calculateMbs(copy.getUpload().getSize(),copy.getUpload().getTime()));

            copy.getCdn().setTime(getCdn().getTime());
            copy.getCdn().setSize(getCdn().getSize());
            copy.getCdn().setCount(getCdn().getCount());
            copy.getCdn().setSpeed(CalculateUtils.calculateMbs(copy.getCdn().getSize(),copy.getCdn().getTime()));

            copy.getPdn().setTime(getPdn().getTime());
            copy.getPdn().setSize(getPdn().getSize());
            copy.getPdn().setCount(getPdn().getCount());
            copy.getPdn().setSpeed(CalculateUtils.calculateMbs(copy.getPdn().getSize(),copy.getPdn().getTime()));
        return copy;
    }

    public Traffic getCdn() {
        return cdn;
    }

    public long getDuration() {
        return duration;
    }

    public Traffic getPdn() {
        return pdn;
    }

    public Traffic getUpload() {
        return upload;
    }

    public void setCdn(Traffic cdn) {
        this.cdn = cdn;
    }

    public void setDuration(long aggregationTime) {
        this.duration = aggregationTime;
    }

    public void setPdn(Traffic pdn) {
        this.pdn = pdn;
    }

    public void setUpload(Traffic upload) {
        this.upload = upload;
    }
}
