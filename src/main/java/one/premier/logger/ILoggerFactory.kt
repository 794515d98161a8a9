package one.premier.logger

/**
 * Hands out a logger per tag; the concrete AbstractLogWrapper is up to implementations.
 */
interface ILoggerFactory {

    /**
     * Create logger
     *
     * @param tag Tag
     */
    fun create(tag: String): AbstractLogWrapper
}
