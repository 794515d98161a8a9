/*
 * Predicate whose test is chosen by variant. Each case casts its input to a different type: map
 * entries with set values, Mockito invocations and stubbings, reflected fields, or Jackson
 * annotated members. An input of the wrong type throws ClassCastException.
 */
package valvovia;

import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.mockito.internal.stubbing.UnusedStubbingReporting;
import org.mockito.internal.util.ObjectMethodsGuru;
import org.mockito.invocation.Invocation;
import org.mockito.stubbing.Stubbing;

public final class MockFilter implements Predicate {
    public final int variant;

    public MockFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 keeps map entries whose set value has more than one element, such as a
                // key mapped to two items.
                return ((Set) ((Map.Entry) obj).getValue()).size() > 1;
            case 1:
                return !ObjectMethodsGuru.isToStringMethod(((Invocation) obj).getMethod());
            case 2:
                return !((Stubbing) obj).wasUsed();
            case 3: {
                Field field = (Field) obj;
                // Variant 3 accepts only instance fields that are not final; a static field or a
                // final field gives false.
                return !Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers());
            }
            case 4:
                return StdKeyDeserializers.a((AnnotatedAndMetadata) obj);
            case 5:
                return UnusedStubbingReporting.shouldBeReported((Stubbing) obj);
            default:
                // Variant 6 and any higher or negative value end up here and keep invocations that
                // are not ignored for verification.
                return !((Invocation) obj).isIgnoredForVerification();
        }
    }
}
