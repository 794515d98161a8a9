// Stand-in for the outside Huawei player SDK (not served by Maven Central): the DRM (CA) configuration
// DRMInfo hands to the native player: a Novel media id; Widevine server, header and custom data;
// or PlayReady licence header, licence CData, server and white list.
package com.huawei.PEPlayerInterface;

public class PEOttCaConfig {
    private final String[] values;

    public PEOttCaConfig(String mediaId) {
        this.values = new String[] {mediaId};
    }

    public PEOttCaConfig(String server, String header, String customData) {
        this.values = new String[] {server, header, customData};
    }

    public PEOttCaConfig(String licenseHeader, String licenseCData, String server, String whiteList) {
        this.values = new String[] {licenseHeader, licenseCData, server, whiteList};
    }

    @Override
    public String toString() {
        return "PEOttCaConfig" + java.util.Arrays.toString(values);
    }
}
