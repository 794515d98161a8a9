/*
 * Chooses one item from a channel-group list: an id match first, then a group match, then the
 * first item.
 */
package gpm.tnt_premier.objects.channels

fun <T : ITvChannelGroupItem> List<T>.getSelectedChannelGroupItem(
    selectedItemId: String?,
    channelGroupId: Int?
): T? {
    // An empty list gives null, because every step of the fallback fails.
    return this.find { it.id == selectedItemId }
        ?: this.find { it.channelGroupId == channelGroupId }
        ?: this.firstOrNull()
}
