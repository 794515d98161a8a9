/*
 * JavaScript bridge that asks the wrapped acceptor whether peering should be used for a manifest
 * URL, which the page passes as a string.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.interfaces.ManifestAcceptor;

/**
 * WebView JavascriptInterface for check, is peering activated for current manifest
 */
public class ManifestAcceptorInterface {
    public ManifestAcceptor manifestAcceptor;

    public ManifestAcceptorInterface(final ManifestAcceptor acceptor) {
        this.manifestAcceptor = acceptor;
    }

    @JavascriptInterface
    public boolean acceptManifest(final String uri) {
        // With no acceptor set, every manifest is rejected. The string is parsed into a Uri only
        // when an acceptor is present.
        if (manifestAcceptor != null) {
            return manifestAcceptor.acceptManifest(Uri.parse(uri));
        }
        return false;
    }
}
