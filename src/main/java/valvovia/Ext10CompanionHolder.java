/*
 * Holds one shared Ext10Impl companion, built once when the class loads, with a null constructor
 * argument.
 */
package valvovia;

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon;

public abstract class Ext10CompanionHolder {

    public static final AdSelectionManagerImplCommon.Ext10Impl.Companion ext10Companion = new AdSelectionManagerImplCommon.Ext10Impl.Companion(null);
}
