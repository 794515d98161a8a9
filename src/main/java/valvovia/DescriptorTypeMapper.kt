/*
 * Bundles many small lookups and tests over Kotlin reflection's internal descriptors and types
 * into one Function1, with the behavior picked by an integer kind fixed at construction. The
 * file-level suppression lets this code reach library members that are not normally visible. Each
 * invoke casts its untyped argument to the type its kind expects, then returns a Boolean, a type,
 * a name, a string, a count, a sequence or the argument itself. The companion holds one shared
 * instance for each kind from 0 to 27, while kind 28 and above go through the constructors. A
 * wrong argument type fails at the cast with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.reflect.jvm.internal.ReflectionObjectRenderer
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.isValueClass
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameOrNull
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.getPropertyIfAccessor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.RawType
import kotlin.reflect.jvm.internal.impl.types.StubTypeForBuilderInference
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.isError
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.typeUtil.isTypeAliasParameter
import kotlin.reflect.jvm.internal.impl.util.ReturnsCheck

/**
 * Any kind outside 0 to 28 takes the else branch, so the value is never range-checked.
 */
class DescriptorTypeMapper(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Only kind is passed on; the AbstractTypeConstructor argument is not stored anywhere.
     */
    constructor(constructor: AbstractTypeConstructor, kind: Int) : this(kind)

    /**
     * Only kind 1 can return null, when the simple name is not a valid identifier; every other
     * kind returns a non-null value or throws.
     */
    override fun invoke(value: Any?): Any? {
        val v: Any
        when (kind) {

            0   -> {
                val instance = value as Class<*>
                // True when the class has no simple name, as with anonymous classes.
                v = instance.simpleName.isEmpty()
            }

            1   -> {
                val instance = value as Class<*>
                // A simple name rejected by Name.isValidIdentifier makes invoke return null
                // straight away instead of building a Name.
                v = Name.identifier(instance.simpleName.takeIf { Name.isValidIdentifier(it) } ?: return null)
            }

            2   -> {
                val instance = value as ValueParameterDescriptor
                v = ReflectionObjectRenderer.renderType(instance.type)
            }

            3   -> {
                val instance = value as ValueParameterDescriptor
                // Gives the same result as kind 2: both read the parameter's type and render it as
                // text.
                v = ReflectionObjectRenderer.renderType(instance.getType())
            }

            4   -> {
                val instance = value as KotlinBuiltIns
                // Referencing the ReturnsCheck object only forces its initialization; the value
                // comes from the built-ins, as in kinds 5 and 6.
                ReturnsCheck.ReturnsBoolean
                v = instance.booleanType
            }

            5   -> {
                val instance = value as KotlinBuiltIns
                ReturnsCheck.ReturnsInt
                v = instance.intType
            }

            6   -> {
                val instance = value as KotlinBuiltIns
                ReturnsCheck.ReturnsUnit
                v = instance.unitType
            }

            7   -> {
                val instance = value as Class<*>
                v = instance.desc
            }

            8   -> {
                val instance = value as String
                SignatureBuildingComponents
                // wraps class names into an "L...;" JVM descriptor
                v = if (instance.length > 1) "L$instance;" else instance
            }

            9   -> {
                val instance = value as CallableMemberDescriptor
                // The !! throws NullPointerException for a callable with no extension receiver.
                v = instance.extensionReceiverParameter!!.type
            }

            10  -> {
                val instance = value as CallableMemberDescriptor
                // Likewise throws when returnType is null.
                v = instance.returnType!!
            }

            11  -> {
                val instance = value as UnwrappedType
                // True only when the unwrapped type is a RawType instance.
                v = instance is RawType
            }

            12  -> {
                // Compares the short name first and only then the full qualified name, so a
                // same-named class in another package gives false; no declaration descriptor also
                // gives false.
                val it = (value as UnwrappedType).constructor.declarationDescriptor
                if (it == null) { v = false }
                else if (it.name == JavaToKotlinClassMap.FUNCTION_N_FQ_NAME.shortName()) {
                    v = it.fqNameOrNull() == JavaToKotlinClassMap.FUNCTION_N_FQ_NAME
                } else v = false
            }

            13  -> {
                val instance = value as CallableMemberDescriptor
                // Accessors are mapped to their property first, so a getter or setter is judged by
                // the property it belongs to.
                v = ClassicBuiltinSpecialProperties.hasBuiltinSpecialPropertyFqName(instance.getPropertyIfAccessor())
            }

            14  -> {
                val instance = value as CallableMemberDescriptor
                // The second cast throws ClassCastException for anything but a simple function,
                // such as a property.
                v = BuiltinMethodsWithDifferentJvmName.isBuiltinFunctionWithDifferentNameInJvm(instance as SimpleFunctionDescriptor)
            }

            15  -> {
                val instance = value as CallableMemberDescriptor
                // Members that are not built-in give false without a special-signature lookup.
                v = if (KotlinBuiltIns.isBuiltIn(instance)) BuiltinMethodsWithSpecialGenericSignature.getSpecialSignatureInfo(instance) != null else false
            }

            16  -> {
                val instance = value as ProtoBuf.Type
                // Number of type arguments recorded in the protobuf type.
                v = instance.getArgumentCount()
            }

            17  -> {
                val instance = value as SimpleFunctionDescriptor
                // Kinds 17 to 19 return their argument unchanged, typed by the cast; referencing
                // TypeIntersectionScope.Companion only forces its initialization.
                TypeIntersectionScope.Companion
                v = instance
            }

            18  -> {
                val instance = value as PropertyDescriptor
                TypeIntersectionScope.Companion
                v = instance
            }

            19  -> {
                val instance = value as CallableDescriptor
                TypeIntersectionScope.Companion
                v = instance
            }

            20  -> {
                val instance = value as DeclarationDescriptor
                v = instance is CallableDescriptor
            }

            21  -> {
                val instance = value as DeclarationDescriptor
                // False only for constructors; any other declaration gives true.
                v = instance !is ConstructorDescriptor
            }

            22  -> {
                val it = value as DeclarationDescriptor
                // The cast throws for declarations that are not callable, which is exactly what
                // kind 20 tests; the sequence walks the type parameter list lazily.
                v = ((it as CallableDescriptor).typeParameters as Iterable<*>).asSequence()
            }

            23  -> {
                val instance = value as UnwrappedType
                v = TypeUtils.isTypeParameter(instance)
            }

            24  -> {
                val instance = value as UnwrappedType
                // A type with no declaration descriptor gives false.
                v = instance.constructor.declarationDescriptor?.let { it.isTypeAliasParameter() } ?: false
            }

            25  -> {
                val instance = value as UnwrappedType
                // True for a type alias or type parameter declaration, false for anything else,
                // including a missing descriptor.
                v = when (instance.constructor.declarationDescriptor) {
                    null -> false
                    is TypeAliasDescriptor -> true
                    is TypeParameterDescriptor -> true
                    else -> false
                }
            }

            26  -> {
                val instance = value as UnwrappedType
                // Builder-inference stub types and type-variable constructors count as true; any
                // other type falls back to isError.
                v = when (instance) {
                    is StubTypeForBuilderInference -> true
                    else -> if (instance.constructor is TypeVariableTypeConstructorMarker) true else instance.isError
                }
            }

            27  -> {
                val instance = value as ClassDescriptor
                v = instance.isValueClass()
            }

            28  -> {
                val instance = value as TypeConstructor
                // Kind 28 passes false and every other unlisted kind passes true as the second
                // argument; neither has a companion instance.
                v = AbstractTypeConstructor.a(instance, false)
            }

            else -> {
                val instance = value as TypeConstructor
                v = AbstractTypeConstructor.a(instance, true)
            }
        }
        return v
    }

    companion object {
        @JvmField val EMPTY_SIMPLE_NAME =                 DescriptorTypeMapper(0)
        @JvmField val SIMPLE_NAME_TO_IDENTIFIER =         DescriptorTypeMapper(1)
        @JvmField val PARAMETER_TYPE_RENDERER =           DescriptorTypeMapper(2)
        /**
         * Behaves exactly like PARAMETER_TYPE_RENDERER.
         */
        @JvmField val VALUE_PARAMETER_TYPE_RENDERER =     DescriptorTypeMapper(3)
        @JvmField val BOOLEAN_TYPE =                      DescriptorTypeMapper(4)
        @JvmField val INT_TYPE =                          DescriptorTypeMapper(5)
        @JvmField val UNIT_TYPE =                         DescriptorTypeMapper(6)
        /**
         * Maps a Class to its desc string, not to a ClassDescriptor.
         */
        @JvmField val CLASS_DESCRIPTOR =                  DescriptorTypeMapper(7)
        @JvmField val INTERNAL_DESCRIPTOR =               DescriptorTypeMapper(8)
        @JvmField val EXTENSION_RECEIVER_TYPE =           DescriptorTypeMapper(9)
        @JvmField val RETURN_TYPE =                       DescriptorTypeMapper(10)
        @JvmField val IS_RAW_TYPE =                       DescriptorTypeMapper(11)
        @JvmField val IS_FUNCTION_N_TYPE =                DescriptorTypeMapper(12)
        @JvmField val HAS_BUILTIN_SPECIAL_PROPERTY =      DescriptorTypeMapper(13)
        @JvmField val HAS_DIFFERENT_JVM_NAME =            DescriptorTypeMapper(14)
        @JvmField val HAS_SPECIAL_GENERIC_SIGNATURE =     DescriptorTypeMapper(15)
        @JvmField val ARGUMENT_COUNT =                    DescriptorTypeMapper(16)
        @JvmField val SELECT_FUNCTION =                   DescriptorTypeMapper(17)
        @JvmField val SELECT_PROPERTY =                   DescriptorTypeMapper(18)
        @JvmField val SELECT_CALLABLE =                   DescriptorTypeMapper(19)
        @JvmField val IS_CALLABLE =                       DescriptorTypeMapper(20)
        @JvmField val IS_NOT_CONSTRUCTOR =                DescriptorTypeMapper(21)
        @JvmField val TYPE_PARAMETERS_SEQUENCE =          DescriptorTypeMapper(22)
        @JvmField val IS_TYPE_PARAMETER =                 DescriptorTypeMapper(23)
        @JvmField val IS_TYPE_ALIAS_PARAMETER =           DescriptorTypeMapper(24)
        @JvmField val IS_TYPE_ALIAS_OR_PARAMETER =        DescriptorTypeMapper(25)
        @JvmField val IS_STUB_OR_ERROR =                  DescriptorTypeMapper(26)
        @JvmField val IS_VALUE_CLASS =                    DescriptorTypeMapper(27)
    }
}
