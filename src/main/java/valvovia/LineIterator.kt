package valvovia

import java.util.NoSuchElementException

/**
 * Splits on \n, \r or \r\n. "a\r\nb" yields "a" and "b", "a\n" yields "a" and "", and empty text
 * yields one "".
 */
class LineIterator(private val text: CharSequence) : Iterator<String> {

    private var state = 0 // 0 = next line not computed yet
    // 1 = next line computed, nextIndex and delimiterLength are set
    // 2 = no more lines

    private var position = 0 // start of the next line
    private var nextIndex = 0 // end of the next line, undefined if state==0

    /**
     * -1 no line follows the current one
     * 1 single newline char (\n or \r)
     * 2 dos newline (\r\n)
     */
    private var delimiterLength = 0

    override fun hasNext(): Boolean {
        when {
            state != 0 -> return state == 1
            // A final line sets delimiterLength to -1, which sends the next call here.
            delimiterLength < 0 -> { // last line already returned
                state = 2
                return false
            }
            else -> {
                var delimiter = -1
                var end = text.length

                for (index in position until text.length) {
                    val char = text[index]
                    if (char == '\n' || char == '\r') {
                        // A \r followed by \n is consumed as a single break, while a lone \r
                        // counts as a break by itself.
                        delimiter = if (char == '\r' && index + 1 < text.length && text[index + 1] == '\n') 2
                        else 1
                        end = index
                        break
                    }
                }

                state = 1
                delimiterLength = delimiter
                nextIndex = end

                return true
            }
        }
    }

    override fun next(): String {
        if (!hasNext())
            throw NoSuchElementException()

        state = 0
        val next = text.substring(position, nextIndex)

        // After the last line this becomes nextIndex - 1, but position is never read again because
        // hasNext then returns false.
        position = nextIndex + delimiterLength

        return next
    }
}
