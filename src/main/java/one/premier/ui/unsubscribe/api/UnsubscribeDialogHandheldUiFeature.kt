/*
 * Declares the contract for showing the unsubscribe dialog and for handling its dismissal.
 */
package one.premier.ui.unsubscribe.api

import androidx.lifecycle.LifecycleOwner

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator

interface UnsubscribeDialogHandheldUiFeature {

    fun observe(
        lifecycleOwner: LifecycleOwner,
        navigator: AbstractNavigator,
    )

    fun onDismiss()
}
