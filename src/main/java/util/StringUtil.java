package util;

/**
 * Joins the text of each part, in order; a null part gives "null".
 */
public final class StringUtil {

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
