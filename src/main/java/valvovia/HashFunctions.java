/*
 * Holds one shared SHA-1 hash function, created once when the class loads.
 */
package valvovia;

public abstract class HashFunctions {
    public static final MessageDigestFunction SHA1 = new MessageDigestFunction("SHA-1", "Hashing.sha1()");
}
