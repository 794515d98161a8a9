/*
 * Holds one shared IS0 built with the SHA-512 algorithm name.
 */
package valvovia;

public abstract class HashingConstants {
    public static final IS0 sha512 = new IS0("SHA-512", "Hashing.sha512()");
}
