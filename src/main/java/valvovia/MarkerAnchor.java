/*
 * Marker carrying a visibility flag, four anchors and an optional alpha, identified by the fixed
 * type string marker.
 */
package valvovia;

public final class MarkerAnchor extends BaseMarker implements Marker2 {
    public boolean visible;
    public Anchor2 firstAnchor;
    public Anchor2 secondAnchor;
    public Anchor2 thirdAnchor;
    public Anchor2 fourthAnchor;
    public Float alpha;

    @Override
    public final String getMarker() {
        return "marker";
    }
}
