// Stand-in for the outside library Kodable (pro.horovodovodo4ka.kodable:core), which no registry
// serves: only the members this project calls.
package pro.horovodovodo4ka.kodable.core.json

/** Reads JSON values one after another. */
interface JsonReader {
    fun readBoolean(): Boolean
    fun readNumber(): Number
    fun readString(): String
    fun readNull(): Nothing?

    fun skipValue()

    /** Calls [block] for each property of the next JSON object; the block must consume its value. */
    fun iterateObject(block: JsonReader.(property: String) -> Unit)

    /** Calls [block] for each element of the next JSON array; the block must consume it. */
    fun iterateArray(block: JsonReader.(index: Int) -> Unit)

    fun nextType(): JsonEntity

    companion object {
        fun build(text: String): JsonReader = StringJsonReader(text)
    }
}

/** A [JsonReader] over JSON text held in memory. */
internal class StringJsonReader(private val text: String) : JsonReader {

    private var pos = 0

    private fun fail(message: String): Nothing =
        throw IllegalStateException("JSON: $message at $pos")

    private fun skipWhitespace() {
        while (pos < text.length && text[pos].isWhitespace()) pos++
    }

    private fun peek(): Char? {
        skipWhitespace()
        return if (pos < text.length) text[pos] else null
    }

    private fun expect(c: Char) {
        if (peek() != c) fail("'$c' expected")
        pos++
    }

    private fun expectWord(word: String) {
        skipWhitespace()
        if (!text.startsWith(word, pos)) fail("'$word' expected")
        pos += word.length
    }

    override fun nextType(): JsonEntity = when (peek()) {
        null -> JsonEntity.eof
        '"' -> JsonEntity.string
        '{' -> JsonEntity.`object`
        '[' -> JsonEntity.array
        't', 'f' -> JsonEntity.boolean
        'n' -> JsonEntity.`null`
        '-', in '0'..'9' -> JsonEntity.number
        else -> JsonEntity.undefined
    }

    override fun readBoolean(): Boolean = when (peek()) {
        't' -> { expectWord("true"); true }
        'f' -> { expectWord("false"); false }
        else -> fail("boolean expected")
    }

    override fun readNull(): Nothing? {
        expectWord("null")
        return null
    }

    override fun readNumber(): Number {
        if (nextType() != JsonEntity.number) fail("number expected")
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] in "+-.eE")) pos++
        val raw = text.substring(start, pos)
        return raw.toLongOrNull() ?: raw.toDoubleOrNull() ?: fail("bad number '$raw'")
    }

    override fun readString(): String {
        expect('"')
        val out = StringBuilder()
        while (true) {
            if (pos >= text.length) fail("unterminated string")
            val c = text[pos++]
            when (c) {
                '"' -> return out.toString()
                '\\' -> {
                    if (pos >= text.length) fail("unterminated string")
                    when (val e = text[pos++]) {
                        'b' -> out.append('\b')
                        'f' -> out.append('\u000C')
                        'n' -> out.append('\n')
                        'r' -> out.append('\r')
                        't' -> out.append('\t')
                        'u' -> {
                            if (pos + 4 > text.length) fail("bad escape")
                            out.append(text.substring(pos, pos + 4).toInt(16).toChar())
                            pos += 4
                        }
                        else -> out.append(e)
                    }
                }
                else -> out.append(c)
            }
        }
    }

    override fun skipValue() {
        when (nextType()) {
            JsonEntity.string -> readString()
            JsonEntity.number -> readNumber()
            JsonEntity.boolean -> readBoolean()
            JsonEntity.`null` -> readNull()
            JsonEntity.`object` -> iterateObject { skipValue() }
            JsonEntity.array -> iterateArray { skipValue() }
            else -> fail("value expected")
        }
    }

    override fun iterateObject(block: JsonReader.(property: String) -> Unit) {
        expect('{')
        if (peek() == '}') {
            pos++
            return
        }
        while (true) {
            val key = readString()
            expect(':')
            block(key)
            when (peek()) {
                ',' -> pos++
                '}' -> { pos++; return }
                else -> fail("',' or '}' expected")
            }
        }
    }

    override fun iterateArray(block: JsonReader.(index: Int) -> Unit) {
        expect('[')
        if (peek() == ']') {
            pos++
            return
        }
        var index = 0
        while (true) {
            block(index++)
            when (peek()) {
                ',' -> pos++
                ']' -> { pos++; return }
                else -> fail("',' or ']' expected")
            }
        }
    }
}
