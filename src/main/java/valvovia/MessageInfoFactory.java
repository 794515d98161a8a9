/*
 * Contract for checking that a class is supported and producing its MessageInfo.
 */
package valvovia;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    MessageInfo messageInfoFor(Class<?> cls);
}
