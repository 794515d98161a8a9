/*
 * Immutable holder of a Coil Image, a headers map kept by reference, and a createdAt long.
 */
package valvovia;

import coil3.Image;

import java.util.Map;

public final class ImageCacheEntry {
    public final Image image;
    public final Map headers;
    public final long createdAt;

    public ImageCacheEntry(Image image, Map headers, long createdAt) {
        this.image = image;
        this.headers = headers;
        this.createdAt = createdAt;
    }
}
