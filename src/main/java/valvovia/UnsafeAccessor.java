/*
 * Looks up the sun.misc.Unsafe instance by reflection. It scans Unsafe's declared fields in order
 * and returns the first whose value, read with a null receiver, is an Unsafe, or null if none is.
 * run delegates to getUnsafe so the lookup can be passed to AccessController.doPrivileged.
 */
package valvovia;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {

    public static Unsafe getUnsafe() throws IllegalAccessException {

        Field[] fields = Unsafe.class.getDeclaredFields();
        for( int i = 0; i < fields.length; i++ ) {

            Field f = fields[i];

            f.setAccessible(true);

            final Object o
                    = f.get(null);

            if( Unsafe.class.isInstance(o) )
                return Unsafe.class.cast(o);
        }

        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
