// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): what StubPlayer
// tells its ad manager while it plays the stub (filler) videos: prepared, started, all done, and
// each single stub's start, end, error or timeout with that stub's id and URL.
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces;

public interface IStubPlayerInterface {
    void onStubPrepared();

    void onStubPlayingStarted();

    void onStubPlayingComplete();

    void notifyAboutSingleStubStart(String stubId, String stubUrl);

    void notifyAboutSingleStubEnd(String stubId, String stubUrl);

    void notifyAboutStubPlayingError(String stubId, String stubUrl);

    void notifyAboutStubTimeoutError(String stubId, String stubUrl);
}
