/*
 * Carries the settings for one DRM scheme, chosen by drmType, and applies them to a PEPlayer. The
 * constructors place shared argument positions into different fields per scheme, so a constructed
 * instance fills only its type's group of fields and leaves the rest null. setDRMInfo first checks
 * the type (and, for Verimatrix, that its four fields are filled). It then registers with OTTCA,
 * passes a numeric type and a PEOttCaConfig to the player, or both. All sixteen values travel
 * through a Parcel in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.huawei.playerinterface.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.PEPlayerInterface.PEOttCaConfig;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.VeriMatrixCaInfo;
import com.huawei.ca.OTTCA;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.util.StringUtil;

import java.io.UnsupportedEncodingException;

/**
 * DRM信息描述类，VMX/PlayReady/Novel/WideVine<br>
 * 
 */
public class DRMInfo implements Parcelable
{
    private static final String TAG = "DRMInfo";
    
    public static final String DRM_VMX = "Verimatrix";
    
    public static final String DRM_PLAYREADY = "PlayReady";
    
    public static final String DRM_NOVEL = "Novel";
    
    public static final String WIDE_VINE = "WideVine"; 
    
    public static final String NAGRA_WIDEVINE = "Nagra_WideVine";
    
    /**
     * Selects which field group the constructors, toString, isDrmTypeSupported and setDRMInfo use;
     * it must equal one of the five constants above by exact, case-sensitive match, or setDRMInfo
     * treats it as unsupported.
     */
    private String drmType;
    
    /** 服务url */
    private String server;
    
    /**
     * 设备id
     */
    private String deviceId;
    
    /**
     * 公司名称
     */
    private String companyName;
    
    /**
     * 日志路径
     */
    private String logPath;
    
    private String playReadyLicenseHeader;
    
    private String playReadyLicenseCData;
    
    private String playReadyServer;
    
    private String playReadyWhiteList;
    
    private String novelServer;
    
    /**
     * Kept as raw bytes; the byte[] constructor and the getter both clone, so callers never share
     * this array with the instance.
     */
    private byte[] novelData;
    
    private String novelMediaId;
    
    private String wideVineServer;
    
    private String wideVineHeader;
    
    private String wideVineCustomData;
    
    /**
     * novel http header
     */
    private String novelHttpHeader;
    
    /**
     * These values are passed to the player as the CA configuration level in setDRMInfo, one per
     * scheme: 0 Verimatrix, 1 PlayReady, 2 Novel, 3 WideVine, 4 Nagra WideVine.
     */
    private int verimatrixType = 0;
    
    private int playReadyType = 1;
    
    private int novelType = 2;
    
    private int wideVineType = 3;
    
    private int nagraWideVineType = 4;
    
    private int placeholderType = 5;
    
    /**
     * 空构造函数
     */
    public DRMInfo()
    {
        super();
    }
    
    /**
     * 构造函数
     * 
     * @param drmType drmType
     * @param server server
     * @param deployDir deployDir
     * @param companyName companyName
     * @param logPath logPath
     */
    public DRMInfo(String drmType, String server, String deployDir, String companyName, String logPath)
    {
        super();
        
        // drmType is dereferenced with equals below, so a null type throws NullPointerException; a
        // type matching none of the branches keeps only drmType and leaves every other field null.
        this.drmType = drmType;
        
        // 按DRM类型写入属性
        if (drmType.equals(DRM_VMX))
        {
            // Arguments are reused by position: for Verimatrix deployDir is kept as companyName
            // and companyName as deviceId, the same mapping the four-argument constructor uses.
            this.server = server;
            this.companyName = deployDir;
            this.deviceId = companyName;
            this.logPath = logPath;
        }
        else if (drmType.equals(DRM_PLAYREADY))
        {
            // PlayReady reads the same positions as server, license header, custom data and white
            // list.
            this.playReadyServer = server;
            this.playReadyLicenseHeader = deployDir;
            this.playReadyLicenseCData = companyName;
            this.playReadyWhiteList = logPath;
        }
        else if (WIDE_VINE.equals(drmType) || NAGRA_WIDEVINE.equals(drmType))
        {
            // Both WideVine variants share these three fields; logPath is ignored for them.
            this.wideVineServer = server;
            this.wideVineHeader = deployDir;
            this.wideVineCustomData = companyName;
        }
        else if (drmType.equals(DRM_NOVEL))
        {
            this.novelServer = server;
            // Novel data arrives as text and is stored as its UTF-8 bytes; null or empty text
            // leaves novelData null, and since every Java platform supports UTF-8 the catch only
            // logs and also leaves it null.
            if (deployDir != null && deployDir.length() > 0)
            {
                try
                {
                    this.novelData = deployDir.getBytes("utf-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    PlayerLog.d(TAG, "setDRMInfo() novelData is not utf-8 format:" + deployDir); 
                }
            }
            this.novelMediaId = companyName;
            this.novelHttpHeader = logPath;
        }
    }
    
    /**
     * Verimatrix 构造函数
     * 
     * @param server server
     * @param deployDir deployDir
     * @param companyName companyName
     * @param logPath logPath
     */
    public DRMInfo(String server, String deployDir, String companyName, String logPath)
    {
        super();
        
        this.drmType = DRM_VMX;
        
        this.server = server;
        this.deviceId = companyName;
        this.companyName = deployDir;
        this.logPath = logPath;
    }
    
    /**
     * <序列化的实现>
     * 
     * @param parcel 通过parcel包传递新建此对象的数据
     */
    public DRMInfo(Parcel parcel)
    {
        // 读取顺序必须与写入顺序一致
        drmType = parcel.readString();
        
        server = parcel.readString();
        
        deviceId = parcel.readString();
        companyName = parcel.readString();
        logPath = parcel.readString();
        
        playReadyLicenseHeader = parcel.readString();
        playReadyLicenseCData = parcel.readString();
        playReadyServer = parcel.readString();
        playReadyWhiteList = parcel.readString();
        
        novelServer = parcel.readString();
        // writeValue stored a type tag with the array, so readValue restores a byte[] or null
        // here; reading this slot any other way would misalign every later field.
        novelData = (byte[])parcel.readValue(Byte.class.getClassLoader());
        novelMediaId = parcel.readString();
        
        wideVineServer = parcel.readString();
        wideVineHeader = parcel.readString();
        wideVineCustomData = parcel.readString();
        
        // Read last because writeToParcel writes it last, after the WideVine fields rather than
        // beside the other Novel fields.
        novelHttpHeader = parcel.readString();
    }
    
    /**
     * Novel 构造函数，DRM类型固定为Novel
     * 
     * @param drmType 未使用
     * @param novelServer novelServer
     * @param novelData novelData
     * @param novelMediaId novelMediaId
     */
    public DRMInfo(String drmType, String novelServer, byte[] novelData, String novelMediaId)
    {
        super();
        this.drmType = DRM_NOVEL;
        this.novelServer = novelServer;
        if (novelData != null)
        {
            // Cloned so later changes to the caller's array do not reach the stored data; a null
            // argument leaves novelData null.
            this.novelData = (byte[])novelData.clone();
        }
        this.novelMediaId = novelMediaId;
    }
    
    /**
     * 获得server的值
     * 
     * @return 返回 server
     */
    public String getServer()
    {
        return server;
    }
    
    /**
     * 设置server值
     * 
     * @param server 要设置的 server
     */
    public void setServer(String server)
    {
        // Setters do not check drmType; a value only has effect if it belongs to the current
        // type's group when setDRMInfo runs, and Verimatrix completeness is judged at that moment.
        this.server = server;
    }
    
    /**
     * 获得deviceId的值
     * 
     * @return 返回 deviceId
     */
    public String getDeviceId()
    {
        return deviceId;
    }
    
    /**
     * 设置deviceId值
     * 
     * @param deviceId 要设置的 deviceId
     */
    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }
    
    /**
     * 获得companyName的值
     * 
     * @return 返回 companyName
     */
    public String getCompanyName()
    {
        return companyName;
    }
    
    /**
     * 设置companyName值
     * 
     * @param companyName 要设置的 companyName
     */
    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }
    
    /**
     * 获得logPath的值
     * 
     * @return 返回 logPath
     */
    public String getLogPath()
    {
        return logPath;
    }
    
    /**
     * 设置logPath值
     * 
     * @param logPath 要设置的 logPath
     */
    public void setLogPath(String logPath)
    {
        this.logPath = logPath;
    }
    
    /**
     * 获得drmType的值
     * 
     * @return 返回 drmType
     */
    public String getDRMType()
    {
        return this.drmType;
    }
    
    /**
     * 获得playReadyLicenseHeader的值
     * 
     * @return 返回 playReadyLicenseHeader
     */
    public String getPlayReadyLicenseHeader()
    {
        return playReadyLicenseHeader;
    }
    
    /**
     * 设置playReadyLicenseHeader值
     * 
     * @param playReadyLicenseHeader 要设置的 playReadyLicenseHeader
     */
    public void setPlayReadyLicenseHeader(String playReadyLicenseHeader)
    {
        this.playReadyLicenseHeader = playReadyLicenseHeader;
    }
    
    /**
     * 获得playReadyLicenseCData的值
     * 
     * @return 返回 playReadyLicenseCData
     */
    public String getPlayReadyLicenseCData()
    {
        return playReadyLicenseCData;
    }
    
    /**
     * 设置playReadyLicenseCData值
     * 
     * @param playReadyLicenseCData 要设置的 playReadyLicenseCData
     */
    public void setPlayReadyLicenseCData(String playReadyLicenseCData)
    {
        this.playReadyLicenseCData = playReadyLicenseCData;
    }
    
    /**
     * 获得playReadyServer的值
     * 
     * @return 返回 playReadyServer
     */
    public String getPlayReadyServer()
    {
        return playReadyServer;
    }
    
    /**
     * 设置playReadyServer值
     * 
     * @param playReadyServer 要设置的 playReadyServer
     */
    public void setPlayReadyServer(String playReadyServer)
    {
        this.playReadyServer = playReadyServer;
    }
    
    /**
     * 获得playReadyWhiteList的值
     * 
     * @return 返回 playReadyWhiteList
     */
    public String getPlayReadyWhiteList()
    {
        return playReadyWhiteList;
    }
    
    /**
     * 设置playReadyWhiteList值
     * 
     * @param playReadyWhiteList 要设置的 playReadyWhiteList
     */
    public void setPlayReadyWhiteList(String playReadyWhiteList)
    {
        this.playReadyWhiteList = playReadyWhiteList;
    }
    
    /**
     * 取得novelServer
     * 
     * @return novelServer
     */
    public String getNovelServer()
    {
        return novelServer;
    }
    
    /**
     * 取得novelData
     * 
     * @return novelData
     */
    public byte[] getNovelData()
    {
        if (novelData != null)
        {
            // Returns a copy so callers cannot alter the stored bytes, and an empty array instead
            // of null, so a length check needs no null test.
            return (byte[])novelData.clone();
        }
        else
        {
            return new byte[0];
        }
    }
    
    /**
     * 取得novelMediaId
     * 
     * @return novelMediaId
     */
    public String getNovelMediaId()
    {
        return novelMediaId;
    }
    
    /**
     * 设置novelMediaId值
     * 
     * @param novelMediaId 要设置的 novelMediaId
     */
    public void setNovelMediaId(String novelMediaId)
    {
        this.novelMediaId = novelMediaId;
    }
    
    /**
     * 获得wideVineServer的值
     * 
     * @return 返回 wideVineServer
     */
    public String getWideVineServer()
    {
        return wideVineServer;
    }
    
    /**
     * 设置wideVineServer值
     * 
     * @param wideVineServer 要设置的 wideVineServer
     */
    public void setWideVineServer(String wideVineServer)
    {
        this.wideVineServer = wideVineServer;
    }
    
    /**
     * 获得wideVineHeader的值
     * 
     * @return 返回 wideVineHeader
     */
    public String getWideVineHeader()
    {
        return wideVineHeader;
    }
    
    /**
     * 设置wideVineHeader值
     * 
     * @param wideVineHeader 要设置的 wideVineHeader
     */
    public void setWideVineHeader(String wideVineHeader)
    {
        this.wideVineHeader = wideVineHeader;
    }
    
    /**
     * 获取WidevineCustomData
     * 
     * @return String WidevineCustomData
     */
    public String getWideVineCustomData()
    {
        return wideVineCustomData;
    }
    
    /**
     * 设置wideVineCustomData值
     * 
     * @param wideVineCustomData wideVineCustomData
     */
    public void setWideVineCustomData(String wideVineCustomData)
    {
        this.wideVineCustomData = wideVineCustomData;
    }
    
    /**
     * toString
     * 
     * @return 相关信息
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("DRMInfo:");
        sb.append("    DRMType=" + this.drmType);
        
        // Prints only the current type's fields; PlayReady custom data and Novel data are replaced
        // with asterisks, and an unmatched type prints just the type line.
        if (DRM_VMX.equals(drmType))
        {
            sb.append("    server=" + server);
            sb.append("    deviceId=" + deviceId);
            sb.append("    companyName=" + companyName);
            sb.append("    logPath=" + logPath);
        }
        else if (DRM_PLAYREADY.equals(drmType))
        {
            sb.append("    server=" + playReadyServer);
            sb.append("    header=" + playReadyLicenseHeader);
            sb.append("    licenseCData=*****");
            sb.append("    whilelist=" + playReadyWhiteList);
        }
        else if (DRM_NOVEL.equals(drmType))
        {
            sb.append("    server=" + StringUtil.objectToString(novelServer));
            sb.append("    data=*******");
            sb.append("    httpheader=" + novelHttpHeader);
        }
        else if (WIDE_VINE.equals(drmType) || NAGRA_WIDEVINE.equals(drmType))
        {
            sb.append("    widevine_url=" + wideVineServer);
            sb.append("    widevine_header=" + wideVineHeader);
            sb.append("    widevine_customData:" + wideVineCustomData);
        }
        
        return sb.toString();
    }
    
    /**
     * 判断DRM类型是否支持
     * 
     * @return boolean
     */
    private boolean isDrmTypeSupported()
    {
        // Example: a Verimatrix instance with an empty logPath fails here, while PlayReady, Novel
        // and both WideVine variants pass without any field check; a null type falls through to
        // false because the constants call equals.
        if (DRM_VMX.equals(drmType))
        {
            return isVerimatrixConfigComplete();
        }
        else if (DRM_PLAYREADY.equals(drmType))
        {
            return true;
        }
        else if (DRM_NOVEL.equals(drmType))
        {
            return true;
        }
        else if (WIDE_VINE.equals(drmType))
        {
            return true;
        }
        else if (NAGRA_WIDEVINE.equals(drmType))
        {
            return true;
        }
        return false;
    }
    
    /**
     * 判断VMX配置是否完整
     * 
     * @return boolean
     */
    private boolean isVerimatrixConfigComplete()
    {
        // TextUtils.isEmpty is true for null or zero-length text, so each of the four Verimatrix
        // values needs at least one character; whitespace alone counts as filled.
        return !(TextUtils.isEmpty(server) || TextUtils.isEmpty(companyName) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(logPath));
    }
    
    /**
     * 设置DRM信息
     * 
     * @param player PEPlayer
     * @return 设置结果 0-成功
     */
    public int setDRMInfo(PEPlayer player)
    {
        PlayerLog.d(TAG, "setDRMInfo()");
        
        boolean isSupported = isDrmTypeSupported();
        if (!isSupported)
        {
            PlayerLog.e(TAG, "setDRMInfo(): fail,DRMConfig is:" + this);
            // An unsupported or incomplete configuration logs this object's toString and returns 0
            // without touching the player or OTTCA.
            return 0;
        }
        
        // 244181210: CA配置级别参数, 244163292: CA配置参数
        int retNum = 0;
        Object caConfig = null;
        // Reaching here means drmType matched one of the five constants, so these equals calls
        // cannot hit a null.
        if (drmType.equals(DRM_VMX))
        {
            VeriMatrixCaInfo config = new VeriMatrixCaInfo(this.server, this.companyName, this.deviceId, this.logPath);
            PlayerLog.d(TAG, "setDRMInfo():" + config);
            // For Verimatrix the result is the OTTCA registration result; the player receives only
            // the type level, no config object.
            retNum = OTTCA.vmxRegister(config);
            player.pePlayer_SetParam(244181210, Integer.valueOf(verimatrixType));
        }
        else if (drmType.equals(DRM_PLAYREADY))
        {
            caConfig = new PEOttCaConfig(this.playReadyLicenseHeader,
                this.playReadyLicenseCData,
                this.playReadyServer,
                this.playReadyWhiteList);
            
            // Level is set before the config object, and the return values of both calls are
            // ignored, so this branch returns 0.
            player.pePlayer_SetParam(244181210, Integer.valueOf(playReadyType));
            player.pePlayer_SetParam(244163292, caConfig);
            PlayerLog.d(TAG, "setDRMInfo():" + caConfig);
        }
        else if (drmType.equals(DRM_NOVEL))
        {
            if (novelServer != null)
            {
                // Novel adds up the result of each OTTCA call it makes; with a server and data but
                // no header, retNum is setNovelServer's result plus setNovelData's, so 0 when both
                // return 0.
                retNum += OTTCA.setNovelServer(novelServer);
            }
            if (novelData != null && novelData.length > 0)
            {
                retNum += OTTCA.setNovelData(novelData);
            }
            if (novelHttpHeader != null && novelHttpHeader.length() > 0)
            {
                retNum += OTTCA.setHttpHeader(novelHttpHeader);
            }
            
            // Without a media id the player gets neither the Novel level nor a config object,
            // though the OTTCA settings above still apply.
            if (novelMediaId != null)
            {
                player.pePlayer_SetParam(244181210, Integer.valueOf(novelType));
                
                caConfig = new PEOttCaConfig(novelMediaId);
                player.pePlayer_SetParam(244163292, caConfig);
                PlayerLog.d(TAG, "setDRMInfo():" + caConfig);
            }
            PlayerLog.i(TAG, "setDRMInfo  registNovel");
            // Runs for every Novel configuration, after server, data and header are passed,
            // whether or not a media id was set.
            OTTCA.registNovel(1);
        }
        else if (drmType.equals(WIDE_VINE))
        {
            // Only the config call's result is added to retNum; the level call's result is
            // ignored. The Nagra branch below differs only in the level value and log text.
            player.pePlayer_SetParam(244181210, Integer.valueOf(wideVineType));
            caConfig = new PEOttCaConfig(wideVineServer, wideVineHeader, wideVineCustomData);

            PlayerLog.d(TAG, "setDRMInfo widVine url:" + wideVineServer + " customData:" + wideVineCustomData);
            retNum += player.pePlayer_SetParam(244163292, caConfig);
            PlayerLog.d(TAG, "setDRMInfo():" + caConfig);
        }
        else if (drmType.equals(NAGRA_WIDEVINE))
        {
            player.pePlayer_SetParam(244181210, Integer.valueOf(nagraWideVineType));
            caConfig = new PEOttCaConfig(wideVineServer, wideVineHeader, wideVineCustomData);

            PlayerLog.d(TAG, "setDRMInfo nagra widVine url:" + wideVineServer + " customData:" + wideVineCustomData);
            retNum += player.pePlayer_SetParam(244163292, caConfig);
            PlayerLog.d(TAG, "setDRMInfo():" + caConfig);
        }
        return retNum;
    }
    
    @Override
    public int describeContents()
    {
        // 0: no file descriptors are written.
        return 0;
    }
    
    /**
     * 
     * 序列化配置
     * 
     */
    public static final Parcelable.Creator<DRMInfo> CREATOR = new Creator<DRMInfo>() {
        
        @Override
        public DRMInfo createFromParcel(Parcel source)
        {
            // Android finds this Creator through the static field named CREATOR and uses it to
            // rebuild instances from a Parcel.
            return new DRMInfo(source);
        }
        
        @Override
        public DRMInfo[] newArray(int size)
        {
            return new DRMInfo[size];
        }
        
    };
    
    /**
     * writeToParcel
     * @param dest Parcel 序列化下来的数据
     * @param flags int 写入标识
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes sixteen values in a fixed order: type, the four Verimatrix fields, the four
        // PlayReady fields, Novel server, data and media id, the three WideVine fields, then the
        // Novel HTTP header. Fields outside the current type's group go out as null. A new field
        // must be added at the same position in the Parcel constructor.
        dest.writeString(drmType);
        
        dest.writeString(server);
        dest.writeString(deviceId);
        dest.writeString(companyName);
        dest.writeString(logPath);
        
        dest.writeString(playReadyLicenseHeader);
        dest.writeString(playReadyLicenseCData);
        dest.writeString(playReadyServer);
        dest.writeString(playReadyWhiteList);
        
        dest.writeString(novelServer);
        // writeValue records a type tag with the array, which lets the Parcel constructor use
        // readValue and a cast.
        dest.writeValue(novelData);
        dest.writeString(novelMediaId);
        
        dest.writeString(wideVineServer);
        dest.writeString(wideVineHeader);
        dest.writeString(wideVineCustomData);
        
        dest.writeString(novelHttpHeader);
    }
}
