/*
 * Declares one relay through which implementers publish pairs of an Int and a Boolean.
 */
package gpm.tnt_premier.legacy

import com.jakewharton.rxrelay2.Relay

interface IBookmarkProxy {
    val needUpdateFavoriteGalleryRelay: Relay<Pair<Int, Boolean>>
}
