// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks.
// Turns a segment or manifest URI into the cleaned URL the peers share.
package com.dorsaren.sdk.interfaces;

import android.net.Uri;

public interface UrlCleaner {
    String cleanUrl(Uri uri);
}
