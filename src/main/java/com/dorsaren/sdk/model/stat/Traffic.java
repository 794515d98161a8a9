/*
 * Mutable traffic totals (item count, size, time and speed) that are set through the constructor
 * or the setters and read back through the getters.
 */
package com.dorsaren.sdk.model.stat;

public class Traffic {

    private int count;
    private long size;
    private long time;
    private float speed;

    /**
     * The size parameter comes before count, unlike the field order, and is an int, so the
     * constructor can only set sizes up to Integer.MAX_VALUE; larger values need setSize, which
     * takes a long.
     */
    public Traffic(int size, int count, long time, float speed) {
        this.size = size;
        this.time = time;
        this.speed = speed;
        this.count = count;
    }

    public Traffic() {
        // Every total starts at zero.
        this(0,0,0,0);
    }

    @Override
    public String toString() {
        return "Traffic{" +
                "size=" + size +
                ", count=" + count +
                ", time=" + time +
                ", speed=" + speed +
                '}';
    }

    public int getCount() {
        return count;
    }

    public long getSize() {
        return size;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
