/*
 * Maps original manifest URIs to local URIs on a LocalOrigin by tagging each one with a tlprt
 * query parameter that holds a hex key. registerManifest stores the original under that key and
 * returns the rewritten URI. getMainManifestUri reads the key from an incoming NanoHTTPD session
 * to recover the original, and removeTlprtQueryParam strips the tag. The key map belongs to each
 * instance.
 */
package com.dorsaren.sdk.playlists;

import android.net.Uri;

import com.dorsaren.sdk.playlists.dash.LocalOrigin;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ManifestsTracker {

    private final HashMap<String, Uri> manifests;
    private final LocalOrigin origin;

    public ManifestsTracker(LocalOrigin origin) {
        this.origin = origin;
        manifests = new HashMap<>();
    }

    /**
     * Returns the input unchanged when no parameter is named exactly tlprt. Otherwise it rebuilds
     * the query without any tlprt parameter, compared ignoring case, and keeps repeated values of
     * the other names. A null or non-hierarchical uri ends in one of the catch blocks and comes
     * back as is.
     */
    public static Uri removeTlprtQueryParam(Uri uri) {
        try {
            List<String> keys = uri.getQueryParameters("tlprt");
            if (keys.isEmpty()) return uri;
            Uri.Builder b = uri.buildUpon().clearQuery();
            for (String key : uri.getQueryParameterNames()) {
                if(!key.equalsIgnoreCase("tlprt")) {
                    for (String value : uri.getQueryParameters(key)) {
                        b.appendQueryParameter(key, value);
                    }
                }
            }
            uri = b.build();
        } catch(UnsupportedOperationException ex) {
          Objects.toString(uri);
          return uri;
        } catch(NullPointerException ex) {
            return uri;
        }
        return uri;
    }

    // Returns null if the key is absent or unknown
    public Uri getMainManifestUri(NanoHTTPD.IHTTPSession session) {
        // Only the first tlprt value is used as the key.
        List<String> hashes = session.getParameters().get("tlprt");
        if(hashes == null || hashes.isEmpty()) return null;
        String hash = hashes.get(0);
        if(hash == null) return null;
        return  manifests.get(hash);
    }

    public Uri registerManifest(Uri manifestUri) {
        if(manifestUri == null) throw new IllegalArgumentException("manifestUri must be not null");
        // The key is the hex form of the Uri hash, so a hash of 255 gives "ff". Registering an
        // equal URI again yields the same key, and two URIs with the same hash share a key, with
        // the later one replacing the earlier.
        String hash = Integer.toHexString(manifestUri.hashCode());
        manifests.put(hash, manifestUri);
        Uri.Builder builder = manifestUri.buildUpon();
        // Only the scheme and authority are swapped for the local origin. The path and existing
        // query stay, and tlprt is appended last.
        Uri localUri = builder.scheme(origin.getSchema())
                .encodedAuthority(origin.getAuthority())
                .appendQueryParameter("tlprt", hash).build();
        return localUri;
    }
}
