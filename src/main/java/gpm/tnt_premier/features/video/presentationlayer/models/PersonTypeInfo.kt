/*
 * Holds a person entry as an integer id with a title and a name.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

data class PersonTypeInfo(
    val id: Int,
    val title: String,
    val name:String
)
