/*
 * Resolves members of one name for a lazy Java scope and returns function or property descriptors.
 * When scope.b is non-null, the first two cases delegate to its e or f lookup. Otherwise they
 * build descriptors from the declared member index and record them in the resolver cache; for
 * fields this includes setting the type and an optional initializer. The last two cases combine
 * per-name results with non-declared members and run signature enhancement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.DeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.resolveAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.toAttributes
import kotlin.reflect.jvm.internal.impl.load.java.toDescriptorVisibility
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeJvmDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.selectMostSpecificInEachOverridableGroup
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.utils.addIfNotNull

/**
 * Per-name lookups of a [LazyJavaScope]; [caseId] selects declared functions (0),
 * declared field (1), all functions (2) or all properties (otherwise).
 */
@Suppress("UNCHECKED_CAST")
class LazyScopeLookup : Function1<Name, Any?> {
	@JvmField val caseId: Int
	@JvmField val scope: LazyJavaScope

	constructor(scope: LazyJavaScope, caseId: Int) {
		this.caseId = caseId
		this.scope = scope
	}

	override fun invoke(p1: Name): Any? {
		return when (caseId) {
			0 -> {
				val mainScope = scope.b
				if (mainScope != null) {
					// Delegating skips the member index and the resolver cache; the result is only
					// cast to a collection.
					mainScope.e.invoke(p1) as Collection<*>
				} else {
					val functions = ArrayList<SimpleFunctionDescriptor>()
					for (method in (scope.d.invoke() as DeclaredMemberIndex).findMethodsByName(p1)) {
						val descriptor = scope.resolveMethodToFunctionDescriptor(method)
						// Only methods that pass the visibility check are recorded in the cache
						// and returned.
						if (scope.isVisibleAsFunction(descriptor)) {
							scope.a.components.javaResolverCache.recordMethod(method, descriptor)
							functions.add(descriptor)
						}
					}
					// Implicitly declared functions for the same name are appended after the
					// declared ones.
					scope.computeImplicitlyDeclaredFunctions(functions, p1)
					functions
				}
			}
			1 -> {
				val mainScope = scope.b
				if (mainScope != null) {
					mainScope.f.invoke(p1) as PropertyDescriptor?
				} else {
					val field = (scope.d.invoke() as DeclaredMemberIndex).findFieldByName(p1)
					// An absent field or an enum entry yields null instead of a property.
					if (field != null && !field.isEnumEntry) {
						// The ref is shared with the initializer lambda, so that lambda reads
						// whichever descriptor the ref holds.
						val ref = Ref.ObjectRef<PropertyDescriptorImpl>()
						// A non-final field becomes a mutable property; a final field gives isVar
						// false.
						val isVar = !field.isFinal
						val context = scope.a
						val annotations = context.resolveAnnotations(field)
						val property = JavaPropertyDescriptor.create(
							scope.ownerDescriptor,
							annotations,
							Modality.FINAL,
							field.visibility.toDescriptorVisibility(),
							isVar,
							field.name,
							context.components.sourceElementFactory.source(field),
							field.isFinal && field.isStatic
						)
						ref.element = property
						// Called with null for all four arguments before the type is set below.
						property.initialize(null, null, null, null)
						var type: KotlinType = context.typeResolver
							.transformJavaType(field.type, TypeUsage.COMMON.toAttributes())
						// Constant static finals of primitive or string type are never null
						if ((KotlinBuiltIns.isPrimitiveType(type) || KotlinBuiltIns.isString(type))
							&& field.isFinal && field.isStatic && field.hasConstantNotNullInitializer
						) {
							type = TypeUtils.makeNotNullable(type)
						}
						// The type is set on the ref's current descriptor, with the scope's
						// dispatch receiver, empty lists and a null argument.
						ref.element.setType(type, emptyList(), scope.dispatchReceiverParameter, null, emptyList())
						val classDescriptor = scope.ownerDescriptor as? ClassDescriptor
						if (classDescriptor != null) {
							// For class owners the provider may return a different descriptor. It
							// replaces the ref's element and is the one recorded and returned.
							ref.element = context.components.syntheticPartsProvider
								.modifyField(classDescriptor, ref.element, context)
						}
						// Checked after any replacement, so the decision uses the final descriptor
						// and its type.
						if (DescriptorUtils.shouldRecordInitializerForProperty(ref.element, ref.element.type)) {
							ref.element.setCompileTimeInitializerFactory(
								CompileTimeInitializerLambda(scope, field, ref, 0)
							)
						}
						context.components.javaResolverCache.recordField(field, ref.element)
						ref.element
					} else {
						null
					}
				}
			}
			2 -> {
				val context = scope.a
				// A LinkedHashSet keeps the lookup order while allowing group members to be
				// removed and replaced.
				val functions = LinkedHashSet(scope.e.invoke(p1) as Collection<SimpleFunctionDescriptor>)
				val groups = LinkedHashMap<String, MutableList<SimpleFunctionDescriptor>>()
				for (function in functions) {
					// Groups functions by the JVM descriptor computed with false; two overloads
					// with identical signatures end up in one group.
					groups.getOrPut(function.computeJvmDescriptor(false)) { ArrayList() }.add(function)
				}
				// Functions sharing a JVM signature keep only the most specific overrides
				for (group in groups.values) {
					// Groups with a single member are left unchanged.
					if (group.size != 1) {
						val mostSpecific = group.selectMostSpecificInEachOverridableGroup(
							OverridableDescriptorSelector.instance
						)
						// Removing and re-adding moves the chosen functions to the end of the
						// set's iteration order.
						functions.removeAll(group)
						functions.addAll(mostSpecific)
					}
				}
				// Non-declared functions are added only after pruning, so they are never pruned.
				scope.computeNonDeclaredFunctions(functions, p1)
				context.components.signatureEnhancement.enhanceSignatures(context, functions).toList()
			}
			else -> {
				val properties = ArrayList<PropertyDescriptor>()
				val context = scope.a
				// A null property result adds nothing.
				properties.addIfNotNull(scope.f.invoke(p1) as PropertyDescriptor?)
				scope.computeNonDeclaredProperties(p1, properties)
				// Properties of annotation classes skip signature enhancement.
				if (DescriptorUtils.isAnnotationClass(scope.ownerDescriptor)) {
					properties.toList()
				} else {
					context.components.signatureEnhancement.enhanceSignatures(context, properties).toList()
				}
			}
		}
	}
}
