// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks.
// Decides whether peering is on for a manifest's URI.
package com.dorsaren.sdk.interfaces;

import android.net.Uri;

public interface ManifestAcceptor {
    boolean acceptManifest(Uri uri);
}
