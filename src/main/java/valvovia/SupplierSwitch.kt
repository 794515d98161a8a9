/*
 * Maps a fixed index to one supplier body, so one function class backs the fourteen shared
 * instances in the companion object. invoke runs the matching branch on every call: some branches
 * build new objects, such as DefaultBuiltIns() or a ServiceLoader lookup, while others return
 * existing values, such as DefaultBuiltIns.Instance or Any::class.java.
 */
package valvovia

import androidx.compose.foundation.text.autofillHighlightColor
import androidx.compose.ui.graphics.Color

import java.util.ServiceLoader

import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue

class SupplierSwitch(@JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val color: Color = autofillHighlightColor()
                return color
            }
            1 -> {
                // Searches META-INF/services through BuiltInsLoader's own class loader and keeps
                // only the first provider found; when none is found it throws instead of returning
                // null.
                val loader = ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)
                return loader.firstOrNull()
                    ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
            }
            2 -> return DefaultBuiltIns()
            3 -> return emptyList<Any>()
            4 -> return DefaultBuiltIns.Instance
            // Pairs the DEPRECATED_ANNOTATION_MESSAGE key with a StringValue holding "Deprecated
            // in Java".
            5 -> return MapCapacityHelper.mapOf(JavaAnnotationMapper.DEPRECATED_ANNOTATION_MESSAGE to StringValue("Deprecated in Java"))
            6 -> return Any::class.java
            7, 8, 9, 10 -> return null
            11 -> return Unit
            else -> return null
        }
    }

    companion object {
        /**
         * Each constant captures one index; invoking objectClassSupplier, for example, reaches
         * branch 6 and returns the Class of java.lang.Object.
         */
        @JvmField val autofillColorSupplier = SupplierSwitch(0)
        @JvmField val builtInsLoaderSupplier = SupplierSwitch(1)
        @JvmField val defaultBuiltInsSupplier = SupplierSwitch(2)
        @JvmField val emptyDescriptorsSupplier = SupplierSwitch(3)
        @JvmField val errorModuleSupplier = SupplierSwitch(4)
        @JvmField val deprecatedAnnotationSupplier = SupplierSwitch(5)
        @JvmField val objectClassSupplier = SupplierSwitch(6)
        @JvmField val unusedSupplier7 = SupplierSwitch(7)
        @JvmField val unusedSupplier8 = SupplierSwitch(8)
        @JvmField val unusedSupplier9 = SupplierSwitch(9)
        @JvmField val unusedSupplier10 = SupplierSwitch(10)
        @JvmField val unitSupplier = SupplierSwitch(11)
        @JvmField val unusedSupplier12 = SupplierSwitch(12)
        @JvmField val unusedSupplier13 = SupplierSwitch(13)
    }
}
