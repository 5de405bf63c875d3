/*
 * Binder interface with one call that reports an int result code and an optional Bundle.
 */
package ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onResult(int resultCode, Bundle resultData) throws RemoteException;
}
