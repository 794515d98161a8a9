/*
 * Passes each device orientation delivered to this observer straight to the holder, which handles
 * the change.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.lifecycle.Observer

import gpm.tnt_premier.presentationlayer.handlers.orientation.DeviceOrientation

class ChannelFragmentOnViewCreatedObserver(private val holder: ChannelFragment.Holder) : Observer<DeviceOrientation> {
    override fun onChanged(value: DeviceOrientation) {
        holder.handleNewDeviceOrientation(value)
    }
}
