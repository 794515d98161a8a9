/*
 * Carries the per-period function counters for the report: success and fail counts for channel
 * list, recommendation, recording, VOD rental and search, plus an average and a histogram string
 * for recommendation and search delay. The setters overwrite rather than add, so the caller
 * computes each total before storing it. JSON keys come from the field annotations, and
 * NON_DEFAULT omits any counter still at 0 and any histogram left null.
 */
package com.huawei.ott.sqm.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 需要上报的统计数据
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class Function {

    /**
     * 频道列表获取成功次数
     */
    @JsonProperty("ChannelListSuccess")
    private int channelListSuccess;

    /**
     * 频道列表获取失败次数
     */
    @JsonProperty("ChannelListFail")
    private int channelListFail;

    /**
     * 推荐成功次数
     */
    @JsonProperty("RecommendationSuccess")
    private int recommendationSuccess;

    /**
     * 推荐失败次数
     */
    @JsonProperty("RecommendationFail")
    private int recommendationFail;

    /**
     * 推荐延时平均值
     */
    @JsonProperty("RecommendationDelayAvg")
    private int recommendationDelayAvg;

    /**
     * 推荐延时直方图
     */
    @JsonProperty("RecommendationDelayHistogram")
    private String recommendationDelayHistogram;

    /**
     * 录制成功次数
     */
    @JsonProperty("RecordingSuccess")
    private int recordingSuccess;

    /**
     * 录制失败次数
     */
    @JsonProperty("RecordingFail")
    private int recordingFail;

    /**
     * 租赁成功次数
     */
    @JsonProperty("VODRentSuccess")
    private int vodRentSuccess;

    /**
     * 租赁失败次数
     */
    @JsonProperty("VODRentFail")
    private int vodRentFail;

    /**
     * 搜索成功次数
     */
    @JsonProperty("SearchSuccess")
    private int searchSuccess;

    /**
     * 搜索失败次数
     */
    @JsonProperty("SearchFail")
    private int searchFail;

    /**
     * 搜索延时平均值
     */
    @JsonProperty("SearchDelayAvg")
    private int searchDelayAvg;

    /**
     * 搜索延时直方图
     */
    @JsonProperty("SearchDelayHistogram")
    private String searchDelayHistogram;


    /**
     * A zero count is omitted from the JSON, so a period with no failures carries no
     * ChannelListFail key.
     */
    public int getChannelListFail() {
        return channelListFail;
    }

    public int getChannelListSuccess() {
        return channelListSuccess;
    }

    /**
     * Averages are whole ints, so any rounding has to happen before the value is set.
     */
    public int getRecommendationDelayAvg() {
        return recommendationDelayAvg;
    }

    /**
     * The histogram is held as an opaque string; this class never parses it.
     */
    public String getRecommendationDelayHistogram() {
        return recommendationDelayHistogram;
    }

    public int getRecommendationFail() {
        return recommendationFail;
    }

    public int getRecommendationSuccess() {
        return recommendationSuccess;
    }

    public int getRecordingFail() {
        return recordingFail;
    }

    public int getRecordingSuccess() {
        return recordingSuccess;
    }

    public int getSearchDelayAvg() {
        return searchDelayAvg;
    }

    public String getSearchDelayHistogram() {
        return searchDelayHistogram;
    }

    public int getSearchFail() {
        return searchFail;
    }

    public int getSearchSuccess() {
        return searchSuccess;
    }

    /**
     * The upper-case getter name does not affect the output; JSON uses the field key
     * "VODRentFail".
     */
    public int getVODRentFail() {
        return vodRentFail;
    }

    public int getVODRentSuccess() {
        return vodRentSuccess;
    }

    /**
     * Replaces the stored value, so calling it twice keeps only the second count.
     */
    public void setChannelListFail(final int channelListFail) {
        this.channelListFail = channelListFail;
    }

    public void setChannelListSuccess(final int channelListSuccess) {
        this.channelListSuccess = channelListSuccess;
    }

    public void setRecommendationDelayAvg(final int recommendationDelayAvg) {
        this.recommendationDelayAvg = recommendationDelayAvg;
    }

    public void setRecommendationDelayHistogram(final String recommendationDelayHistogram) {
        this.recommendationDelayHistogram = recommendationDelayHistogram;
    }

    public void setRecommendationFail(final int recommendationFail) {
        this.recommendationFail = recommendationFail;
    }

    public void setRecommendationSuccess(final int recommendationSuccess) {
        this.recommendationSuccess = recommendationSuccess;
    }

    public void setRecordingFail(final int recordingFail) {
        this.recordingFail = recordingFail;
    }

    public void setRecordingSuccess(final int recordingSuccess) {
        this.recordingSuccess = recordingSuccess;
    }

    public void setSearchDelayAvg(final int searchDelayAvg) {
        this.searchDelayAvg = searchDelayAvg;
    }

    public void setSearchDelayHistogram(final String searchDelayHistogram) {
        this.searchDelayHistogram = searchDelayHistogram;
    }

    public void setSearchFail(final int searchFail) {
        this.searchFail = searchFail;
    }

    public void setSearchSuccess(final int searchSuccess) {
        this.searchSuccess = searchSuccess;
    }

    /**
     * The parameter name differs from the field only in case, so the assignment without this.
     * still targets the field.
     */
    public void setVODRentFail(final int vODRentFail) {
        vodRentFail = vODRentFail;
    }

    public void setVODRentSuccess(final int vODRentSuccess) {
        vodRentSuccess = vODRentSuccess;
    }

}
