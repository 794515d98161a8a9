/*
 * Holds one report as a Jackson-mapped object: a header of sequence number, start time and cycle,
 * then per-area sections (status, function counters, HAS, live TV, VOD, recording, program lists,
 * initialization, interface events) that callers fill through setters before serialization. Getter
 * auto-detection is off, so the JSON keys come only from the @JsonProperty names on the fields.
 * NON_DEFAULT drops any field still at the value a fresh instance holds, so an unset section or a
 * zero counter produces no key at all.
 */
package com.huawei.ott.sqm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.ott.sqm.bean.Function;
import com.huawei.ott.sqm.bean.HASInfo;
import com.huawei.ott.sqm.bean.Initialization;
import com.huawei.ott.sqm.bean.LiveTVReceiver;
import com.huawei.ott.sqm.bean.ProgramInfo;
import com.huawei.ott.sqm.bean.ProgramPeriodic;
import com.huawei.ott.sqm.bean.RecordingReceiver;
import com.huawei.ott.sqm.bean.StatusInformation;
import com.huawei.ott.sqm.bean.VODReceiver;

import java.util.List;

/**
 * 上报对象
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SQMReportData {

    /**
     * 上报序列号
     */
    @JsonProperty("SequenceNumber")
    private int sequenceNumber;

    /**
     * 开始上报时间
     */
    @JsonProperty("StartTime")
    private long startTime;

    /**
     * 上报周期
     */
    @JsonProperty("StatCycle")
    private int statCycle;

    /**
     * 状态数据
     */
    @JsonProperty("StatusInformation")
    private StatusInformation statusInformation;

    /**
     * 功能统计数据
     */
    @JsonProperty("Function")
    private Function function;

    /**
     * HAS
     */
    @JsonProperty("HAS")
    private HASInfo hasInfo;

    /**
     * 直播对象
     */
    @JsonProperty("LiveTV")
    private LiveTVReceiver liveTVReceiver;

    /**
     * VOD对象
     */
    @JsonProperty("VOD")
    private VODReceiver vodReceiver;

    /**
     * 录制对象
     */
    @JsonProperty("Recording")
    private RecordingReceiver recordingReceiver;

    /**
     * Serialized as a JSON array under "ProgramPeriodic"; while null, the key is omitted rather
     * than written as null.
     */
    @JsonProperty("ProgramPeriodic")
    private List<ProgramPeriodic> programPeriodicList;

    /**
     * 节目本地数据
     */
    @JsonProperty("ProgramInfo")
    private List<ProgramInfo> programInfoList;

    /**
     * 初始化数据
     */
    @JsonProperty("Initialization")
    private Initialization initialization;

    /**
     * 接口调用事件
     */
    @JsonProperty("InterfaceEvent")
    private List<String> interfaceBeanList;

    /**
     * Getters and setters pass the stored references straight through, so a section object or list
     * obtained here and then modified also changes this report.
     */
    public Function getFunction() {
        return function;
    }

    public HASInfo getHasInfo() {
        return hasInfo;
    }

    public Initialization getInitialization() {
        return initialization;
    }

    public List<String> getInterfaceBeanList() {
        return interfaceBeanList;
    }

    public LiveTVReceiver getLiveTVReceiver() {
        return liveTVReceiver;
    }

    public List<ProgramInfo> getProgramInfoList() {
        return programInfoList;
    }

    public List<ProgramPeriodic> getProgramPeriodicList() {
        return programPeriodicList;
    }

    public RecordingReceiver getRecordingReceiver() {
        return recordingReceiver;
    }

    /**
     * A sequence number or start time of 0 is never written, because it equals the default of a
     * new instance, so 0 and unset look the same in the output.
     */
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatCycle() {
        return statCycle;
    }

    public StatusInformation getStatusInformation() {
        return statusInformation;
    }

    /**
     * The getter name differs from the field name but does not affect the output; the key "VOD"
     * comes from the field annotation.
     */
    public VODReceiver getVODReceiver() {
        return vodReceiver;
    }

    public void setFunction(final Function function) {
        this.function = function;
    }

    public void setHasInfo(final HASInfo hasInfo) {
        this.hasInfo = hasInfo;
    }

    public void setInitialization(final Initialization initialization) {
        this.initialization = initialization;
    }

    /**
     * Interface events are plain strings, written in list order as an array under
     * "InterfaceEvent".
     */
    public void setInterfaceBeanList(final List<String> interfaceBeanList) {
        this.interfaceBeanList = interfaceBeanList;
    }

    public void setLiveTVReceiver(final LiveTVReceiver liveTVReceiver) {
        this.liveTVReceiver = liveTVReceiver;
    }

    public void setProgramInfoList(final List<ProgramInfo> programInfoList) {
        this.programInfoList = programInfoList;
    }

    public void setProgramPeriodicList(final List<ProgramPeriodic> programPeriodicList) {
        this.programPeriodicList = programPeriodicList;
    }

    public void setRecordingReceiver(final RecordingReceiver recordingReceiver) {
        this.recordingReceiver = recordingReceiver;
    }

    public void setSequenceNumber(final int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    /**
     * Written as StatCycle only when nonzero, for the same default-value reason as the sequence
     * number.
     */
    public void setStatCycle(final int statCycle) {
        this.statCycle = statCycle;
    }

    public void setStatusInformation(final StatusInformation statusInformation) {
        this.statusInformation = statusInformation;
    }

    public void setVODReceiver(final VODReceiver vODReceiver) {
        vodReceiver = vODReceiver;
    }

}
