/*
 * Two outcomes of a device change: success or cancel.
 */
package gpm.tnt_premier.domain.entity.auth

enum class ChangeDeviceStatus {
    SUCCESS,
    CANCEL
}
