/*
 * Wraps the live TV receiver statistics in a single ReceiverInfo field written under the
 * "Receiver" key, which is omitted while null.
 */
package com.huawei.ott.sqm.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 直播对象
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class LiveTVReceiver {

    /**
     * The report puts this wrapper under "LiveTV", so the receiver data appears one level deeper,
     * as LiveTV.Receiver.
     */
    @JsonProperty("Receiver")
    private ReceiverInfo receiverInfo;

    public ReceiverInfo getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(final ReceiverInfo receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

}
