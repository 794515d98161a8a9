/*
 * Holds the device and app identifiers plus two debug flags, and can be passed around as
 * Serializable. It is built either from explicit arguments or from a Bundle read under the key
 * constants. Only gaid, lmt and ifatype can change after construction; their setters log the
 * setter name but not the value. The getters return the stored values unchanged, except getChVer,
 * which turns null into an empty string.
 */
package nsk.ads.sdk.library.libsettings.globalparams;

import android.os.Bundle;

import java.io.Serializable;

import nsk.ads.sdk.library.common.logs.NLog;

@SuppressWarnings({"WeakerAccess", "unused"})
public class GlobalParamsSdk implements Serializable {
    // Bundle keys read by the Bundle constructor; a caller filling the Bundle must use exactly
    // these names, or the fields come out null or false.
    private static final String GAID = "gaid";
    private static final String HUAWEI_OAID = "huaweiOaid";
    private static final String LMT = "lmt";
    private static final String IFATYPE = "ifatype";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String BUNDLE_ID = "bundleId";
    private static final String CH_VER = "chVer";
    private static final String UID = "uid";
    private static final String DEBUG_ENVIRONMENT = "debugEnvironment";
    private static final String EXTENDED_LOGGING = "extendedLogging";

    private final String huaweiOaid;
    private final String deviceType;
    private final String bundleId;
    private final String chVer;
    private final String uid;
    // The wrapper type lets the argument constructor store null, while the Bundle constructor
    // always stores true or false.
    private final Boolean debugEnvironment;
    private final Boolean extendedLogging;

    private String gaid;
    private String lmt;
    private String ifatype;

    public GlobalParamsSdk(String gaid,
                           String huaweiOaid,
                           String lmt,
                           String ifatype,
                           String deviceType,
                           String bundleId,
                           String chVer,
                           String uid,
                           Boolean debugEnvironment,
                           Boolean extendedLogging
    ) {
        this.gaid = gaid;
        this.huaweiOaid = huaweiOaid;
        this.lmt = lmt;
        this.ifatype = ifatype;
        this.deviceType = deviceType;
        this.bundleId = bundleId;
        this.chVer = chVer;
        this.uid = uid;
        this.debugEnvironment = debugEnvironment;
        this.extendedLogging = extendedLogging;
    }

    /**
     * Если данные получены не из Bundle, проверить имена наших полей
     */
    public GlobalParamsSdk(Bundle bundle) {
        // Missing string keys leave the matching field null.
        this.gaid = bundle.getString(GAID);
        this.huaweiOaid = bundle.getString(HUAWEI_OAID);
        this.lmt = bundle.getString(LMT);
        this.ifatype = bundle.getString(IFATYPE);
        this.deviceType = bundle.getString(DEVICE_TYPE);
        this.bundleId = bundle.getString(BUNDLE_ID);
        this.chVer = bundle.getString(CH_VER);
        this.uid = bundle.getString(UID);
        // A missing key reads as false, so an absent debugEnvironment entry turns the flag off.
        this.debugEnvironment = bundle.getBoolean(DEBUG_ENVIRONMENT);
        this.extendedLogging = bundle.getBoolean(EXTENDED_LOGGING);
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getChVer() {
        // Callers that build strings with this get "" instead of "null" when no value was given.
        return chVer != null ? chVer : "";
    }

    public Boolean getDebugEnvironment() {
        return debugEnvironment;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Boolean getExtendedLogging() {
        return extendedLogging;
    }

    public String getGaid() {
        return gaid;
    }

    public String getHuaweiOaid() {
        return huaweiOaid;
    }

    public String getIfatype() {
        return ifatype;
    }

    public String getLmt() {
        return lmt;
    }

    public String getUid() {
        return uid;
    }

    // Logs only that the value changed; the identifier itself is kept out of the log.
    public void setGaid(String gaid) {
        this.gaid = gaid;
        NLog.printConfLog("setGaid");
    }

    public void setIfaType(String ifaType) {
        this.ifatype = ifaType;
        NLog.printConfLog("setIfaType");
    }

    public void setLmt(String lmt) {
        this.lmt = lmt;
        NLog.printConfLog("setLmt");
    }
}
