/*
 * Holds a link's id, title and name, as used by PersonItem.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

data class PersonLink (val id : String,val title : String , val name: String)
