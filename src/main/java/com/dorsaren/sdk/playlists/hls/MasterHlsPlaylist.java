/*
 * Result of parsing a master playlist: variants and alternate URIs keyed by Id, plus the cached
 * manifest text returned by getManifest.
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.playlists.Id;

import java.util.concurrent.ConcurrentHashMap;

public final class MasterHlsPlaylist extends HlsPlaylist {

    public final ConcurrentHashMap<Id, HlsVariant> variants;
    public final String manifest;
    public final ConcurrentHashMap<Id, Uri> alternateUris;

    /**
     * Stores the given maps themselves, so it shares them with the parser that built them.
     */
    public MasterHlsPlaylist(String url, ConcurrentHashMap<Id, HlsVariant> variants, String manifest, ConcurrentHashMap<Id, Uri> altUris) {
        super(url);
        this.variants = variants;
        this.manifest = manifest;
        this.alternateUris = altUris;
    }

    @Override
    public final String getManifest() {
        return manifest;
    }
}
