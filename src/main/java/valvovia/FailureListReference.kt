/*
 * Wraps a two-argument callback so it can be called as a suspend function.
 */
package valvovia

public class FailureListReference(
    @JvmField
    public val receiver: Function2<List<Object>, Throwable, Unit>,
) {
    public suspend operator fun invoke(list: List<Object>, th: Throwable) {
        receiver.invoke(list, th)
    }
}
