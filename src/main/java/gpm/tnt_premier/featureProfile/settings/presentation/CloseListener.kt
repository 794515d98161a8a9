/*
 * Callback that ends a flow with a success flag; ProfileActivity turns it into its activity
 * result.
 */
package gpm.tnt_premier.featureProfile.settings.presentation

interface CloseListener {

    fun close(isSuccess: Boolean)
}
