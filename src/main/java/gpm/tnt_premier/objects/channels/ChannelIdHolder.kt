/*
 * Shared nullable-id contract, which Channel meets through its id property.
 */
package gpm.tnt_premier.objects.channels

interface ChannelIdHolder {
    val id: String?
}
