package customtabs;

import androidx.appcompat.widget.k_2;

/**
 * Stand-in for Custom Tabs' session callback: token the session it reports to.
 */
public final class SessionCallback {

    public final k_2 token;

    public SessionCallback(k_2 token) {
        this.token = token;
    }
}
