/*
 * Glide view target whose overridden load callbacks all have empty bodies, so any drawable or
 * resource Glide delivers is dropped here. The view goes to CustomViewTarget's constructor, and
 * kind is stored, but no shown member reads it.
 */
package valvovia;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ResourceViewTarget extends CustomViewTarget {
    public final int kind;

    public ResourceViewTarget(View view, int kind) {
        super(view);
        this.kind = kind;
    }

    private final void onLoadError(Drawable drawable) {
    }

    private final void onLoadPlaceholder(Drawable drawable) {
    }

    private final void onLoadBegin(Drawable drawable) {
    }

    private final void onCleared(Drawable drawable) {
    }

    private final void onResourceAnimated(Object resource, Transition transition) {
    }

    private final void onResourceFrame(Object resource, Transition transition) {
    }

    // Every kind ignores the callbacks.
    @Override // com.bumptech.glide.request.target.CustomViewTarget
    public final void onLoadFailed(Drawable drawable) {
    }

    /**
     * The clearing callback takes no action on the view, so any placeholder drawable Glide passes
     * in is ignored.
     */
    @Override // com.bumptech.glide.request.target.CustomViewTarget
    public final void onResourceCleared(Drawable drawable) {
    }

    /**
     * The resource arrives as Object because the class extends CustomViewTarget without type
     * arguments.
     */
    @Override // com.bumptech.glide.request.target.CustomViewTarget
    public final void onResourceReady(Object resource, Transition transition) {
    }
}
