/*
 * Declares a memberless key type for callable descriptor user data.
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class UserDataKeyImpl implements CallableDescriptor.UserDataKey {
}
