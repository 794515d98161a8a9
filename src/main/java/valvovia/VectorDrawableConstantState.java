/*
 * Constant state that wraps a platform drawable state and hands out VectorDrawableCompat
 * instances. Each newDrawable variant asks the wrapped state for a fresh drawable, passing on the
 * same resources and theme arguments. It then casts that drawable to VectorDrawable and stores it
 * in the compat drawable's b field. Theme support and changing configurations are reported
 * directly from the wrapped state.
 */
package valvovia;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class VectorDrawableConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;

    public VectorDrawableConstantState(Drawable.ConstantState wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Drawable newDrawable() {
        VectorDrawableCompat drawable = new VectorDrawableCompat();
        // A wrapped state that produces anything other than a VectorDrawable fails this cast with
        // ClassCastException.
        drawable.b = (VectorDrawable) this.wrapped.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        VectorDrawableCompat drawable = new VectorDrawableCompat();
        drawable.b = (VectorDrawable) this.wrapped.newDrawable(res);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        VectorDrawableCompat drawable = new VectorDrawableCompat();
        drawable.b = (VectorDrawable) this.wrapped.newDrawable(res, theme);
        return drawable;
    }

    @Override
    public final boolean canApplyTheme() {
        // Theme support is reported by the wrapped state, since it produces the inner drawable.
        return this.wrapped.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }
}
