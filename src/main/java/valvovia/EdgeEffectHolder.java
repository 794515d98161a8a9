/*
 * Creates the four side edge effects on first request and caches them, each given the stored color
 * and, when the stored size is nonzero, a size oriented for its edge. size is an IntSize packed in
 * a long, width in the high 32 bits and height in the low 32. The static helpers test a possibly
 * null effect for still running or holding a nonzero pull distance.
 */
package valvovia;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.compose.foundation.EdgeEffectCompat;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.IntSize;

public final class EdgeEffectHolder {
    public final int color;
    public final Context context;
    public EdgeEffect bottomEdge;
    public EdgeEffect bottomFlingEdge;
    public EdgeEffect leftEdge;
    public EdgeEffect leftFlingEdge;
    public EdgeEffect rightEdge;
    public EdgeEffect rightFlingEdge;
    /**
     * Zero at construction; while it stays zero, createEdge skips setSize and new effects keep
     * their default size.
     */
    public long size;
    public EdgeEffect topEdge;
    public EdgeEffect topFlingEdge;

    public EdgeEffectHolder(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = IntSize.Companion.getZero_YbymL2g();
    }

    public static boolean isActive(EdgeEffect edgeEffect) {
        return edgeEffect != null && !edgeEffect.isFinished();
    }

    public static boolean hasDistance(EdgeEffect edgeEffect) {
        return (edgeEffect == null || EdgeEffectCompat.INSTANCE.getDistanceCompat(edgeEffect) == 0.0f) ? false : true;
    }

    public final EdgeEffect createEdge(Orientation orientation) {
        EdgeEffectCompat edgeEffectCompat = EdgeEffectCompat.INSTANCE;
        Context context = this.context;
        EdgeEffect edgeEffect = edgeEffectCompat.create(context);
        edgeEffect.setColor(this.color);
        // Top and bottom effects get width then height, left and right get them swapped: a 1080 by
        // 1920 size gives 1080, 1920 versus 1920, 1080.
        if (!IntSize.equals_impl0(this.size, IntSize.Companion.getZero_YbymL2g())) {
            if (orientation == Orientation.Vertical) {
                edgeEffect.setSize((int) (this.size >> 32), (int) (this.size & 4294967295L));
            } else {
                edgeEffect.setSize((int) (this.size & 4294967295L), (int) (this.size >> 32));
            }
        }
        return edgeEffect;
    }

    /**
     * Each getter returns the cached effect as it is, so size is applied only when an effect is
     * first created.
     */
    public final EdgeEffect getBottomEdge() {
        EdgeEffect edgeEffect = this.bottomEdge;
        if (edgeEffect != null) {
            return edgeEffect;
        }
        EdgeEffect created = createEdge(Orientation.Vertical);
        this.bottomEdge = created;
        return created;
    }

    public final EdgeEffect getLeftEdge() {
        EdgeEffect edgeEffect = this.leftEdge;
        if (edgeEffect != null) {
            return edgeEffect;
        }
        EdgeEffect created = createEdge(Orientation.Horizontal);
        this.leftEdge = created;
        return created;
    }

    public final EdgeEffect getRightEdge() {
        EdgeEffect edgeEffect = this.rightEdge;
        if (edgeEffect != null) {
            return edgeEffect;
        }
        EdgeEffect created = createEdge(Orientation.Horizontal);
        this.rightEdge = created;
        return created;
    }

    public final EdgeEffect getTopEdge() {
        EdgeEffect edgeEffect = this.topEdge;
        if (edgeEffect != null) {
            return edgeEffect;
        }
        EdgeEffect created = createEdge(Orientation.Vertical);
        this.topEdge = created;
        return created;
    }
}
