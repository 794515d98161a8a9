/*
 * Compose parent-data modifier that tags a constraint-layout child with its reference and
 * constraint block. Equality and hashing use only the block, compared by identity, so two
 * modifiers sharing one block instance count as equal even with different references.
 */
package valvovia;

import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorValueInfo;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope$ConstrainAsModifier$special$$inlined$debugInspectorInfo$1;

import kotlin.jvm.functions.Function1;

public final class ConstrainAsModifier extends InspectorValueInfo implements ParentDataModifier {
    public final ConstrainedLayoutReference ref;
    public final Function1 constrainBlock;

    public ConstrainAsModifier(ConstrainedLayoutReference ref, Function1 constrainBlock) {
        // Inspector info is built only while debug inspection is enabled; otherwise the shared
        // empty info is used.
        super(InspectableValueKt.isDebugInspectorInfoEnabled() ? new ConstraintLayoutScope$ConstrainAsModifier$special$$inlined$debugInspectorInfo$1(ref, constrainBlock) : InspectableValueKt.getNoInspectorInfo());
        this.ref = ref;
        this.constrainBlock = constrainBlock;
    }

    @Override
    public final boolean equals(Object other) {
        Function1 otherBlock = null;
        ConstrainAsModifier otherModifier;
        if (other instanceof ConstrainAsModifier) {
            otherModifier = (ConstrainAsModifier) other;
        } else {
            otherModifier = null;
        }

        if (otherModifier != null) {
            otherBlock = otherModifier.constrainBlock;
        }

        // Uses == on the block, not equals, so two separately created lambdas with the same body
        // are unequal.
        return this.constrainBlock == otherBlock;
    }

    @Override
    public final int hashCode() {
        return this.constrainBlock.hashCode();
    }

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        // Ignores the density and the incoming parent data, returning fresh data built from the
        // reference and block on every call.
        return new ConstraintLayoutIdData(this.ref, this.constrainBlock);
    }
}
