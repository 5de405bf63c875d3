package android.support.v4.os;

import android.os.Bundle;

/**
 * Stand-in for the support library's ResultReceiver: send hands each result to onReceiveResult,
 * which a receiver overrides.
 */
public class ResultReceiver {

    public void send(int resultCode, Bundle resultData) {
        onReceiveResult(resultCode, resultData);
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }
}
