package customtabs;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for Custom Tabs' wrapper of the browser-side callback: callback the remote end.
 */
public final class CallbackWrapper {

    /** The remote callback; each call may fail across processes. */
    public interface Remote {
        void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException;
    }

    public final Remote callback;

    public CallbackWrapper(Remote callback) {
        this.callback = callback;
    }
}
