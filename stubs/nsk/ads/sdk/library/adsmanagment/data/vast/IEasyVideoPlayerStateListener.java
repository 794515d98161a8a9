// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): told by
// EasyVideoPlayer when its media is prepared and when it has played to the end (VastView listens).
package nsk.ads.sdk.library.adsmanagment.data.vast;

public interface IEasyVideoPlayerStateListener {
    void onMediaPlayerPrepared();

    void onPlayerCompleted();
}
