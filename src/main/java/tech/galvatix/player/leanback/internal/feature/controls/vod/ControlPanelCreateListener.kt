package tech.galvatix.player.leanback.internal.feature.controls.vod

import android.widget.FrameLayout

/**
 * Lets the host add its own views to the top part of the control panel.
 */
interface ControlPanelCreateListener {

    /**
     * Called after the top view of the control panel is created
     * @param paragraphTopView top part of the control panel where you can add your elements
     */
    fun onControlPanelTopViewCreated(paragraphTopView: FrameLayout)
}
