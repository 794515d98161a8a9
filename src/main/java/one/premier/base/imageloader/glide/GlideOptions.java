package one.premier.base.imageloader.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type (as Glide's annotation processor generates it for an app module);
 * GlideRequests copies plain RequestOptions into it before handing them on.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
