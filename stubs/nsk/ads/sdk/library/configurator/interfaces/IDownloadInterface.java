// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): what Requester
// tells about one HTTP request: the body of a 2xx answer, a non-2xx status, or an exception (with
// its call, or without one when the call could not even be made).
package nsk.ads.sdk.library.configurator.interfaces;

import okhttp3.Call;

public interface IDownloadInterface {
    void callBackDownloadSuccess(Call call, String data);

    void callBackDownloadError(Call call, String error);

    void callBackDownloadException(Call call, Exception e);

    void callBackDownloadException(Exception e);
}
