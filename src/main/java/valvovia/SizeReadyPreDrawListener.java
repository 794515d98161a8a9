/*
 * Waits for a view to report a usable size, then hands that size to every pending size callback of
 * a GlideImageHolder. The holder is held through a WeakReference, so this listener does not keep
 * it alive, and once it is collected each pre-draw does nothing. When a size is found, the
 * holder's stored pre-draw listener is unregistered, the field is cleared and the callback list is
 * emptied, so those callbacks fire once.
 */
package valvovia;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SizeReadyPreDrawListener
    implements ViewTreeObserver.OnPreDrawListener {
  public final WeakReference<GlideImageHolder> holder;

  public SizeReadyPreDrawListener(GlideImageHolder holder) {
    this.holder = new WeakReference<>(holder);
  }

  @Override
  public boolean onPreDraw() {
    GlideImageHolder holder = this.holder.get();
    if (holder != null) {
      ArrayList<SizeReadyCallback> cbs = holder.callbacks;
      View view = holder.view;
      if (!cbs.isEmpty()) {
        // When the view has no layout params, 0 stands in for the requested dimension. The padding
        // sum is passed so resolveDimension receives current size, requested size and padding
        // together.
        int currentWidth =
            holder.resolveDimension(
                view.getWidth(),
                view.getLayoutParams() != null ? view.getLayoutParams().width : 0,
                view.getPaddingLeft() + view.getPaddingRight());
        int currentHeight =
            holder.resolveDimension(
                view.getHeight(),
                view.getLayoutParams() != null ? view.getLayoutParams().height : 0,
                view.getPaddingTop() + view.getPaddingBottom());
        // Both sides must be positive or Target.SIZE_ORIGINAL. Otherwise the callbacks stay queued
        // and the check repeats on the next pre-draw.
        if ((currentWidth > 0 || currentWidth == Target.SIZE_ORIGINAL)
            && (currentHeight > 0 || currentHeight == Target.SIZE_ORIGINAL)) {
          // Iterating over a copy lets a callback change holder.callbacks without breaking the
          // loop.
          for (SizeReadyCallback cb : new ArrayList<>(cbs)) {
            cb.onSizeReady(currentWidth, currentHeight);
          }
          ViewTreeObserver observer = view.getViewTreeObserver();
          // Removing a listener from an observer that is no longer alive throws
          // IllegalStateException, hence the check.
          if (observer.isAlive()) {
            observer.removeOnPreDrawListener(holder.preDrawListener);
          }
          holder.preDrawListener = null;
          cbs.clear();
        }
      }
    }
    // Returning true lets the current frame draw whether or not a size was delivered.
    return true;
  }
}
