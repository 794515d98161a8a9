/*
 * Holds one shared companion instance, created once with a null argument.
 */
package valvovia;

import androidx.privacysandbox.ads.adservices.common.AdData$Ext10Impl$Companion;

public abstract class AdDataExtensions {
    public static final AdData$Ext10Impl$Companion companion = new AdData$Ext10Impl$Companion(null);
}
