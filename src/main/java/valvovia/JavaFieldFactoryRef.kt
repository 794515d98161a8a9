/*
 * Function reference that wraps a java.lang.reflect.Field in a new ReflectJavaField; the shared
 * FACTORY instance names that constructor as its callable.
 */
package valvovia

import java.lang.reflect.Field

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField

class JavaFieldFactoryRef(arity: Int, owner: Class<*>, name: String, sig: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, sig, flags), Function1<Any?, Any?> {
   override operator fun invoke(p1: Any?): Any? {
      // A non-Field argument fails at this cast.
      val field = p1 as Field;
      return ReflectJavaField(field);
   }

   companion object {
      @JvmField
      val FACTORY: JavaFieldFactoryRef = JavaFieldFactoryRef(
         1, ReflectJavaField::class.java, "<init>", "<init>(Ljava/lang/reflect/Field;)V", 0
      );
   }
}
