/*
 * Carries an alarm report mapped to JSON with Jackson. It holds the alarm's identity fields,
 * stream and receiving endpoint fields, and device resource readings. Only the annotated fields
 * are serialized, because getter detection is off. NON_DEFAULT removes each int still 0 and each
 * string still null, so a real reading of 0 is indistinguishable in the output from one never set.
 */
package com.huawei.ott.sqm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SQMReportAlarm {

    /**
     * Uses the same detect codes as SQMClearAlarm.DetectType, 1 and 2.
     */
    public interface DetectType {
        int CONTALARM = 1;

        int ACMALARM = 2;
    }

    @JsonProperty("Timestamp")
    private long timestamp;

    @JsonProperty("DeviceID")
    private String deviceId;

    @JsonProperty("AlarmID")
    private int alarmId;

    /**
     * AlarmSN, like AlarmID, is a plain int set by the caller, and nothing in this class generates
     * or checks it.
     */
    @JsonProperty("AlarmSN")
    private int alarmSN;

    @JsonProperty("AlarmLevel")
    private int alarmLevel;

    @JsonProperty("DetectType")
    private int detectType;

    /**
     * DetectLength and Index have no range checks, and a 0 in either is omitted when written.
     */
    @JsonProperty("DetectLength")
    private int detectLength;

    @JsonProperty("Index")
    private int index;

    @JsonProperty("Protocol")
    private int protocol;

    @JsonProperty("ServiceType")
    private String serviceType;

    @JsonProperty("StreamIP")
    private String streamIp;

    /**
     * Ports are ints with no range check, and a port of 0 is dropped from the JSON like an unset
     * one.
     */
    @JsonProperty("StreamPort")
    private int streamPort;

    @JsonProperty("ReceiveIP")
    private String receiveIp;

    @JsonProperty("ReceivePort")
    private int receivePort;

    @JsonProperty("URL")
    private String url;

    @JsonProperty("AccessType")
    private int accessType;

    @JsonProperty("SignalLevel")
    private int signalLevel;

    @JsonProperty("LinkSpeed")
    private int linkSpeed;

    @JsonProperty("DownloadSpeed")
    private int downloadSpeed;

    @JsonProperty("CpuUsage")
    private int cpuUsage;

    @JsonProperty("MemUsage")
    private int memUsage;

    @JsonProperty("DiskUsage")
    private int diskUsage;

    @JsonProperty("MemRemain")
    private int memRemain;

    @JsonProperty("DiskRemain")
    private int diskRemain;

    /**
     * A single string field, and this class neither splits nor validates its contents.
     */
    @JsonProperty("Top3CpuProcess")
    private String top3CpuProcess;

    public int getAccessType() {
        return accessType;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public int getAlarmSN() {
        return alarmSN;
    }

    public int getCpuUsage() {
        return cpuUsage;
    }

    public int getDetectLength() {
        return detectLength;
    }

    public int getDetectType() {
        return detectType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDiskRemain() {
        return diskRemain;
    }

    public int getDiskUsage() {
        return diskUsage;
    }

    public int getDownloadSpeed() {
        return downloadSpeed;
    }

    public int getIndex() {
        return index;
    }

    public int getLinkSpeed() {
        return linkSpeed;
    }

    public int getMemRemain() {
        return memRemain;
    }

    public int getMemUsage() {
        return memUsage;
    }

    public int getProtocol() {
        return protocol;
    }

    /**
     * The accessor names use IP and URL in capitals, while the fields are receiveIp, streamIp and
     * url. The annotations alone fix the JSON keys ReceiveIP, StreamIP and URL.
     */
    public String getReceiveIP() {
        return receiveIp;
    }

    public int getReceivePort() {
        return receivePort;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public String getStreamIP() {
        return streamIp;
    }

    public int getStreamPort() {
        return streamPort;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTop3CpuProcess() {
        return top3CpuProcess;
    }

    public String getURL() {
        return url;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public void setAlarmSN(int alarmSN) {
        this.alarmSN = alarmSN;
    }

    public void setCpuUsage(int cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public void setDetectLength(int detectLength) {
        this.detectLength = detectLength;
    }

    public void setDetectType(int detectType) {
        this.detectType = detectType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDiskRemain(int diskRemain) {
        this.diskRemain = diskRemain;
    }

    public void setDiskUsage(int diskUsage) {
        this.diskUsage = diskUsage;
    }

    public void setDownloadSpeed(int downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLinkSpeed(int linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public void setMemRemain(int memRemain) {
        this.memRemain = memRemain;
    }

    public void setMemUsage(int memUsage) {
        this.memUsage = memUsage;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setReceiveIP(String receiveIp) {
        this.receiveIp = receiveIp;
    }

    public void setReceivePort(int receivePort) {
        this.receivePort = receivePort;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public void setStreamIP(String streamIp) {
        this.streamIp = streamIp;
    }

    public void setStreamPort(int streamPort) {
        this.streamPort = streamPort;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTop3CpuProcess(String top3CpuProcess) {
        this.top3CpuProcess = top3CpuProcess;
    }

    public void setURL(String url) {
        this.url = url;
    }
}
