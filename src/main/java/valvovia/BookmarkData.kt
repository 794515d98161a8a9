/*
 * A value object for a profile id, film id, film type and abVariant, all nullable; equality and
 * hashing cover all four fields, so equal bookmarks collide in hashed collections.
 */
package valvovia

class BookmarkData(
    val profileId: String?,
    val filmId: String?,
    val filmType: String?,
    val abVariant: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BookmarkData) {
            return false
        }
        return profileId == other.profileId && filmId == other.filmId && filmType == other.filmType && abVariant == other.abVariant
    }

    override fun hashCode(): Int {
        // The fields are folded in declaration order with multiplier 31 and null counting as 0, so
        // all four null gives ((0*31+0)*31+0)*31+0 = 0.
        val profileHash = (profileId?.hashCode() ?: 0) * 31
        val filmIdHash = (profileHash + (filmId?.hashCode() ?: 0)) * 31
        val filmTypeHash = (filmIdHash + (filmType?.hashCode() ?: 0)) * 31
        return filmTypeHash + (abVariant?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "BookmarkData(profileId=" + profileId + ", filmId=" + filmId + ", filmType=" + filmType + ", abVariant=" + abVariant + ")"
    }
}
