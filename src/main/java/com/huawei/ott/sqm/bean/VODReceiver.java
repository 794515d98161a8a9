/*
 * JSON bean that wraps one ReceiverInfo under the "Receiver" key. Getters are hidden from
 * auto-detection, so the annotated field drives serialization, and NON_DEFAULT leaves the key out
 * when it is null.
 */
package com.huawei.ott.sqm.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Describe receivers Information
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class VODReceiver {
    @JsonProperty(value = "Receiver")
    private ReceiverInfo receiverInfo;

    public ReceiverInfo getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(ReceiverInfo pReceiverInfo) {
        receiverInfo = pReceiverInfo;
    }
}
