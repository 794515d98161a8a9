// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks.
// Told once the WebView has loaded the SDK's JavaScript core (CoreLoadInterface.onLoadScriptComplete).
package com.dorsaren.sdk.webview;

public interface ScriptTeleportLoadedListener {
    void onLoaded();
}
