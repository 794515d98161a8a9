/*
 * An immutable value object for a screen's density, width and height in pixels, scaled density and
 * per-axis dots per inch, with value-based equality, hashing and a readable toString.
 */
package com.misavel.prevention;

import valvovia.ComposeAndStringUtils;

public final class DisplayMetricsData {
    public final float density;
    public final int heightPixels;
    public final float scaledDensity;
    public final int widthPixels;
    public final float xdpi;
    public final float ydpi;

    public DisplayMetricsData(float density, int widthPixels, int heightPixels, float scaledDensity, float xdpi, float ydpi) {
        this.density = density;
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
        this.scaledDensity = scaledDensity;
        this.xdpi = xdpi;
        this.ydpi = ydpi;
    }

    @Override
    public String toString() {
        return new StringBuilder("DisplayMetricsData(density=").append(this.density).append(", widthPixels=").append(this.widthPixels)
                .append(", heightPixels=").append(this.heightPixels).append(", scaledDensity=").append(this.scaledDensity).append(", xdpi=").append(this.xdpi)
                .append(", ydpi=").append(this.ydpi).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Each float field is hashed with Float.hashCode and folded in as (hash + result) * 31.
        // The integer width and height go through addHash with the same multiplier, and the last
        // field, ydpi, is added without a final multiply.
        int result = Float.hashCode(this.density) * 31;
        result = ComposeAndStringUtils.addHash(this.widthPixels, result, 31);
        result = ComposeAndStringUtils.addHash(this.heightPixels, result, 31);
        result = (Float.hashCode(this.scaledDensity) + result) * 31;
        result = (Float.hashCode(this.xdpi) + result) * 31;
        return Float.hashCode(this.ydpi) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayMetricsData)) {
            return false;
        }
        DisplayMetricsData data = (DisplayMetricsData) other;

        // Float.compare is used rather than == so that NaN equals NaN and 0.0f differs from -0.0f.
        // This matches the Float.hashCode values that hashCode relies on, so objects that are
        // equal always hash alike.
        if (Float.compare(this.density, data.density) != 0) {
            return false;
        }
        if (this.widthPixels != data.widthPixels) {
            return false;
        }
        if (this.heightPixels != data.heightPixels) {
            return false;
        }
        if (Float.compare(this.scaledDensity, data.scaledDensity) != 0) {
            return false;
        }
        if (Float.compare(this.xdpi, data.xdpi) != 0) {
            return false;
        }
        return Float.compare(this.ydpi, data.ydpi) == 0;
    }

}
