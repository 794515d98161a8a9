/*
 * Holds one VR view value, four float increments, an int screen posture and an optional float
 * matrix, and carries it through an Android Parcel. writeToParcel writes the four floats, the int
 * and then the matrix, and the Parcel constructor reads them back in that same order, so the two
 * must change together. The matrix is copied when built from an array and again when read through
 * getMatrixData.
 */
package com.huawei.vr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 参数封装类
 */
public class VRPosition implements Parcelable {
    private float xIncrease;
    private float yIncrease;
    private float zIncrease;
    private float wIncrease;
    private int screenPosture;
    public float[] matrixData;

    /**
     * createFromParcel hands off to the Parcel constructor through readPosition, and newArray
     * hands off to createArray.
     */
    public static final Creator<VRPosition> CREATOR = new Creator() {

        public VRPosition[] createArray(int size) {
            return new VRPosition[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readPosition(source);
        }

        public VRPosition readPosition(Parcel source) {
            return new VRPosition(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    public VRPosition(float xIncrease, float yIncrease, float zIncrease, float wIncrease, int screenPosture) {
        this.xIncrease = xIncrease;
        this.yIncrease = yIncrease;
        this.zIncrease = zIncrease;
        this.wIncrease = wIncrease;
        this.screenPosture = screenPosture;
    }

    /**
     * z, w and posture stay 0 and matrixData stays null.
     */
    public VRPosition(float xIncrease, float yIncrease) {
        this.xIncrease = xIncrease;
        this.yIncrease = yIncrease;
    }

    public VRPosition() {
        super();
    }

    /**
     * Cloning means later edits to the caller's array do not reach this object; a null array
     * throws NullPointerException.
     */
    public VRPosition(float[] floatMatrixData) {
        this.matrixData = floatMatrixData.clone();
    }

    public VRPosition(Parcel source) {
        this.xIncrease = source.readFloat();
        this.yIncrease = source.readFloat();
        this.zIncrease = source.readFloat();
        this.wIncrease = source.readFloat();
        this.screenPosture = source.readInt();
        // readValue gives back the float array that writeValue stored, and a null matrix comes
        // back as null.
        this.matrixData = (float[]) source.readValue(Float.class.getClassLoader());
    }

    public float[] getMatrixData() {
        // Returns an empty array instead of null, so callers can read its length without a null
        // check.
        if (matrixData == null) {
            return new float[0];
        } else {
            return matrixData.clone();
        }
    }

    public int getScreenPosture() {
        return screenPosture;
    }

    public float getwIncrease() {
        return wIncrease;
    }

    public float getxIncrease() {
        return xIncrease;
    }

    public float getyIncrease() {
        return yIncrease;
    }

    public float getzIncrease() {
        return zIncrease;
    }

    public void setScreenPosture(int screenPosture) {
        this.screenPosture = screenPosture;
    }

    public void setwIncrease(float wIncrease) {
        this.wIncrease = wIncrease;
    }

    public void setxIncrease(float xIncrease) {
        this.xIncrease = xIncrease;
    }

    public void setyIncrease(float yIncrease) {
        this.yIncrease = yIncrease;
    }

    public void setzIncrease(float zIncrease) {
        this.zIncrease = zIncrease;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The matrix is left out of this text.
        sb.append("Point x:").append(xIncrease).append(" y:").append(yIncrease).append(" z:").append(zIncrease)
                .append(" w:").append(wIncrease).append(" posture:").append(screenPosture);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(xIncrease);
        dest.writeFloat(yIncrease);
        dest.writeFloat(zIncrease);
        dest.writeFloat(wIncrease);
        dest.writeInt(screenPosture);
        // Written last, to match the read order in the Parcel constructor.
        dest.writeValue(matrixData);
    }
}
