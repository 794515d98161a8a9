package valvovia

public fun Regex.splitSequence(input: CharSequence, limit: Int): Sequence<String> {
    // Lazily yields the pieces between matches; a limit of 1 or no match yields the whole input.
    return sequence {
        val matcher = toPattern().matcher(input)
        if (limit == 1 || !matcher.find()) {
            yield(input.toString())
            return@sequence
        }

        var nextStart = 0
        var matchCount = 0

        do {
            yield(input.subSequence(nextStart, matcher.start()).toString())
            nextStart = matcher.end()

            // Stop after limit-1 cuts so the tail keeps later separators: limit 2 on "a,b,c" with
            // "," yields "a" and "b,c". A limit of 0 never stops here.
            if (++matchCount == limit - 1)
                break
        } while (matcher.find())

        // The tail is always yielded, so n matches give n+1 pieces, empty ones included.
        yield(input.subSequence(nextStart, input.length).toString())
    }
}
