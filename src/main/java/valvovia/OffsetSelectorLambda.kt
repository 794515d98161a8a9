/*
 * Wraps FrameAction.selectOffset as a one-argument function. The argument must be a Number, since
 * null or other types throw, and it is passed on as a Long.
 */
package valvovia

class OffsetSelectorLambda(
    val placeableSample: FrameAction,
    val contentSignature: Int,
    val layoutDirection: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (layoutDirection) {
        0 -> FrameAction.selectOffset(placeableSample, contentSignature, (value as Number).toLong())
        else -> FrameAction.selectOffset(placeableSample, contentSignature, (value as Number).toLong())
    }
}
