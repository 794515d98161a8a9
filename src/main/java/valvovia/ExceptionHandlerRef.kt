/*
 * Lets a plain callback be called through a suspend invoke operator.
 */
package valvovia

public class ExceptionHandlerRef(private val receiver: (Void?, Throwable?) -> Unit) {
    public suspend operator fun invoke(instance: Void?, exception: Throwable?) {
        receiver(instance, exception)
    }
}
