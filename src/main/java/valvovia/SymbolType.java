/*
 * Marker whose symbol is always the fixed string "symbol".
 */
package valvovia;

public final class SymbolType extends BaseMarker implements Marker2 {
    @Override
    public final String getSymbol() {
        return "symbol";
    }
}
