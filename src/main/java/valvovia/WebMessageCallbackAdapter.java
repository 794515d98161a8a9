/*
 * Adapts a compat web message callback to the platform WebMessagePort callback, forwarding each
 * message after wrapping the port and converting the message.
 */
package valvovia;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.WebMessagePortImpl;

public final class WebMessageCallbackAdapter extends WebMessagePort.WebMessageCallback {

    public final WebMessagePortCompat.WebMessageCallbackCompat callback;

    public WebMessageCallbackAdapter(WebMessagePortCompat.WebMessageCallbackCompat compat) {
        super();
        this.callback = compat;
    }

    @Override
    public final void onMessage(WebMessagePort port, WebMessage message) {
        // A new port wrapper is created for every message rather than reused.
        callback.onMessage(new WebMessagePortImpl(port), WebMessagePortImpl.frameworkMessageToCompat(message));
    }
}
