/*
 * A text resource that resolves to the plural form picked from an array resource for the stored
 * count, using the context given at each call.
 */
package valvovia

import android.content.Context
import androidx.annotation.ArrayRes
import one.premier.shared.common.resources.TextResource
import gpm.premier.component.presnetationlayer.misc.StringUtils

data class ArrayResSource(
    @ArrayRes val arrayRes: Int,
    val count: Int
) : TextResource() {

    override fun toString(context: Context): String = StringUtils.getPluralForm(context, arrayRes, count)

    override fun toCharSequence(context: Context): CharSequence = toString(context)

    override fun toCharSequenceOrNull(context: Context): CharSequence? = toStringOrNull(context)

    /**
     * Any exception from the plural lookup becomes null here, and the nullable char sequence
     * variant above relies on this.
     */
    override fun toStringOrNull(context: Context): String? = runCatching { toString(context) }.getOrNull()
}
