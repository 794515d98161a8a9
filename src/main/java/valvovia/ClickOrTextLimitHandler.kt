/*
 * One callback object serves two uses, chosen by mode: it either forwards a clicked catalog item
 * as an offer action, or enforces a maximum text length on text field edits before passing them
 * on.
 */
package valvovia

import androidx.compose.ui.text.input.TextFieldValue
import gpm.tnt_premier.objects.CatalogItem
import one.premier.features.specialoffer.presentation.items.NewProductOfferAction

class ClickOrTextLimitHandler private constructor(
    private val mode: Int,
    private val number: Int,
    private val callback: Function1<Any?, Unit>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> callback(NewProductOfferAction.OnClickItem(p1 as CatalogItem, number))
            else -> {
                val box = p1 as TextFieldValue
                // With number 5 and "abcdefg" whose selection ends at 7, the callback gets
                // "abcde". An over-long value whose selection ends at or before 5 is not passed
                // on.
                if(box.text.length>number) {
                    if(box.selection.end>number) {
                        val s = box.text.substring(0, number)
                        callback(box.copy(text = s, selection = box.selection))
                    }
                }else callback(box)
            }
        }
    }
    /**
     * The callback-first constructor picks mode 0 and the number-first one picks mode 1.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(callback:Function1<NewProductOfferAction, Unit>, number:Int) : this(0,number,callback as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(number:Int,callback:Function1<TextFieldValue, Unit>) : this(1,number,callback as Function1<Any?, Unit>)
}
