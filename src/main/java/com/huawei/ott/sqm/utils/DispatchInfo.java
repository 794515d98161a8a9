package com.huawei.ott.sqm.utils;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 
 * Describe HUA Info
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class DispatchInfo {
    /**
     * This parameter indicates a unique hardware ID of a device, MAC address, or IP address.<br>
     * is is left blank, it is generated on the EPG server. Therefore, it is recommended that this parameter not be left blank to avoid generating a new device ID for each login.
     */
    @JsonProperty(value = "DeviceID")
    private String deviceId;

    /**
     * This parameter specifies the type of terminal in onnection.
     */
    @JsonProperty(value = "DeviceType")
    private String deviceType;

    /**
     * This parameter specifies the MAC address of a device. It is recommended to send a MAC address when the field networkmode is set to LAN.
     */
    @JsonProperty(value = "MACAddress")
    private String macAddress;

    /**
     * This parameter specifies the SoC model of a STB.
     */
    @JsonProperty(value = "DeviceSoC")
    private String deviceSoC;

    /**
     * This parameter specifies the service ID of a subscriber. When the field networkmode is set to Mobile, IMSI can be used to achieve single-point login.
     */
    @JsonProperty(value = "SubscriberID")
    private String subscriberId;

    /**
     * This parameter specifies the brand of a device. It is recommended to send a device model when the field networkmode is set to Mobile. For a STB, it is generally an SoC model.
     */
    @JsonProperty(value = "DeviceModel")
    private String deviceModel;

    /**
     * This parameter specifies the manufacturer of a device.
     */
    @JsonProperty(value = "DeviceSupplier")
    private String deviceSupplier;

    /**
     * This parameter specifies the IP address of a user.
     */
    @JsonProperty(value = "IPAddress")
    private String ipAddress;

    /**
     * This parameter specifies the subnet mask.
     */
    @JsonProperty(value = "SubnetMask")
    private String subnetMask;

    /**
     * This parameter specifies the address of EPG. The format is: address https// : port.
     */
    @JsonProperty(value = "EPGIP")
    private String epgIp;

    /**
     * This parameter specifies the default gateway address.
     */
    @JsonProperty(value = "DefaultGateway")
    private String defaultGateway;

    /**
     * This parameter specifies the device version information.
     */
    @JsonProperty(value = "ClientVersion")
    private String clientVersion;

    /**
     * This parameter specifies the DNS server address. Multiple DNS servers are separated using a comma. For example, 1.1.1.1,2.2.2.2.
     */
    @JsonProperty(value = "DNSServer")
    private String dnsServer;

    /**
     * This parameter specifies the NTP server address. This parameter can contain the time zone information, which is sent to the management platform. For example, 1.1.1.1 + TimeZone
     */
    @JsonProperty(value = "NTPServer")
    private String ntpServer;

    /**
     * This parameter specifies whether the mobile, wireless connection, or LAN mode is used.
     */
    @JsonProperty(value = "AccessType")
    private String accessType;

    /**
     * This parameter specifies the operating system of a terminal.
     */
    @JsonProperty(value = "DeviceOS")
    private String deviceOs;

    /**
     * LAC, CI, City, District and CarrierID have no description here. Their JSON keys are fixed by
     * these annotations, so renaming the Java fields does not change the output.
     */
    @JsonProperty(value = "LAC")
    private String locationAreaCode;

    @JsonProperty(value = "CI")
    private String cellIdentity;

    @JsonProperty(value = "City")
    private String city;

    @JsonProperty(value = "District")
    private String district;

    @JsonProperty(value = "CarrierID")
    private String carrierId;

    /**
     * @param accessType
     *            the accessType to set
     */
    public void setAccessType(String accessType) {
        // There are no getters, so code can only write this object. Jackson reads it through the
        // annotated fields, and getter detection is off, so a new getter adds a JSON key only if
        // it is annotated. NON_DEFAULT inclusion drops every field left null.
        this.accessType = accessType;
    }

    /**
     * The setter is named setCarrierID, while the JSON key is CarrierID; leaving it unset omits
     * the key entirely.
     */
    public void setCarrierID(String carrierId) {
        this.carrierId = carrierId;
    }

    /**
     * @param cellIdentity
     *            the cellIdentity to set
     */
    public void setCellIdentity(String cellIdentity) {
        this.cellIdentity = cellIdentity;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @param clientVersion
     *            the clientVersion to set
     */
    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    /**
     * @param defaultGateway
     *            the defaultGateway to set
     */
    public void setDefaultGateway(String defaultGateway) {
        this.defaultGateway = defaultGateway;
    }

    /**
     * @param deviceId
     *            the deviceId to set
     */
    public void setDeviceId(String deviceId) {
        // A null device id omits DeviceID from the output. The field note says the server then
        // generates an ID, which may differ on each login.
        this.deviceId = deviceId;
    }

    /**
     * @param deviceModel
     *            the deviceModel to set
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * @param deviceOs
     *            the deviceOs to set
     */
    public void setDeviceOS(String deviceOs) {
        // The setter is named setDeviceOS, while the field is deviceOs; the JSON key is DeviceOS.
        this.deviceOs = deviceOs;
    }

    /**
     * @param deviceSoC
     *            the deviceSoC to set
     */
    public void setDeviceSoC(String deviceSoC) {
        this.deviceSoC = deviceSoC;
    }

    /**
     * @param deviceSupplier
     *            the deviceSupplier to set
     */
    public void setDeviceSupplier(String deviceSupplier) {
        this.deviceSupplier = deviceSupplier;
    }

    /**
     * @param deviceType
     *            the deviceType to set
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * @param dnsServer
     *            the dnsServer to set
     */
    public void setDnsServer(String dnsServer) {
        this.dnsServer = dnsServer;
    }

    /**
     * @param epgIp
     *            the epgIp to set
     */
    public void setEpgIP(String epgIp) {
        // The setter is named setEpgIP and stores the address string without any format check.
        this.epgIp = epgIp;
    }

    /**
     * @param ipAddress
     *            the ipAddress to set
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @param locationAreaCode
     *            the locationAreaCode to set
     */
    public void setLocationAeraCode(String locationAreaCode) {
        // The setter is spelled setLocationAeraCode, and callers must use that name; the JSON key
        // stays LAC.
        this.locationAreaCode = locationAreaCode;
    }

    /**
     * @param macAddress
     *            the macAddress to set
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * @param ntpServer
     *            the ntpServer to set
     */
    public void setNtpServer(String ntpServer) {
        // The value may carry a time zone suffix after the address; it is stored as given, without
        // parsing.
        this.ntpServer = ntpServer;
    }

    /**
     * @param subnetMask
     *            the subnetMask to set
     */
    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    /**
     * @param subscriberId
     *            the subscriberId to set
     */
    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

}
