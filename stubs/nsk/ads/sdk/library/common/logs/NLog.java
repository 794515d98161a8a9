// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): the SDK's log,
// one Logcat tag per area; public SCTE lines also go to the host's ILogPublic when one is set.
package nsk.ads.sdk.library.common.logs;

import android.util.Log;

public final class NLog {
    private static volatile ILogPublic iLogPublic;

    private NLog() {
    }

    public static void setILogPublic(ILogPublic logPublic) {
        iLogPublic = logPublic;
    }

    public static void printAdsLog(String message) {
        Log.d("NskAds", String.valueOf(message));
    }

    public static void printCommon(String message) {
        Log.d("NskCommon", String.valueOf(message));
    }

    public static void printConfLog(String message) {
        Log.d("NskConf", String.valueOf(message));
    }

    public static void printEvent(String message) {
        Log.d("NskEvent", String.valueOf(message));
    }

    public static void printResponse(String message) {
        Log.d("NskResponse", String.valueOf(message));
    }

    public static void printStubLog(String message) {
        Log.d("NskStub", String.valueOf(message));
    }

    public static void printScte(String message) {
        Log.d("NskScte", String.valueOf(message));
    }

    public static void printSctePublic(String message) {
        printScte(message);
        ILogPublic receiver = iLogPublic;
        if (receiver != null) {
            receiver.printSctePublic(message);
        }
    }
}
