/*
 * Responds to each AppBarLayout offset change by moving the CollapsingToolbarLayout's children and
 * animating its collapsing title. It first records the offset on the layout, then positions pinned
 * (mode 1) and parallax (mode 2) children through their ViewOffsetHelpers, and then refreshes the
 * scrim. Finally it derives a 0–1 fraction from the offset and updates the title's bounds, draw
 * position, size, alphas, color and shadow in the layout's CollapsingTextHelper. The listener
 * holds only the layout reference, and all state it reads or writes lives on the layout and its
 * helper.
 */
package one.premier.uikit.presentationlayer.widgets.titlelayout.multilineCollapsingToolbar;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

import valvovia.CollapsingTextHelper;
import valvovia.ViewOffsetHelper;

public final class CollapsingToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    
    public CollapsingToolbarOffsetListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.collapsingToolbarLayout = collapsingToolbarLayout;
    }
    
    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int currentOffset) {
        collapsingToolbarLayout.currentOffset = currentOffset;
        final WindowInsetsCompat lastInsets = collapsingToolbarLayout.lastInsets;
        int systemWindowInsetTop;
        // Without recorded insets, the top inset counts as 0, both for the scrim redraw check and
        // for the collapse range.
        if (lastInsets != null) {
            systemWindowInsetTop = lastInsets.getSystemWindowInsetTop();
        }
        else {
            systemWindowInsetTop = 0;
        }
        final int childCount = collapsingToolbarLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = collapsingToolbarLayout.getChildAt(i);
            final CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams)child.getLayoutParams();
            final ViewOffsetHelper viewOffsetHelper = CollapsingToolbarLayout.getViewOffsetHelper(child);
            final int collapseMode = layoutParams.collapseMode;
            // Children whose collapse mode is neither 1 nor 2 are left where they are.
            if (collapseMode != 1) {
                if (collapseMode != 2) {
                    continue;
                }
                // Parallax: move the child by a fraction of the offset
                final int clamp = Math.round(-currentOffset * layoutParams.parallaxMultiplier);
                // For example, an offset of -200 with a multiplier of 0.5 gives a target of 100.
                // Offsets are applied only when the target actually changes, which avoids repeated
                // work on every scroll event.
                if (viewOffsetHelper.targetTop == clamp) {
                    continue;
                }
                viewOffsetHelper.targetTop = clamp;
                viewOffsetHelper.applyOffsets();
            }
            else {
                // Pinned: keep the child in place, within the layout's bounds
                final ViewOffsetHelper viewOffsetHelper2 = CollapsingToolbarLayout.getViewOffsetHelper(child);
                final FrameLayout.LayoutParams layoutParams2 = (CollapsingToolbarLayout.LayoutParams)child.getLayoutParams();
                // Moving the child down by -offset cancels the scroll, but the clamp keeps it
                // within the layout's bottom. For example, with height 400, initialTop 0, a child
                // 100 tall, no margin and an offset of -150, the range is 0..300 and the target is
                // 150.
                final int clamp2 = MathUtils.clamp(-currentOffset, 0, collapsingToolbarLayout.getHeight() - viewOffsetHelper2.initialTop - child.getHeight() - layoutParams2.bottomMargin);
                if (viewOffsetHelper.targetTop == clamp2) {
                    continue;
                }
                viewOffsetHelper.targetTop = clamp2;
                viewOffsetHelper.applyOffsets();
            }
        }
        // Runs after every child is repositioned, each time the offset changes.
        collapsingToolbarLayout.updateScrimVisibility();
        // When there is a content scrim and a top inset, the whole layout is redrawn on the next
        // animation frame, as well as the title.
        if (collapsingToolbarLayout.contentScrim != null && systemWindowInsetTop > 0) {
            ViewCompat.postInvalidateOnAnimation(collapsingToolbarLayout);
        }
        // Collapse range: for example, height 500, minimum height 100 and inset 50 give 350, so an
        // offset of -175 yields a fraction of 0.5.
        final int n = collapsingToolbarLayout.getHeight() - ViewCompat.getMinimumHeight(collapsingToolbarLayout) - systemWindowInsetTop;
        final CollapsingTextHelper collapsingTextHelper = collapsingToolbarLayout.collapsingTextHelper;
        final float n2 = (float)Math.abs(currentOffset) / n;
        // The clamp sets the fraction to 1 for offsets beyond the range.
        final float clamp3 = MathUtils.clamp(n2, 0.0f, 1.0f);
        // Title values are recomputed only when the fraction changes, so repeated offsets that map
        // to the same fraction cost nothing.
        if (clamp3 != collapsingTextHelper.expandFraction) {
            collapsingTextHelper.expandFraction = clamp3;
            final Paint textPaint = collapsingTextHelper.textPaint;
            final RectF currentBounds = collapsingTextHelper.currentBounds;
            final Rect collapsedBounds = collapsingTextHelper.collapsedBounds;
            final float left = collapsedBounds.left;
            final Rect expandedBounds = collapsingTextHelper.expandedBounds;
            currentBounds.left = CollapsingTextHelper.lerp(left, expandedBounds.left, clamp3, null);
            // The top bound is interpolated from the collapsed and expanded draw Y values, the
            // same values used for currentDrawY, not from the rectangles' top edges.
            currentBounds.top = CollapsingTextHelper.lerp(collapsingTextHelper.collapsedDrawY, collapsingTextHelper.expandedDrawY, clamp3, null);
            currentBounds.right = CollapsingTextHelper.lerp(collapsedBounds.right, expandedBounds.right, clamp3, null);
            currentBounds.bottom = CollapsingTextHelper.lerp(collapsedBounds.bottom, expandedBounds.bottom, clamp3, null);
            collapsingTextHelper.currentDrawX = CollapsingTextHelper.lerp(collapsingTextHelper.collapsedDrawX, collapsingTextHelper.expandedDrawX, clamp3, null);
            collapsingTextHelper.currentDrawY = CollapsingTextHelper.lerp(collapsingTextHelper.collapsedDrawY, collapsingTextHelper.expandedDrawY, clamp3, null);
            // Text size is the only geometry value passed through textSizeInterpolator; the bounds
            // and positions use no interpolator.
            collapsingTextHelper.setCurrentTextSize(CollapsingTextHelper.lerp(collapsingTextHelper.collapsedTextSize, collapsingTextHelper.expandedTextSize, clamp3, collapsingTextHelper.textSizeInterpolator));
            // The collapsed and expanded alphas are both eased with the shared fast-out-slow-in
            // interpolator, but the collapsed one is computed from 1 - fraction and then inverted.
            final float lerp = CollapsingTextHelper.lerp(0.0f, 1.0f, 1.0f - clamp3, AnimationUtils.fastOutSlowInInterpolator);
            collapsingTextHelper.collapsedAlpha = 1.0f - lerp;
            ViewCompat.postInvalidateOnAnimation(collapsingTextHelper.toolbar);
            collapsingTextHelper.expandedAlpha = CollapsingTextHelper.lerp(1.0f, 0.0f, clamp3, AnimationUtils.fastOutSlowInInterpolator);
            ViewCompat.postInvalidateOnAnimation(collapsingTextHelper.toolbar);
            final ColorStateList expandedColor = collapsingTextHelper.expandedColor;
            final ColorStateList collapsedColor = collapsingTextHelper.collapsedColor;
            // The two color lists are compared by reference. When they differ, their colors for
            // the current drawable state (or default colors when the state is null) are blended by
            // the fraction.
            if (expandedColor != collapsedColor) {
                final int[] state = collapsingTextHelper.state;
                int colorForState;
                if (state != null) {
                    colorForState = collapsedColor.getColorForState(state, 0);
                }
                else {
                    colorForState = collapsedColor.getDefaultColor();
                }
                final int[] state2 = collapsingTextHelper.state;
                int colorForState2;
                if (state2 != null) {
                    colorForState2 = collapsingTextHelper.expandedColor.getColorForState(state2, 0);
                }
                else {
                    colorForState2 = collapsingTextHelper.expandedColor.getDefaultColor();
                }
                textPaint.setColor(CollapsingTextHelper.blendColors(clamp3, colorForState, colorForState2));
            }
            else {
                final int[] state3 = collapsingTextHelper.state;
                int colorForState3;
                if (state3 != null) {
                    colorForState3 = expandedColor.getColorForState(state3, 0);
                }
                else {
                    colorForState3 = expandedColor.getDefaultColor();
                }
                textPaint.setColor(colorForState3);
            }
            // Shadow radius, x and y offset and color are each interpolated by the same fraction
            // between the shadow values and their Source counterparts.
            textPaint.setShadowLayer(CollapsingTextHelper.lerp(collapsingTextHelper.shadowRadius, collapsingTextHelper.shadowRadiusSource, clamp3, null), CollapsingTextHelper.lerp(collapsingTextHelper.shadowDx, collapsingTextHelper.shadowDxSource, clamp3, null), CollapsingTextHelper.lerp(collapsingTextHelper.shadowDy, collapsingTextHelper.shadowDySource, clamp3, null), CollapsingTextHelper.blendColors(clamp3, collapsingTextHelper.shadowColor, collapsingTextHelper.shadowColorSource));
            // Requests a redraw of the toolbar so that the new paint color and shadow appear on
            // the next frame.
            ViewCompat.postInvalidateOnAnimation(collapsingTextHelper.toolbar);
        }
    }
}
