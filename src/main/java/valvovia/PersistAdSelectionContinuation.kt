/*
 * Calls persistAdSelectionResult on the given Ext10Impl companion, passing null for both of its
 * arguments.
 */
package valvovia

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon

class PersistAdSelectionContinuation(private val companion: AdSelectionManagerImplCommon.Ext10Impl.Companion) {
    suspend fun persist() {
        companion.persistAdSelectionResult(null, null)
    }
}
