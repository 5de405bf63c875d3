/*
 * Drives ResultReceiverStub as a binder would, with transact calls on hand-written parcels.
 * Transaction 1 carries the interface token, a result code and a 0 or 1 flag, followed by a bundle
 * only when the flag is 1. The wrapped ResultReceiver records each code together with the bundle's
 * city value, or null when there is no bundle.
 */
package ipc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.support.v4.os.ResultReceiver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverStubTest {

    private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    /**
     * Writes the fields in the order the stub reads them: token, code, presence flag, then the
     * bundle.
     */
    private static Parcel result(int code, Bundle bundle) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(code);
        data.writeInt(bundle == null ? 0 : 1);
        if (bundle != null) {
            bundle.writeToParcel(data, 0);
        }
        return data;
    }

    @Test
    public void forwardsResultsWithAndWithoutABundleAndAnswersTheInterfaceTransaction() throws Exception {
        List<String> results = new ArrayList<>();
        ResultReceiverStub stub = new ResultReceiverStub(new ResultReceiver() {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                results.add(code + " " + (data == null ? null : data.getString("city")));
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("city", "Ankara");
        stub.transact(1, result(5, bundle), null, 0);
        stub.transact(1, result(6, null), null, 0);
        assertEquals(List.of("5 Ankara", "6 null"), results);

        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION answers with the descriptor string in the reply.
        stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        assertEquals(DESCRIPTOR, reply.readString());
    }
}
