package androidx.appcompat.widget;

/**
 * Stand-in for Custom Tabs' session token.
 */
public final class CustomTabsSessionToken {

    public final Object callbackWrapper;

    public CustomTabsSessionToken(Object callbackWrapper) {
        this.callbackWrapper = callbackWrapper;
    }
}
