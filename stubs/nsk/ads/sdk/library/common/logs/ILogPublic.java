// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): the host's
// receiver of the SCTE log lines that the SDK makes public.
package nsk.ads.sdk.library.common.logs;

public interface ILogPublic {
    void printSctePublic(String message);
}
