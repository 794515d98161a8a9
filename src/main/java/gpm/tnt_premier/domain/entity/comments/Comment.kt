/*
 * Holds one comment's id, date, text and author; the id and avatar default to empty.
 */
package gpm.tnt_premier.domain.entity.comments

import java.util.Date

data class Comment(
    val id: String = "",
    val date: Date,
    val text: String,
    val person: Person,
) {

    data class Person(
        val id: String,
        val name: String,
        val avatar: String = "",
    )
}
