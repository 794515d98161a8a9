/*
 * Thin static wrappers over Android text-layout and package-manager APIs: measuring and building
 * single-line boring layouts, a fixed component-info flag set, and line-break configuration for
 * StaticLayout builders.
 */
package valvovia;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class PlatformCompat {
    public static BoringLayout.Metrics createBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Returns null when the text is not boring; the true argument turns on fallback line
        // spacing for the measurement, and null requests a new Metrics object.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, BoringLayout.Metrics metrics, Layout.Alignment alignment, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // Spacing multiplier 1.0 and extra 0.0 keep the default line height; ellipsizing uses
        // ellipsizedWidth when truncateAt is set.
        return new BoringLayout(charSequence, textPaint, width, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static PackageManager.ComponentInfoFlags defaultComponentFlags() {
        return PackageManager.ComponentInfoFlags.of(8L);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
