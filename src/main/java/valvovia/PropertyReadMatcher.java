/*
 * Hamcrest condition step that turns a PropertyDescriptor into its getter Method, so the next step
 * of the chain receives that Method.
 */
package valvovia;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import org.hamcrest.Condition;
import org.hamcrest.Description;

/**
 * Checks that a {@link PropertyDescriptor} has a read method.
 */
public final class PropertyReadMatcher implements Condition.Step {

    public static Condition readMethodOf(PropertyDescriptor property, Description mismatch) {
        Method readMethod = property.getReadMethod();
        // A property without a getter writes a message naming it into the mismatch description and
        // stops the chain with notMatched.
        if (readMethod == null) {
            mismatch.appendText("property \"" + property.getName() + "\" is not readable");
            return Condition.notMatched();
        }
        return Condition.matched(readMethod, mismatch);
    }

    @Override
    public final Condition apply(Object property, Description mismatch) {
        return readMethodOf((PropertyDescriptor) property, mismatch);
    }
}
