/*
 * Binder object that receives IResultReceiver calls and forwards each one to a local
 * ResultReceiver through send. Incoming transactions pass from onTransact to dispatchTransact,
 * which checks the interface token, unpacks the code and Bundle, and calls onResult.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements ResultCallback {

    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        super();
        this.receiver = receiver;
        // Registering under the descriptor lets queryLocalInterface in the same process return
        // this stub directly instead of a proxy.
        attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransact(code,data,reply,flags);
    }

    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case IBinder.FIRST_CALL_TRANSACTION:
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                int i1 = data.readInt();
                // A leading int of 0 marks a null Bundle, and any other value means a Bundle
                // follows in the parcel.
                Bundle bundle1 = (0 == data.readInt()) ? null : (Bundle) Bundle.CREATOR.createFromParcel(data);
                this.onResult(i1, bundle1);
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                // Answers descriptor queries so a caller can confirm which interface this binder
                // implements.
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public final void onResult(int resultCode, Bundle resultData) {
        this.receiver.send(resultCode, resultData);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
