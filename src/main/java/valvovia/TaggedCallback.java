/*
 * Immutable bundle of an int code, an untyped payload and a ResultCallback; nothing here invokes
 * the callback.
 */
package valvovia;

public final class TaggedCallback {
    public final int code;
    public final Object payload;
    public final ResultCallback callback;

    public TaggedCallback(int code, Object payload, ResultCallback callback) {
        this.code = code;
        this.payload = payload;
        this.callback = callback;
    }
}
