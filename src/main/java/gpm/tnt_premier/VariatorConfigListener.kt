/*
 * Callback contract invoked when a variator config fetch completes.
 */
package gpm.tnt_premier

interface VariatorConfigListener {
    fun onVariatorConfigFetched()
}
