/*
 * Holds a "mask" element's start and end anchors and two nullable Boolean flags.
 */
package valvovia;

public final class MaskFilter extends MaskBase implements Marker2 {
    public Anchor2 end;
    public Boolean isInverted;
    public Boolean isSoft;
    public Anchor2 start;

    public MaskFilter() {
    }

    @Override // valvovia.Marker2
    public final String getElementName() {
        return "mask";
    }
}
