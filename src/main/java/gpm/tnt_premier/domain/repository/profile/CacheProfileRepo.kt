/*
 * Holds profile data in memory: the profile list, restrictions, the current profile and avatar
 * lists keyed by the isChild flag. All fields start null and clear() sets all four back to null,
 * so callers must treat null as not loaded.
 */
package gpm.tnt_premier.domain.repository.profile

import gpm.tnt_premier.domain.entity.profile.viewLayer.Avatar
import gpm.tnt_premier.domain.entity.profile.viewLayer.Profile
import gpm.tnt_premier.domain.entity.profile.viewLayer.Restriction

/**
 * временный репозиторий для кеширования в оперативной памяти
  */
class CacheProfileRepo {
    var profiles: List<Profile>? = null
    var restrictions: List<Restriction>? = null
    /**
     * Writable only inside this class, so it holds at most two entries, one per Boolean key.
     */
    var avatarsMap: MutableMap<Boolean, List<Avatar>>? = null
        private set
    var currentProfile: Profile? = null

    fun clear(){
        profiles = null
        avatarsMap = null
        restrictions = null
        currentProfile = null
    }

    /**
     * Creates the map on the first save; saving again for the same flag replaces that list.
     */
    fun saveAvatars(isChild: Boolean, avatars: List<Avatar>) {
        if (avatarsMap == null) {
            avatarsMap = HashMap<Boolean, List<Avatar>>()
        }
        avatarsMap?.put(isChild, avatars)
    }
}
