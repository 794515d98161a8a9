/*
 * Abstract Throwable base whose Byte Buddy type description of itself is created once, when the
 * class initializes.
 */
package valvovia;

import net.bytebuddy.description.type.TypeDescription;

public abstract class TypeDescriptionError extends Throwable {
    private static final long serialVersionUID = 1;
    public static final TypeDescription typeDescription = TypeDescription.ForLoadedType.of(TypeDescriptionError.class);
}
