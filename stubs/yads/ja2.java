// Stand-in for a class of the Yandex Mobile Ads SDK (com.yandex.android:mobileads, not served by
// Maven Central), under the shrunk name the project's code calls. Only the called member.
package yads;

public class ja2 {
    /**
     * Back was invoked while the SDK's screen was showing. The stand-in shows no ad screens, so
     * there is nothing to close.
     */
    public static void a(ja2 screen) {
    }
}
