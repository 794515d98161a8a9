// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): the four
// priorities of filler ("stub") videos, tried from FIRST to FOURTH.
package nsk.ads.sdk.library.configurator.data;

public enum StubPriority {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
