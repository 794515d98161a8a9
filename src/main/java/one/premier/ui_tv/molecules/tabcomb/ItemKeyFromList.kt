/*
 * Maps a list index to the key the selector gives for that item.
 */
package one.premier.ui_tv.molecules.tabcomb

class ItemKeyFromList(val keySelector: Function1<Any?, Any?>, val list: List<Any?>) :
    Function1<Int, Any?> {

    override operator fun invoke(it: Int) = keySelector(this.list[it])
}
