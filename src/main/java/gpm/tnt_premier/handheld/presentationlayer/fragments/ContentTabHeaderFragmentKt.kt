/*
 * Shows the tab header inside Compose through AndroidViewBinding, with a shared binding factory
 * and an update step that receives the optional search source.
 */
@file:JvmName("ContentTabHeaderFragmentKt")

package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import valvovia.HeaderBindingFactory
import valvovia.HeaderBindingUpdate

@Composable
fun ContentTabHeader(searchSource: String? = null) {
    AndroidViewBinding(
        factory = HeaderBindingFactory.instance,
        modifier = Modifier,
        update = HeaderBindingUpdate(searchSource, 0)
    )
}
