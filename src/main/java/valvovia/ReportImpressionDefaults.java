/*
 * Keeps one shared companion instance for the Ext10 report impression request, created once when
 * the class loads.
 */
package valvovia;

import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest$Ext10Impl$Companion;

public abstract class ReportImpressionDefaults {
    public static final ReportImpressionRequest$Ext10Impl$Companion COMPANION = new ReportImpressionRequest$Ext10Impl$Companion(null);
}
