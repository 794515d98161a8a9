/*
 * Name positions, each tied to a lowercase string such as "topleft".
 */
package gpm.tnt_premier.objects.feed

enum class NamePosition(val position: String) {
    TOP_LEFT("topleft"),
    TOP_RIGHT("topright"),
    TOP_CENTER("topcenter")
}
