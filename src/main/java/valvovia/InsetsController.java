/*
 * Connects a list of Protection objects to an InsetsHost and keeps their insets and view margins
 * in step with it. The constructor claims each protection, placing non-ColorProtection entries
 * before ColorProtection ones, then registers with the host once, copies its current and target
 * insets and pushes the host state into every protection. updateLayout walks the list from last to
 * first, so each protection's margin combines what the protections after it report.
 */
package valvovia;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.insets.ColorProtection;
import androidx.core.view.insets.Protection;

import java.util.ArrayList;
import java.util.List;

public final class InsetsController implements InsetsConsumer {
    public final InsetsHost host;
    public Insets insets;
    public int state;
    public Insets targetInsets;
    public final ArrayList<Protection> protections = new ArrayList<>();
    public boolean changed = false;

    public InsetsController(InsetsHost insetsHost, ArrayList arrayList) {
        Insets insets2 = Insets.NONE;
        this.insets = insets2;
        this.targetInsets = insets2;
        // Two passes fix the order: the false pass adds the other protections and the true pass
        // appends the ColorProtection ones after them.
        addProtections(arrayList, false);
        addProtections(arrayList, true);
        if (!insetsHost.consumers.contains(this)) {
            insetsHost.consumers.add(this);
            Insets insets = insetsHost.insets;
            Insets insets3 = insetsHost.targetInsets;
            this.insets = insets;
            this.targetInsets = insets3;
            updateLayout();
            int hostState = insetsHost.state;
            for (int i = this.protections.size() - 1; i >= 0; i--) {
                ((Protection) this.protections.get(i)).a(hostState);
            }
        }
        // Set only after registration, and set even when the host already listed this controller.
        this.host = insetsHost;
    }

    /**
     * A protection whose i already names a controller is rejected with IllegalStateException, so
     * one protection cannot serve two controllers; accepted ones get i set to this.
     */
    public void addProtections(List list, boolean z) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Protection protection = (Protection) list.get(i);
            protection.getClass();
            if ((protection instanceof ColorProtection) == z) {
                InsetsController protectionInsetsController = protection.i;
                if (protectionInsetsController != null) {
                    throw new IllegalStateException(protection + " is already controlled by " + protectionInsetsController);
                }
                protection.i = this;
                this.protections.add(protection);
            }
        }
    }

    public final void updateLayout() {
        Insets insets = Insets.NONE;
        int size = this.protections.size();
        while (true) {
            size--;
            if (size < 0) {
                return;
            }
            Protection protection = (Protection) this.protections.get(size);
            Insets insets2 = this.insets;
            Insets insets3 = this.targetInsets;
            protection.c = insets2;
            protection.d = insets3;
            // Margins and setLayoutParams are applied only when the accumulated insets differ from
            // the last applied value, which avoids a layout request on every pass.
            if (!protection.b.appliedInsets.equals(insets)) {
                ProtectionState protectionState = protection.b;
                protectionState.appliedInsets = insets;
                TaggedDelegate taggedDelegate = protectionState.tagged;
                if (taggedDelegate != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) taggedDelegate.first;
                    layoutParams.leftMargin = insets.left;
                    layoutParams.topMargin = insets.top;
                    layoutParams.rightMargin = insets.right;
                    layoutParams.bottomMargin = insets.bottom;
                    ((View) taggedDelegate.second).setLayoutParams(layoutParams);
                }
            }
            // Example: for [P0, P1], P1 gets Insets.NONE and P0 gets P1.d(); each step keeps the
            // per-edge maximum.
            insets = Insets.max(insets, protection.d());
        }
    }
}
