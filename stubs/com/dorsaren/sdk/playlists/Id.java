// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// identifies a playlist or segment by its URI. The id is the URI's path (the DASH specs compare it
// with paths and key their segments by path), so two URIs with the same path are the same Id.
package com.dorsaren.sdk.playlists;

import android.net.Uri;

import java.net.URL;
import java.util.Objects;

public final class Id {
    private final String id;
    private final Uri uri;

    private Id(Uri uri) {
        this.uri = uri;
        this.id = uri.getPath();
    }

    public static Id fromUri(Uri uri) {
        return new Id(uri);
    }

    public static Id fromURL(URL url) {
        return new Id(Uri.parse(url.toString()));
    }

    public String getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Id && Objects.equals(id, ((Id) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Id(" + id + ")";
    }
}
