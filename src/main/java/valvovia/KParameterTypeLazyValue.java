/*
 * Lazily computed value for a reflected Kotlin parameter: mode 0 returns the annotations computed
 * from the parameter's descriptor, and any other mode works out the parameter's Java Type. For the
 * instance receiver of a fake-override member, the type comes from the declaring class. Otherwise
 * it comes from the callable's Caller, whose kind decides how the parameter index maps to JVM
 * types. Several types for one parameter are wrapped in a CompoundType, a single type is returned
 * as it is, and none is an error.
 */
package valvovia;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KParameterImpl;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.calls.Caller;
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

public final class KParameterTypeLazyValue implements Function0 {
    public final int mode;
    public final KParameterImpl parameter;

    public KParameterTypeLazyValue(KParameterImpl parameter, int mode) {
        this.mode = mode;
        this.parameter = parameter;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        KParameterImpl parameter = this.parameter;
        switch (mode) {
            case 0:
                {
                    return UtilKt.computeAnnotations(parameter.getDescriptor());
                }
            default:
                {
                    ParameterDescriptor descriptor = parameter.getDescriptor();
                    KCallableImpl callable = parameter.getCallable();
                    Object type;
                    // This branch applies only when the parameter is the instance receiver of a
                    // fake-override member. Its type is then the Java class of the class
                    // containing the callable's descriptor, not anything the caller reports.
                    if (descriptor instanceof ReceiverParameterDescriptor
                            && Intrinsics.areEqual(UtilKt.getInstanceReceiverParameter(callable.getDescriptor()), descriptor)
                            && callable.getDescriptor().getKind() == CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                        DeclarationDescriptor containingDeclaration = callable.getDescriptor().getContainingDeclaration();
                        type = UtilKt.toJavaClass((ClassDescriptor) containingDeclaration);
                        // A containing class with no Java class mapping leaves the type
                        // undeterminable, so reflection fails here with the descriptor in the
                        // message.
                        if (type == null) {
                            throw new KotlinReflectionInternalError("Cannot determine receiver Java type of inherited declaration: "
                                    + descriptor);
                        }
                    } else {
                        Caller caller = callable.getCaller();
                        if (caller instanceof ValueClassAwareCaller) {
                            List list;
                            // For a bound callable, the slices are looked up at index + 1 and both
                            // ends are shifted down by the end of slice 0 plus one. This turns
                            // slice positions counted from the receiver into positions in
                            // getParameterTypes.
                            if (callable.isBound()) {
                                ValueClassAwareCaller valueClassCaller = (ValueClassAwareCaller) caller;
                                IntProgression realSlicesOfParameters = valueClassCaller.getRealSlicesOfParameters(parameter.getIndex()
                                        + 1);
                                // Bound callables skip the slice occupied by the bound receiver
                                int offset = valueClassCaller.getRealSlicesOfParameters(0).getLast() + 1;
                                // Example: if slice 0 spans 0..1, offset is 2, so a parameter
                                // whose slice is 2..3 takes elements 0..1 of getParameterTypes.
                                list = CollectionsKt.slice(valueClassCaller.getParameterTypes(),
                                        new IntRange(realSlicesOfParameters.getFirst() - offset,
                                        realSlicesOfParameters.getLast() - offset));
                            } else {
                                ValueClassAwareCaller valueClassCaller = (ValueClassAwareCaller) caller;
                                // Unbound callables use the slice for the parameter's own index
                                // directly as positions in getParameterTypes.
                                IntRange realSlicesOfParameters = valueClassCaller.getRealSlicesOfParameters(parameter.getIndex());
                                list = CollectionsKt.slice(valueClassCaller.getParameterTypes(),
                                        realSlicesOfParameters);
                            }
                            Type[] types = (Type[]) ((Collection) list).toArray(new Type[0]);
                            Type[] typesCopy = Arrays.copyOf(types, types.length);
                            int length = typesCopy.length;
                            // An empty slice is rejected. A slice of length 1 yields that single
                            // Type, and a longer one becomes a CompoundType over the copied array.
                            if (length == 0) {
                                throw new KotlinReflectionNotSupportedError("Expected at least 1 type for compound type");
                            }
                            if (length != 1) {
                                type = new CompoundType(typesCopy);
                            } else {
                                type = (Type) ArraysKt.single(typesCopy);
                            }
                        } else if (caller instanceof ValueClassAwareCaller.MultiFieldValueClassPrimaryConstructorCaller) {
                            // This caller keeps the original parameter groups. The group at this
                            // parameter's index lists its classes, which then go through the same
                            // empty, single and compound rule.
                            Class[] classes = (Class[]) ((Collection) ((ValueClassAwareCaller.MultiFieldValueClassPrimaryConstructorCaller) caller)
                                    .getOriginalParametersGroups().get(parameter.getIndex())).toArray(new Class[0]);
                            Type[] types = Arrays.copyOf(classes, classes.length);
                            int length = types.length;
                            if (length == 0) {
                                throw new KotlinReflectionNotSupportedError("Expected at least 1 type for compound type");
                            }
                            if (length != 1) {
                                type = new CompoundType(types);
                            } else {
                                type = (Type) ArraysKt.single(types);
                            }
                        } else {
                            // Any other caller is read at the parameter's index in its parameter
                            // type list.
                            type = (Type) caller.getParameterTypes().get(parameter.getIndex());
                        }
                    }
                    return type;
                }
        }
    }
}
