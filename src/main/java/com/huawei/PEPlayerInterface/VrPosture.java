/*
 * Holds seven float components, a three-part vector and a four-part quaternion, and moves them
 * between processes as an Android Parcelable. Each component starts at 0, can be set singly or in
 * groups through setVector and setQuaternion, and is read back through its getter. writeToParcel
 * and the parcel constructor form a matched pair that fixes the order of the floats in the parcel.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

public class VrPosture implements Parcelable {
    /**
     * Parcel rebuilds instances through the parcel constructor; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<VrPosture> CREATOR = new Creator<VrPosture>() {

        @Override // android.os.Parcelable.Creator
        public VrPosture createFromParcel(Parcel parcel) {
            return new VrPosture(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public VrPosture[] newArray(int size) {
            return new VrPosture[size];
        }
    };
    /**
     * Every component defaults to 0, so a fresh instance holds an all-zero quaternion, w included,
     * and an all-zero vector until set.
     */
    public float quaternionW = 0.0f;
    public float quaternionX = 0.0f;
    public float quaternionY = 0.0f;
    public float quaternionZ = 0.0f;
    public float vectorX = 0.0f;
    public float vectorY = 0.0f;
    public float vectorZ = 0.0f;

    public VrPosture() {
    }

    public float getQuaternionW() {
        return this.quaternionW;
    }

    public float getQuaternionX() {
        return this.quaternionX;
    }

    public float getQuaternionY() {
        return this.quaternionY;
    }

    public float getQuaternionZ() {
        return this.quaternionZ;
    }

    public float getVectorX() {
        return this.vectorX;
    }

    public float getVectorY() {
        return this.vectorY;
    }

    public float getVectorZ() {
        return this.vectorZ;
    }

    /**
     * Parameters run x, y, z, then w last, the same order writeToParcel uses for the quaternion.
     */
    public void setQuaternion(float x, float y, float z, float w) {
        this.quaternionX = x;
        this.quaternionY = y;
        this.quaternionZ = z;
        this.quaternionW = w;
    }

    public void setQuaternionW(float w) {
        this.quaternionW = w;
    }

    public void setQuaternionX(float x) {
        this.quaternionX = x;
    }

    public void setQuaternionY(float y) {
        this.quaternionY = y;
    }

    public void setQuaternionZ(float z) {
        this.quaternionZ = z;
    }

    public void setVector(float x, float y, float z) {
        this.vectorX = x;
        this.vectorY = y;
        this.vectorZ = z;
    }

    public void setVectorX(float x) {
        this.vectorX = x;
    }

    public void setVectorY(float y) {
        this.vectorY = y;
    }

    public void setVectorZ(float z) {
        this.vectorZ = z;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Seven floats go out as vectorX, vectorY, vectorZ, then quaternionX, Y, Z, W; the parcel
        // constructor reads in this same order, so any reorder here must be mirrored there.
        parcel.writeFloat(this.vectorX);
        parcel.writeFloat(this.vectorY);
        parcel.writeFloat(this.vectorZ);
        parcel.writeFloat(this.quaternionX);
        parcel.writeFloat(this.quaternionY);
        parcel.writeFloat(this.quaternionZ);
        parcel.writeFloat(this.quaternionW);
    }

    public VrPosture(Parcel parcel) {
        this.vectorX = parcel.readFloat();
        this.vectorY = parcel.readFloat();
        this.vectorZ = parcel.readFloat();
        this.quaternionX = parcel.readFloat();
        this.quaternionY = parcel.readFloat();
        this.quaternionZ = parcel.readFloat();
        this.quaternionW = parcel.readFloat();
    }
}
