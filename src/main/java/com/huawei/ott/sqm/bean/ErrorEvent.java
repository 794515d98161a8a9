/*
 * Describes one error occurrence for the report: its kind, its time, where it came from, and the
 * device, session and subscriber context, mapped to JSON keys through field annotations. Only the
 * type and timestamp have getters, because the queue reads just those two, for filtering and
 * eviction. Every other field is written through a setter and leaves the object only through JSON
 * serialization. Two nested interfaces supply the string values for the event type and error
 * source fields, and with NON_DEFAULT any field left null is absent from the output.
 */
package com.huawei.ott.sqm.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 错误事件
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class ErrorEvent {

    /**
     * EventType
     */
    @JsonProperty("ErrorEventType")
    private String errorEventType;

    /**
     * 事件发生的时间
     */
    @JsonProperty("Timestamp")
    private String timestamp;

    /**
     * Written under the upper-case key "URL"; its setter is setURL, not setUrl.
     */
    @JsonProperty("URL")
    private String url;

    @JsonProperty("ErrorMessage")
    private String errorMessage;

    @JsonProperty("ClientVersion")
    private String clientVersion;

    @JsonProperty("DeviceModel")
    private String deviceModel;

    @JsonProperty("DeviceSupplier")
    private String deviceSupplier;

    @JsonProperty("AccessType")
    private String accessType;

    /**
     * Device, session and subscriber identifiers are stored as given; no format check is made
     * here.
     */
    @JsonProperty("DeviceID")
    private String deviceId;

    @JsonProperty("ServiceType")
    private String serviceType;

    @JsonProperty("SessionID")
    private String sessionId;

    @JsonProperty("SourceIP")
    private String sourceIP;

    @JsonProperty("SubscriberID")
    private String subscriberId;

    @JsonProperty("SubService")
    private String subService;

    /**
     * ErrorSource : 取值参见ErrorSource
     */
    @JsonProperty("ErrorSource")
    private String errorSource;

    /**
     * Error code and interface name are free strings; only the event type decides whether the
     * queue accepts the event.
     */
    @JsonProperty("ErrorCode")
    private String errorCode;

    @JsonProperty("InterfaceName")
    private String interfaceName;


    /**
     * Compared by exact string equality against the queue's allow-list, so it should hold an
     * ErrorEventType constant such as "Login Error".
     */
    public String getErrorEventType() {
        return errorEventType;
    }

    /**
     * Kept as a string, but the queue parses it with Long.parseLong when evicting, so it must be a
     * plain decimal integer such as "12345"; the smaller number counts as older.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setAccessType(final String accessType) {
        this.accessType = accessType;
    }

    public void setClientVersion(final String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(final String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceSupplier(final String deviceSupplier) {
        this.deviceSupplier = deviceSupplier;
    }

    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorEventType(final String errorEventType) {
        this.errorEventType = errorEventType;
    }

    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Expects one of the ErrorSource values "1" through "4", stored as text rather than as a
     * number.
     */
    public void setErrorSource(final String errorSource) {
        this.errorSource = errorSource;
    }

    public void setInterfaceName(final String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setServiceType(final String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSourceIP(final String sourceIP) {
        this.sourceIP = sourceIP;
    }

    public void setSubService(final String subService) {
        this.subService = subService;
    }

    public void setSubscriberId(final String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setTimestamp(final String timestamp) {
        this.timestamp = timestamp;
    }

    public void setURL(final String url) {
        this.url = url;
    }

    /**
     * 错误事件类型
     */
    public interface ErrorEventType {

        /**
         * HMS登录错误
         */
        String LOGIN_ERROR = "Login Error";

        /**
         * 媒体启动错误
         */
        String MEDIA_START_ERROR = "Media Start Error";

        /**
         * 初始化错误
         */
        String INITIALIZATION_ERROR = "Initialization Error";

        /**
         * 错误信息弹窗ERROR MESSAGE POPUP
         */
        String ERROR_MESSAGE_POPUP = "Error Message Popup";

        /**
         * 设备内部错误For example,when the system
         * memory is insufficient, the Android platform
         * cannot create resources.
         */
        String DEVICE_INTERNAL_ERROR = "Device Internal Error";

        /**
         * 媒体中断Includes scenarios in which the image
         * and sound are abnormal because
         * the signal source is abnormal,
         * program switching is incorrect,
         * the terminal is restarted, or the
         * network cable is removed.
         */
        String MEDIA_INTERRUPTION = "Media Interruption";

        /**
         * DRM错误
         */
        String DRM_ERROR = "DRM Error";

        /**
         * 媒体性能指标
         */
        String MEDIA_PERFORMANCE_INDICATOR = "Media Performance Indicator";

        /**
         * 网络变化
         */
        String NETWORK_CHANGE = "Network Change";

    }

    /**
     * Domain of error occurrence.
     * <p>
     * 1: HMS service domain
     * 2: EPG service domain
     * 3: multicast service domain
     * 4: other
     */
    public interface ErrorSource {

        /**
         * HMS服务域
         */
        String HMS = "1";

        /**
         * EPG服务域
         */
        String EPG = "2";

        /**
         * 多播服务域
         */
        String MULTICAST = "3";

        /**
         * 其他
         */
        String OTHER = "4";

    }
}
