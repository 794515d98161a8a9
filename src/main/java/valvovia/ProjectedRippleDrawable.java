package valvovia;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.compose.material.ripple.UnprojectedRipple$Companion;
import androidx.compose.ui.graphics.Color;

public final class ProjectedRippleDrawable extends RippleDrawable {
    public Color color;
    public Integer radius;
    public boolean projected;
    public final boolean bounded;

    static {
        new UnprojectedRipple$Companion(null);
    }

    public ProjectedRippleDrawable(boolean bounded) {
        // opaque black base color; bounded ripples get an opaque white mask layer
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        // unbounded ripples report themselves as projected only while the dirty bounds are computed
        if (!bounded) {
            projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // Cleared once super returns, so isProjected reads false outside this call for both
        // bounded and unbounded ripples.
        projected = false;
        return dirtyBounds;
    }

    @Override
    public final boolean isProjected() {
        // True only while an unbounded ripple is inside getDirtyBounds; at all other times this
        // returns false.
        return projected;
    }
}
