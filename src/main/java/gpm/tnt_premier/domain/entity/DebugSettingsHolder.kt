/*
 * Declares two mutable string settings, ocHost and subnetId.
 */
package gpm.tnt_premier.domain.entity

interface DebugSettingsHolder {
    var ocHost: String
    var subnetId: String
}
