/*
 * Gives channel-group items a default id: pageId 3, group 7 and pageUrl "tv" give "3_7_tv".
 */
package gpm.tnt_premier.objects.channels

interface ITvChannelGroupItem {
    val id: String get() = generateId()
    val pageId: Int
    val pageUrl: String?
    val channelGroupId: Int?

    fun generateId() : String {
        return "${pageId}_${channelGroupId}_$pageUrl"
    }
}
