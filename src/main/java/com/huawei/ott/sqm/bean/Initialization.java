/*
 * Carries the client start-up figures for one report: boot time, successful and failed login
 * counts, and the number of network changes. The fields reach JSON through their annotations, and
 * NON_DEFAULT leaves out any value still at 0.
 */
package com.huawei.ott.sqm.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 初始化开销字段
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class Initialization {

    /**
     * 客户端启动时间
     */
    @JsonProperty("BootTime")
    private int bootTime;

    /**
     * 客户端成功登录次数
     */
    @JsonProperty("SuccessfulLoginCounter")
    private int successfulLoginCounter;

    /**
     * 客户端失败登录次数
     */
    @JsonProperty("FailLoginCounter")
    private int failLoginCounter;

    /**
     * 网络切换次数
     */
    @JsonProperty("NetworkChangeNumber")
    private int networkChangeNumber;

    /**
     * A boot time of 0 is omitted from the JSON exactly like an unset one.
     */
    public int getBootTime() {
        return bootTime;
    }

    public int getFailLoginCounter() {
        return failLoginCounter;
    }

    public int getNetworkChangeNumber() {
        return networkChangeNumber;
    }

    public int getSuccessfulLoginCounter() {
        return successfulLoginCounter;
    }

    public void setBootTime(final int bootTime) {
        this.bootTime = bootTime;
    }

    /**
     * Setters replace the counter, so incrementing is up to the caller, which has to read the old
     * value first.
     */
    public void setFailLoginCounter(final int failLoginCounter) {
        this.failLoginCounter = failLoginCounter;
    }

    public void setNetworkChangeNumber(final int networkChangeNumber) {
        this.networkChangeNumber = networkChangeNumber;
    }

    public void setSuccessfulLoginCounter(final int successfulLoginCounter) {
        this.successfulLoginCounter = successfulLoginCounter;
    }

}
