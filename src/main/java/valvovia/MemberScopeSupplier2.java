/*
 * Deferred computation over a MemberScopeOwner. Kind 0 builds all descriptors of the scope, using
 * the all-kinds filter, the all-names filter and WHEN_GET_ALL_DESCRIPTORS as lookup location. Any
 * other kind refines the supertypes of the owner's classDescriptor through its typeRefiner.
 */
package valvovia;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class MemberScopeSupplier2 implements Function0 {

    public final int kind;
    public final MemberScopeOwner scope;

    public MemberScopeSupplier2(MemberScopeOwner memberScopeOwner, int kind) {
        this.kind = kind;
        this.scope = memberScopeOwner;
    }

    /**
     * Nothing is cached here, so each call recomputes the result from the owner's current state.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        final MemberScopeOwner memberScopeOwner = this.scope;
        switch (kind) {
            case 0:
                return memberScopeOwner.computeDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion_2.getALL_NAME_FILTER(), NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS);
            default:
                return memberScopeOwner.typeRefiner.refineSupertypes(memberScopeOwner.classDescriptor);
        }
    }
}
