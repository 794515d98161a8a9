// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): the tracking
// events the SDK reports (each named as the tree's callers name it; EventSender sends one per
// tracking URL and tells its listener how that went). Listed alphabetically: the SDK's own order is
// not known from the tree.
package nsk.ads.sdk.library.configurator.enums;

public enum TrackerEnum {
    ADSERROR,
    ADVERT_CLICK,
    AD_REQUEST_NO_WRAPPER,
    APIERROR,
    CLIENT_AD_BLOCK_END,
    CLIENT_AD_BLOCK_SKIP,
    CLIENT_AD_BLOCK_START,
    CLIENT_AD_LOADED,
    CLIENT_AD_MUTE,
    CLIENT_AD_PAUSE,
    CLIENT_AD_RESUME,
    CLIENT_AD_UNMUTE,
    CLIENT_CREATIVE_1Q,
    CLIENT_CREATIVE_2Q,
    CLIENT_CREATIVE_3Q,
    CLIENT_CREATIVE_END,
    CLIENT_CREATIVE_START,
    CLIENT_STUB_END,
    CONTENT_BEGIN,
    CONTENT_END,
    ERROR,
    FIRST_PLAY_OR_AD,
    FORCED_RELEASE,
    HEARTBEAT,
    INIT_END,
    PAUSE_END,
    VAST_LOADED
}
