package valvovia

import androidx.arch.core.util.Function

internal class ListMapper(val inputMapper: Function<Any?, Any?>, val mode: Int) : Function<Any?, Any?> {
    // Every mode maps the list element by element with inputMapper.
    override fun apply(`input`: Any?): Any? {
        // Throws unless input is a non-null List; the result is a new list.
        val list = input as List<Any?>


        return list.map { inputMapper.apply(it) }

    }
}
