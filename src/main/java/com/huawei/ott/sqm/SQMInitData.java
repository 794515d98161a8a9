/*
 * Describes a device and its network setup as a flat set of strings mapped to JSON with Jackson.
 * Each private field gets its exact JSON key from @JsonProperty. Getters are hidden from
 * auto-detection, so serialization reads the annotated fields and not the accessor names.
 * Class-level NON_DEFAULT omits every field still null. Setters only assign and do no checks, so
 * any string value is stored and written as given.
 */
package com.huawei.ott.sqm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SQMInitData {

    /**
     * The same DeviceID key appears in every SQM class here, so one device ID ties the init data
     * to its alarms, realtime reports and crash logs.
     */
    @JsonProperty("DeviceID")
    private String deviceId;

    @JsonProperty("DeviceType")
    private String deviceType;

    /**
     * MACAddress, IPAddress, SubnetMask, DefaultGateway and the server fields are free strings,
     * and no address format is checked anywhere in this class.
     */
    @JsonProperty("MACAddress")
    private String macAddress;

    /**
     * SubscriberID is also used as a key by SQMReportCrashLog.
     */
    @JsonProperty("SubscriberID")
    private String subscriberId;

    @JsonProperty("DeviceModel")
    private String deviceModel;

    @JsonProperty("DeviceSupplier")
    private String deviceSupplier;

    @JsonProperty("ClientVersion")
    private String clientVersion;

    @JsonProperty("DeviceOS")
    private String deviceOS;

    @JsonProperty("Player")
    private String player;

    @JsonProperty("DeviceSoC")
    private String deviceSoC;

    @JsonProperty("IPAddress")
    private String ipAddress;

    @JsonProperty("SubnetMask")
    private String subnetMask;

    @JsonProperty("DefaultGateway")
    private String defaultGateway;

    @JsonProperty("AccessType")
    private String accessType;

    @JsonProperty("NTPServer")
    private String ntpServer;

    @JsonProperty("AuthURL")
    private String authURL;

    @JsonProperty("DNSServer")
    private String dnsServer;

    @JsonProperty("EPGIP")
    private String epgIp;

    @JsonProperty("LogicalDeviceID")
    private String logicalDeviceId;

    @JsonProperty("CarrierID")
    private String carrierId;

    public String getAccessType() {
        return accessType;
    }

    public String getAuthURL() {
        return authURL;
    }

    /**
     * The accessor names end in ID while the field is carrierId. Only the annotation name
     * CarrierID decides the JSON key, so renaming the accessors does not change the output.
     */
    public String getCarrierID() {
        return carrierId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getDefaultGateway() {
        return defaultGateway;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getDeviceSoC() {
        return deviceSoC;
    }

    public String getDeviceSupplier() {
        return deviceSupplier;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDnsServer() {
        return dnsServer;
    }

    /**
     * getEpgIP and setEpgIP work on the field epgIp, whose JSON key is EPGIP from its annotation.
     */
    public String getEpgIP() {
        return epgIp;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * The LogicalDeviceID accessors work on the field logicalDeviceId, and the annotation fixes
     * the key as LogicalDeviceID.
     */
    public String getLogicalDeviceID() {
        return logicalDeviceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getNtpServer() {
        return ntpServer;
    }

    public String getPlayer() {
        return player;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setAuthURL(String authURL) {
        this.authURL = authURL;
    }

    public void setCarrierID(String carrierId) {
        this.carrierId = carrierId;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDefaultGateway(String defaultGateway) {
        this.defaultGateway = defaultGateway;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setDeviceSoC(String deviceSoC) {
        this.deviceSoC = deviceSoC;
    }

    public void setDeviceSupplier(String deviceSupplier) {
        this.deviceSupplier = deviceSupplier;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDnsServer(String dnsServer) {
        this.dnsServer = dnsServer;
    }

    public void setEpgIP(String epgIp) {
        this.epgIp = epgIp;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLogicalDeviceID(String logicalDeviceId) {
        this.logicalDeviceId = logicalDeviceId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setNtpServer(String ntpServer) {
        this.ntpServer = ntpServer;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

}
