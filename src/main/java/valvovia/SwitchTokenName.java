/*
 * Token name whose keyword is always the fixed text "switch".
 */
package valvovia;

public final class SwitchTokenName extends TokenName {

    @Override
    public final String keyword() {
        return "switch";
    }
}
