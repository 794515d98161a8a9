/*
 * Carries four string settings (server, company name, device id, store path) between processes as
 * an Android Parcelable, with getters, setters and a completeness check. The no-argument
 * constructor leaves every field null, the four-argument one fills them, and the parcel
 * constructor rebuilds an instance from what writeToParcel wrote.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class VeriMatrixCaInfo implements Parcelable {
    /**
     * Parcel rebuilds instances through the parcel constructor, so that constructor and
     * writeToParcel must keep the same field order.
     */
    public static final Creator<VeriMatrixCaInfo> CREATOR = new Creator<VeriMatrixCaInfo>() {

        @Override // android.os.Parcelable.Creator
        public VeriMatrixCaInfo createFromParcel(Parcel parcel) {
            return new VeriMatrixCaInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public VeriMatrixCaInfo[] newArray(int size) {
            return new VeriMatrixCaInfo[size];
        }
    };
    public String companyName;
    public String deviceId;
    public String server;
    public String storePath;

    public VeriMatrixCaInfo() {
    }

    /**
     * Argument order here (server, companyName, deviceId, storePath) differs from the parcel
     * order, so the two must not be confused when editing.
     */
    public VeriMatrixCaInfo(String server, String companyName, String deviceId, String storePath) {
        this.server = server;
        this.companyName = companyName;
        this.deviceId = deviceId;
        this.storePath = storePath;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getServer() {
        return this.server;
    }

    public String getStorePath() {
        return this.storePath;
    }

    /**
     * True when any of the four fields is null or zero-length; for example a storePath of "" makes
     * it true even if the other three are set.
     */
    public boolean hasEmptyValue() {
        return TextUtils.isEmpty(this.server) || TextUtils.isEmpty(this.companyName) || TextUtils.isEmpty(this.deviceId) || TextUtils.isEmpty(this.storePath);
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The order server, storePath, companyName, deviceId must match the reads in the parcel
        // constructor, or values land in the wrong fields.
        parcel.writeString(this.server);
        parcel.writeString(this.storePath);
        parcel.writeString(this.companyName);
        parcel.writeString(this.deviceId);
    }

    public VeriMatrixCaInfo(Parcel parcel) {
        this.server = parcel.readString();
        this.storePath = parcel.readString();
        this.companyName = parcel.readString();
        this.deviceId = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
