/*
 * An immutable three-axis sensor reading paired with two timestamps, tgen and tin, with value
 * equality and a 31-multiplier hash over all five fields.
 */
package com.misavel.prevention;

public final class SensorEvent2 {
    public final long tgen;
    public final long tin;
    public final float valueX;
    public final float valueY;
    public final float valueZ;

    public SensorEvent2(long tgen, long tin, float valueX, float valueY, float valueZ) {
        this.tgen = tgen;
        this.tin = tin;
        this.valueX = valueX;
        this.valueY = valueY;
        this.valueZ = valueZ;
    }

    public final float getValueX() {
        return this.valueX;
    }

    public final float getValueY() {
        return this.valueY;
    }

    public final float getValueZ() {
        return this.valueZ;
    }

    public final long getTgen() {
        return this.tgen;
    }

    public final long getTin() {
        return this.tin;
    }

    @Override
    public String toString() {
        // The printed labels are valuesTgen and valuesTin and the class label is SensorEvent, so
        // the text does not match the field and class names exactly.
        return new StringBuilder("SensorEvent(valuesTgen=").append(this.tgen).append(", valuesTin=").append(this.tin)
                .append(", valueX=").append(this.valueX).append(", valueY=").append(this.valueY).append(", valueZ=").append(this.valueZ).append(')').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorEvent2)) {
            return false;
        }
        SensorEvent2 other = (SensorEvent2) obj;
        // Float.compare keeps NaN readings equal to themselves and separates 0.0f from -0.0f,
        // consistent with the Float.hashCode values used in hashCode.
        return this.tgen == other.tgen && this.tin == other.tin && Float.compare(this.valueX, other.valueX) == 0 && Float.compare(this.valueY, other.valueY) == 0 && Float.compare(this.valueZ, other.valueZ) == 0;
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, and the last field, valueZ,
        // is added without a multiply.
        int hash = Long.hashCode(this.tgen) * 31;

        hash = (Long.hashCode(this.tin) + hash) * 31;

        hash = (Float.hashCode(this.valueX) + hash) * 31;

        hash = (Float.hashCode(this.valueY) + hash) * 31;

        return Float.hashCode(this.valueZ) + hash;
    }
}
