/*
 * Gradient node named radialGradient that holds Anchor2 values for its center, focus point and
 * radius.
 */
package valvovia;

public final class RadialGradientNode extends GradientNode {
    public Anchor2 centerX;
    public Anchor2 centerY;
    public Anchor2 focusX;
    public Anchor2 focusY;
    public Anchor2 radius;

    @Override // valvovia.GradientNode
    public final String nodeName() {
        return "radialGradient";
    }
}
