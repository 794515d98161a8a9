/*
 * Holds a license id and token pair and moves it across Android process boundaries as a
 * Parcelable. writeToParcel emits the two strings, and CREATOR rebuilds an instance through the
 * Parcel constructor, which reads them back in the same order. Both fields can be set only through
 * a constructor and are read-only afterwards.
 */
package com.huawei.playerinterface.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * Cloud License 初始化参数类
 * 
 */
public class CloudLienseInitParam implements Parcelable
{
    private String licenseId;
    
    private String licenseToken;
    
    /**
     * 空构造函数
     */
    public CloudLienseInitParam()
    {
        super();
    }
    
    /**
     * 构造函数
     * 
     * @param licenseId licenseId
     * @param licenseToken licenseToken
     */
    public CloudLienseInitParam(String licenseId, String licenseToken)
    {
        super();
        this.licenseId = licenseId;
        this.licenseToken = licenseToken;
    }
    
    /**
     * <序列化的实现>
     * 
     * @param parcel 通过parcel包传递新建此对象的数据
     */
    public CloudLienseInitParam(Parcel parcel)
    {
        // 读取顺序必须与写入顺序一致
        licenseId = parcel.readString();
        licenseToken = parcel.readString();
    }
    
    @Override
    public int describeContents()
    {
        // Returns 0 because neither field is a file descriptor.
        return 0;
    }
    
    /**
     * 
     * 序列化配置
     * 
     */
    public static final Parcelable.Creator<CloudLienseInitParam> CREATOR = new Creator<CloudLienseInitParam>() {
        
        @Override
        public CloudLienseInitParam createFromParcel(Parcel source)
        {
            // Android looks up this static field by the name CREATOR when unmarshalling, so it
            // must stay public, static and keep that name.
            return new CloudLienseInitParam(source);
        }
        
        @Override
        public CloudLienseInitParam[] newArray(int size)
        {
            return new CloudLienseInitParam[size];
        }
        
    };
    
    /**
     * 获取 licenseId
     * 
     * @return 返回 licenseId
     */
    public String getLicenseId()
    {
        return licenseId;
    }
    
    /**
     * 获取 licenseToken
     * 
     * @return 返回 licenseToken
     */
    public String getLicenseToken()
    {
        return licenseToken;
    }
    
    /**
     * writeToParcel
     * @param dest Parcel 序列化下来的数据
     * @param flags int 写入标识
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Id first, then token, the order the Parcel constructor reads in; either value may be
        // null.
        dest.writeString(licenseId);
        dest.writeString(licenseToken);
    }
    
}
