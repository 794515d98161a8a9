/*
 * Fills a class serial descriptor with two elements whose descriptors come from the two
 * serializers. Mode 0 names them key and value, and any other mode names them first and second.
 * Declaration order sets the element indices.
 */
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class SerialDescriptorInitializer(
    private val firstSerializer: KSerializer<*>,
    private val secondSerializer: KSerializer<*>,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                (it as ClassSerialDescriptorBuilder).element(
                    elementName = "key",
                    descriptor = firstSerializer.descriptor,
                )
                // Declared after key, so value gets index 1.
                it.element(
                    elementName = "value",
                    descriptor = secondSerializer.descriptor,
                )
            }
            else -> {
                (it as ClassSerialDescriptorBuilder).element("first", firstSerializer.descriptor)
                // Declared after first, so second gets index 1.
                it.element("second", secondSerializer.descriptor)
            }
        }
    }
}
