/*
 * Supplies one of three views of a Java class's members on demand, chosen by the stored kind. Kind
 * 0 gives the set of inner class names, kind 1 a map from name to enum entry field, and every
 * other kind the combined function and variable names of the scope.
 */
package valvovia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

public final class MemberScopeSupplier implements Function0 {
    public final int kind;
    public final LazyJavaClassMemberScope scope;

    public MemberScopeSupplier(LazyJavaClassMemberScope lazyJavaClassMemberScope, int i) {
        this.kind = i;
        this.scope = lazyJavaClassMemberScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        LazyJavaClassMemberScope lazyJavaClassMemberScope = this.scope;
        switch (i) {
            case 0:
                return CollectionsKt___CollectionsKt.toSet((Iterable) lazyJavaClassMemberScope.n.getInnerClassNames());
            case 1:
                // enum entry fields, keyed by their names
                Iterable iterable = (Iterable) lazyJavaClassMemberScope.n.getFields();
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (((JavaField) obj).isEnumEntry()) {
                        arrayList.add(obj);
                    }
                }
                // The initial capacity comes from mapCapacity of the filtered list's size, raised
                // to at least 16, so a class with few enum entries still starts with 16 slots.
                Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(AlignmentMaps.mapCapacity(CollectionSizes.collectionSizeOrDefault(arrayList, 10)), 16));
                for (Object next : arrayList) {
                    // Insertion order follows the field list. If two fields share a name, the
                    // later one replaces the earlier value but keeps the earlier key's position.
                    linkedHashMap.put(((JavaField) next).getName(), next);
                }
                return linkedHashMap;
            default:
                int ignored = LazyJavaClassMemberScope.u;
                return SetOperationsKt.plus(lazyJavaClassMemberScope.getFunctionNames(), (Iterable) lazyJavaClassMemberScope.getVariableNames());
        }
    }
}
