/*
 * Computes values for a Kotlin reflection property, such as its backing Java Field and its
 * descriptor. id 0 finds the backing Field, and any other id asks the property's container to find
 * the PropertyDescriptor by name and signature. The Field lookup maps the descriptor to a JVM
 * property signature and branches on its kind. Kotlin properties take the field name from
 * metadata, Java fields are returned directly, and the two remaining known kinds give null.
 */
package valvovia;

import java.lang.reflect.Field;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.JvmPropertySignature;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.RuntimeTypeMapper;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.DescriptorsJvmAbiUtil;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil;

public final class PropertyFieldLookup implements Function0 {
    public final int id;
    public final KPropertyImpl property;

    public PropertyFieldLookup(KPropertyImpl property, int i) {
        this.id = i;
        this.property = property;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                KPropertyImpl.Companion companion = KPropertyImpl.Companion;
                KPropertyImpl kPropertyImpl = this.property;
                // The descriptor's JVM mapping decides how the field is found. An unknown
                // signature kind reaches the NoWhenBranchMatchedException below.
                JvmPropertySignature propertySignature = RuntimeTypeMapper.INSTANCE.mapPropertySignature(kPropertyImpl.getDescriptor());
                Field javaField = null;
                if (propertySignature instanceof JvmPropertySignature.KotlinProperty) {
                    JvmPropertySignature.KotlinProperty kotlinProperty = (JvmPropertySignature.KotlinProperty) propertySignature;
                    PropertyDescriptor propertyDescriptor = kotlinProperty.getDescriptor();
                    // Reads the field signature from the property's metadata. A null signature
                    // means metadata records no backing field, so the result stays null.
                    JvmMemberSignature.Field jvmFieldSignature = JvmProtoBufUtil.getJvmFieldSignature$default(JvmProtoBufUtil.INSTANCE, kotlinProperty.getProto(), kotlinProperty.getNameResolver(), kotlinProperty.getTypeTable(), false, 8, null);
                    if (jvmFieldSignature != null) {
                        Class jClass = null;
                        // When either check holds, the backing field is searched on the class
                        // enclosing the container, not on the container's own class. If
                        // getEnclosingClass() gives null, the null check below leaves the result
                        // null.
                        if (DescriptorsJvmAbiUtil.isPropertyWithBackingFieldInOuterClass(propertyDescriptor) || JvmProtoBufUtil.isMovedFromInterfaceCompanion(kotlinProperty.getProto())) {
                            jClass = kPropertyImpl.getContainer().getJClass().getEnclosingClass();
                        } else {
                            DeclarationDescriptor containingDeclaration = propertyDescriptor.getContainingDeclaration();
                            // Members of a class are looked up on that class's Java class. Other
                            // declarations fall back to the container's Java class.
                            if (containingDeclaration instanceof ClassDescriptor) {
                                jClass = UtilKt.toJavaClass((ClassDescriptor) containingDeclaration);
                            } else {
                                jClass = kPropertyImpl.getContainer().getJClass();
                            }
                        }
                        if (jClass != null) {
                            try {
                                // getDeclaredField searches only this class, not its superclasses.
                                // A missing field is swallowed, so the method returns null rather
                                // than throwing.
                                javaField = jClass.getDeclaredField(jvmFieldSignature.getName());
                            } catch (NoSuchFieldException unused) {
                            }
                        }
                    }
                } else if (propertySignature instanceof JvmPropertySignature.JavaField) {
                    javaField = ((JvmPropertySignature.JavaField) propertySignature).getField();
                } else if (!(propertySignature instanceof JvmPropertySignature.JavaMethodProperty) && !(propertySignature instanceof JvmPropertySignature.MappedKotlinProperty)) {
                    throw new NoWhenBranchMatchedException();
                }
                return javaField;
            default:
                KPropertyImpl.Companion ownerCompanion = KPropertyImpl.Companion;
                // Resolves the descriptor from the container using both name and signature, so
                // overloads that share a name are told apart.
                return this.property.getContainer().findPropertyDescriptor(this.property.getName(), this.property.getSignature());
        }
    }
}
