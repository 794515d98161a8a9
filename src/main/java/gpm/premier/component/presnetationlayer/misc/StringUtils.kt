package gpm.premier.component.presnetationlayer.misc

import android.content.Context
import androidx.annotation.ArrayRes

object StringUtils {
    /**
     * forms needs at least three entries: one, then 2..4, then the rest. For example, 21 gives
     * forms[0], 23 gives forms[1], 25 gives forms[2].
     */
    fun getPluralForm(
        context: Context,
        @ArrayRes forms: Int,
        count: Int,
    ): String = context.resources.getStringArray(forms).let {
        // Checked before the last digit so that 11..14 and 111..114 take forms[2].
        val resultFormat = if (count % 100 in 11..14) {
            "$count ${it[2]}" // Если кол-во оканчивается на цифры в диапозоне от 11-14 то как правило используется множественное число
        } else when(count % 10) {
            1    -> "$count ${it[0]}"
            in 2..4 -> "$count ${it[1]}"
            else -> "$count ${it[2]}"
        }

        resultFormat
    }
}
