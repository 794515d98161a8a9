// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// thrown when a playlist can't be parsed; an IOException, as the HLS parser throws it from a
// method that declares only IOException.
package com.dorsaren.sdk.playlists.exceptions;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
