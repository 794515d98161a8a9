// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): the kind of
// device the ads are requested for, with the two kinds the app maps its device type to.
package nsk.ads.sdk.library.configurator.enums;

public enum DeviceType {
    mobile,
    stb
}
