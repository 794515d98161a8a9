// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): the playback
// state EasyVideoPlayer keeps for the ad it shows.
package nsk.ads.sdk.library.adsmanagment.data.vast;

public enum VastPlayerState {
    STOPPED,
    PLAYING,
    PAUSED
}
