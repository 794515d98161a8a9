/*
 * Maps a list index to its item's content type through the selector; an out-of-range index throws.
 */
package one.premier.ui_tv.molecules.tabcomb

class ItemContentTypeFromList(
    val contentTypeSelector: Function1<Any?, Any?>,
    val list: List<Any?>,
) : Function1<Int, Any?> {

    override operator fun invoke(it: Int) = contentTypeSelector(this.list[it])
}
