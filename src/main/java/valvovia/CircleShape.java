/*
 * Circle shape whose center and radius are Anchor2 values, reported under type "circle".
 */
package valvovia;

public final class CircleShape extends ShapeBase {
    public Anchor2 centerX;
    public Anchor2 centerY;
    public Anchor2 radius;

    @Override
    public final String getType() {
        return "circle";
    }
}
