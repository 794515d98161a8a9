/*
 * Places a guideline in a dependency-graph layout pass using only its start node. a() links start
 * to the parent's start or end node on the axis chosen by orientation; update() resolves start
 * from the relative percent; applyToWidget() copies the resolved value to X or Y. The percent path
 * goes through update(), while the begin and end paths store a fixed offset in start.c.
 */
package valvovia;

import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class GuidelineRun extends WidgetRun {
    public GuidelineRun(Guideline guideline) {
        super(guideline);
        // Calls b() on both of the guideline's own runs before orientation is copied. a() and
        // applyToWidget() read the orientation again from the guideline rather than from this
        // field.
        guideline.mHorizontalRun.b();
        guideline.mVerticalRun.b();
        this.orientation = guideline.getOrientation();
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void a() {
        Guideline guideline = (Guideline) this.a;
        int relativeBegin = guideline.getRelativeBegin();
        int relativeEnd = guideline.getRelativeEnd();
        guideline.getRelativePercent();
        // Orientation 1 wires against the parent's horizontal run and later sets X; any other
        // value uses the vertical run and sets Y.
        if (guideline.getOrientation() == 1) {
            // -1 marks an unset offset, and a begin offset wins over an end offset. start and the
            // parent's start node are added to each other's g and f lists, with the offset kept in
            // c.
            if (relativeBegin != -1) {
                this.start.g.add(this.a.mParent.mHorizontalRun.start);
                this.a.mParent.mHorizontalRun.start.f.add(this.start);
                this.start.c = relativeBegin;
            } else if (relativeEnd != -1) {
                this.start.g.add(this.a.mParent.mHorizontalRun.end);
                this.a.mParent.mHorizontalRun.end.f.add(this.start);
                this.start.c = -relativeEnd;
            } else {
                // Neither offset is set, so the percent applies. start is linked only to the
                // parent's end node and flagged delegateToWidgetRun, which makes that end node the
                // first entry of g read by update().
                DependencyNode dependencyNode = this.start;
                dependencyNode.delegateToWidgetRun = true;
                dependencyNode.g.add(this.a.mParent.mHorizontalRun.end);
                this.a.mParent.mHorizontalRun.end.f.add(this.start);
            }
            // linkToNode adds each of the guideline's own run endpoints to start's f list and adds
            // start to that endpoint's g list.
            linkToNode(this.a.mHorizontalRun.start);
            linkToNode(this.a.mHorizontalRun.end);
            return;
        }
        if (relativeBegin != -1) {
            this.start.g.add(this.a.mParent.mVerticalRun.start);
            this.a.mParent.mVerticalRun.start.f.add(this.start);
            this.start.c = relativeBegin;
        } else if (relativeEnd != -1) {
            this.start.g.add(this.a.mParent.mVerticalRun.end);
            this.a.mParent.mVerticalRun.end.f.add(this.start);
            this.start.c = -relativeEnd;
        } else {
            DependencyNode dependencyNode2 = this.start;
            dependencyNode2.delegateToWidgetRun = true;
            dependencyNode2.g.add(this.a.mParent.mVerticalRun.end);
            this.a.mParent.mVerticalRun.end.f.add(this.start);
        }
        // Same wiring as the orientation 1 branch, against the vertical runs.
        linkToNode(this.a.mVerticalRun.start);
        linkToNode(this.a.mVerticalRun.end);
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void applyToWidget() {
        if (((Guideline) this.a).getOrientation() == 1) {
            this.a.setX(this.start.value);
        } else {
            this.a.setY(this.start.value);
        }
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void b() {
        // Clears start, the one node this run wires and resolves.
        this.start.clear();
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final boolean c() {
        return false;
    }

    public final void linkToNode(DependencyNode dependencyNode) {
        this.start.f.add(dependencyNode);
        dependencyNode.g.add(this.start);
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.Dependency
    public final void update(Dependency dependency) {
        DependencyNode dependencyNode = this.start;
        // Acts once, only when start is ready and not yet resolved. It rounds half up from the
        // first node in g: a percent of 0.25 against a value of 1000 resolves to (int)(250 + 0.5)
        // = 250, and 0.333 against 100 resolves to (int)(33.3 + 0.5) = 33.
        if (dependencyNode.readyToSolve && !dependencyNode.resolved) {
            DependencyNode dependencyNode2 = (DependencyNode) dependencyNode.g.get(0);
            Guideline guideline = (Guideline) this.a;
            float f = dependencyNode2.value;
            int relativePercent = (int) ((guideline.getRelativePercent() * f) + 0.5f);
            this.start.resolve(relativePercent);
        }
    }
}
