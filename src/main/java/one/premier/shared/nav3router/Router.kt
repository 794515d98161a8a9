package one.premier.shared.nav3router

/**
 * Navigation entry point for code outside composition: each call becomes a [Command] that
 * [commandQueue] passes to the navigator of the [Nav3Host] this router is given to.
 */
public class Router<T : Any> {
    public val commandQueue: CommandQueue<T> = CommandQueue()

    public fun push(screen: T) {
        commandQueue.execute(Push(screen))
    }

    public fun pop() {
        commandQueue.execute(Pop)
    }
}
