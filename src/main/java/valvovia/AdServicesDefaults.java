/*
 * Holds one shared companion instance for report-event requests, created once when the class is
 * loaded.
 */
package valvovia;

import androidx.privacysandbox.ads.adservices.adselection.ReportEventRequest$Ext8Impl$Companion;

public abstract class AdServicesDefaults {
    public static final ReportEventRequest$Ext8Impl$Companion companion = new ReportEventRequest$Ext8Impl$Companion(null);
}
