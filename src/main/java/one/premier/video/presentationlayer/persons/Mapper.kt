/*
 * Maps a person search result to the PersonItem shown in the UI. It copies most fields as they
 * are, rewrites the name for display, builds initials, and moves the nested type and link into
 * presentation classes.
 */
package one.premier.video.presentationlayer.persons

import gpm.tnt_premier.features.video.presentationlayer.models.PersonItem
import gpm.tnt_premier.features.video.presentationlayer.models.PersonLink
import gpm.tnt_premier.features.video.presentationlayer.models.PersonTypeInfo
import gpm.tnt_premier.objects.person.PersonResultItem

internal fun PersonResultItem.toUi() : PersonItem {
    val id = person.id
    // Each word goes on its own line, so "Anna Maria Smith" becomes "Anna\nMaria\nSmith".
    val name = person.name.replace(" ", "\n")
    val split = person.name.split(" ")
    // The initials come from the first and last words, so "Anna Maria Smith" gives "AS". A
    // one-word name "Anna" gives "AA", and an empty name gives "".
    val shortNameFromFirst = split.firstOrNull()?.firstOrNull()?.toString() ?: ""
    val shortNameFromLast = split.lastOrNull()?.firstOrNull()?.toString() ?: ""
    val short_name = (shortNameFromFirst + shortNameFromLast).uppercase()
    val description = person.description
    val role = role
    val content = person.content
    val typeTemp =  person.type
    val type = PersonTypeInfo(typeTemp.id, typeTemp.title, typeTemp.name)
    val can_subscribe = person.can_subscribe
    val picture = person.picture
    val weight = weight
    val linkTypeTemp = link_type
    val link =  PersonLink(linkTypeTemp.id, linkTypeTemp.title, linkTypeTemp.name)

    return PersonItem(id, name, short_name, description, role, content, type, can_subscribe, picture, weight, link)
}
