/*
 * Keeps one OkHttp WebSocket in a final field set at construction.
 */
package valvovia;

import okhttp3.WebSocket;

public final class WebSocketHolder {
    public final WebSocket socket;

    public WebSocketHolder(WebSocket socket) {
        this.socket = socket;
    }
}
