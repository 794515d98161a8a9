/*
 * Gives each TV channel group a display name and a numeric id, and looks a group up by its id.
 */
package one.premier.features.tvchannels.presentationlayer.stores

enum class ChannelsGroup(val groupName:String, val groupId:Int) {

    AllChannels(groupName = "Все каналы", groupId = 3),
    Free(groupName = "Бесплатные", groupId = 5),
    MoviesAndSeries(groupName = "Кино и сериалы", groupId = 6 ),
    Sports(groupName = "Спортивные",groupId = 7 ),
    Education(groupName = "Познавательные",groupId = 8 ),
    Entertainment(groupName = "Развлекательные", groupId = 9),
    Music(groupName = "Музыкальные", groupId = 10);

    companion object{
        fun from(groupId: Int): ChannelsGroup {
            // first() throws NoSuchElementException when no entry matches, so from(4) fails
            // because the ids jump from 3 to 5, while from(6) returns MoviesAndSeries.
            return values().first { it.groupId == groupId }
        }
    }
}
