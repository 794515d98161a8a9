package tech.galvatix.player.pub.view

/**
 * Both properties share one convention: null means unset, false means a requested change is still
 * pending.
 */
interface ControlPanelController {

    /**@return false if you set destination fullscreen-mode
     * and needs time to expand, true otherwise
     * if a state not set - null */
    var isFullscreen: Boolean?

    /**
     * change visibility control panel
     * @return null  - if state not set
     * @return false - if you set status a lock visible panel
     * and needs time to expand, true otherwise
     */
    var isControlVisible: Boolean?
}
