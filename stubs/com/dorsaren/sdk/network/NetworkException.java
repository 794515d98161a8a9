// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// thrown by NetworkConnection when the server answers with a status outside 200..300; carries that
// status code.
package com.dorsaren.sdk.network;

import java.io.IOException;

public class NetworkException extends IOException {
    private final int responseCode;

    public NetworkException(int responseCode) {
        super("Unexpected response code " + responseCode);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
