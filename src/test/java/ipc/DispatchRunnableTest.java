/*
 * Checks DispatchRunnable, whose last constructor argument is an opcode that picks which target
 * run() calls. The targets are a bottom sheet behavior, an activity result registry, a custom-tabs
 * session callback, a permission result callback, an overlay holder's int callback, a command
 * dispatcher and a foreground service's notification manager. Each target records what it received
 * in fields such as sheet.state, callback.results and dispatcher.commands, and the assertions read
 * them. A five-argument form delivers a SynchronousResult through the registry, with rules for
 * request codes that are repeated, pending or unknown.
 */
package ipc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import androidx.activity.ActivityResultRegistry;
import androidx.activity.result.CallbackAndContract;
import androidx.appcompat.widget.CustomTabsSessionToken;
import androidx.fragment.app.FragmentManagerResultCallback;
import androidx.media.SynchronousResult;
import androidx.work.impl.foreground.SystemForegroundService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import common.IntCallback;
import customtabs.CallbackWrapper;
import customtabs.SessionCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import overlay.OverlayHolder;
import permissions.PermissionResultCallback;
import work.CommandDispatcher;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    /**
     * Joins the request code, permissions and grants into one string so that opcode 4 can be
     * checked with a single assert.
     */
    public static class PermissionActivity extends Activity implements PermissionResultCallback {
        String result;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            result = requestCode + Arrays.toString(permissions) + Arrays.toString(grantResults);
        }
    }

    /**
     * Shared sink: the session callback adds its event pairs and the overlay callback adds its
     * int, so indexes follow the order of the calls.
     */
    private final List<Object> got = new ArrayList<>();
    private final ActivityResultRegistry registry = new ActivityResultRegistry();
    private final FragmentManagerResultCallback callback = new FragmentManagerResultCallback();

    private static SessionCallback session(CallbackWrapper.Remote remote) {
        return new SessionCallback(new CustomTabsSessionToken(new CallbackWrapper(remote)));
    }

    @Test
    public void eachOpcodeReachesItsTarget() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).get();
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        View view = new View(activity);
        // Opcode 0 hands the view and state 4 to the bottom sheet behavior.
        new DispatchRunnable(view, sheet, 4, 0).run();
        assertSame(view, sheet.sheet);
        assertEquals(4, sheet.state);

        // Code 7 maps to the launched key "send", which has a callback. Opcode 2 then delivers a
        // canceled result whose data carries the exception under the contract's extra.
        registry.rcToKey.put(7, "send");
        registry.keyToCallbacks.put("send", new CallbackAndContract(callback));
        registry.launchedKeys.add("send");
        SendIntentException failure = new SendIntentException();
        new DispatchRunnable(registry, 7, failure, 2).run();
        ActivityResult result = (ActivityResult) callback.results.get(0);
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertSame(failure, result.getResultData()
                .getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));

        Bundle extras = new Bundle();
        // Opcode 3 forwards the event code and the extras to the remote callback.
        new DispatchRunnable(session((event, data) -> got.add(List.of(event, data))), 5, extras, 3).run();
        assertEquals(List.of(List.of(5, extras)), got);

        new DispatchRunnable(activity, 3, new String[] {"android.permission.CAMERA", "android.permission.INTERNET"}, 4).run();
        // The grants come from the runnable, not the test: CAMERA is denied (-1) and INTERNET is
        // granted (0).
        assertEquals("3[android.permission.CAMERA, android.permission.INTERNET][-1, 0]", activity.result);

        OverlayHolder holder = new OverlayHolder(0);
        holder.callback = (IntCallback) got::add;
        // Opcode 5 passes 2 to the holder's callback. It lands at index 1 because the session
        // event is at index 0.
        new DispatchRunnable(null, 2, holder, 5).run();
        assertEquals(2, got.get(1));

        CommandDispatcher dispatcher = new CommandDispatcher();
        // Opcode 6 queues the intent on the dispatcher with startId 9.
        new DispatchRunnable(new Intent(), 9, dispatcher, 6).run();
        assertEquals(9, dispatcher.commands.get(0).getIntExtra("startId", 0));

        SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
        Notification notification = new Notification();
        // Opcode 7 posts the notification under id 11 through the service's NotificationManager.
        new DispatchRunnable(service, 11, notification, 7).run();
        assertSame(notification, shadowOf(service.getSystemService(NotificationManager.class)).getNotification(11));
    }

    @Test
    public void resultGoesOnceToItsCallbackWaitsWithoutOneAndIsDroppedForAnUnknownCode() {
        // Code 1 has a launched callback, code 2 has a key with no callback and a stale pending
        // result, and code 3 has no key at all.
        registry.rcToKey.put(1, "with");
        registry.keyToCallbacks.put("with", new CallbackAndContract(callback));
        registry.launchedKeys.add("with");
        registry.rcToKey.put(2, "without");
        registry.pendingResults.put("without", "stale");
        SynchronousResult result = new SynchronousResult("result");
        // Code 1 is dispatched twice but must reach its callback only once. Code 2's result is
        // parked in parsedPendingResults, replacing the stale entry. Code 3 is dropped.
        for (int requestCode : new int[] {1, 1, 2, 3}) {
            new DispatchRunnable(registry, result, requestCode, 1, 0).run();
        }
        assertEquals(List.of("result"), callback.results);
        assertEquals("{without=result}", registry.parsedPendingResults.toString());
        assertTrue(registry.pendingResults.isEmpty());
    }

    @Test
    public void remoteFailureIsLoggedAndANullIntCallbackSkipped() {
        // A throwing remote under opcode 3 must not propagate, and the failure is logged once
        // under the token's tag.
        new DispatchRunnable(session((event, data) -> {
            throw new RemoteException();
        }), 5, null, 3).run();
        assertEquals(1, ShadowLog.getLogsForTag("CustomTabsSessionToken").size());
        // With no callback set on the holder, opcode 5 must return without throwing.
        new DispatchRunnable(null, 2, new OverlayHolder(0), 5).run();
    }
}
