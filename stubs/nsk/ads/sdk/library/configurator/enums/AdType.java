// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): the three ad
// break kinds the SDK's managers and listeners name.
package nsk.ads.sdk.library.configurator.enums;

public enum AdType {
    PRE_ROLL,
    MID_ROLL,
    PAUSE_ROLL
}
