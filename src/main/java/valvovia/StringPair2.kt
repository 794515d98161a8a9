package valvovia

class StringPair2 : Comparable<StringPair2> {
    var key: String? = null
    var tag: String? = null

    // Match score: 2 for an equal key, plus 1 for an equal tag.
    override fun compareTo(other: StringPair2): Int {
        // Null fields equal each other, so the score ranges from 0 to 3.
        val i = if (key == other.key) 2 else 0
        return if (tag == other.tag) i + 1 else i
    }
}
