package app.work;

/**
 * Stand-in for AndroidX's NotificationCompat.Builder: limitLength cuts text to 5120 characters.
 */
public final class NotificationBuilder {

    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
