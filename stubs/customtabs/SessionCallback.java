package customtabs;

import androidx.appcompat.widget.CustomTabsSessionToken;

/**
 * Stand-in for Custom Tabs' session callback: token the session it reports to.
 */
public final class SessionCallback {

    public final CustomTabsSessionToken token;

    public SessionCallback(CustomTabsSessionToken token) {
        this.token = token;
    }
}
