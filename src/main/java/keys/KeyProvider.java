package keys;

/**
 * The hex AES key that the names in the bundled question database are encrypted with.
 */
public final class KeyProvider {

    public static String getKey() {
        return "67913f44da4dc43b4a81fc7e88798a837ac6659f9a49c8215fca244cefd011a1";
    }
}
