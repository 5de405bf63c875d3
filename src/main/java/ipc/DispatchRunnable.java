/*
 * Single Runnable that carries a target, a payload and an int, and when run performs one of eight
 * actions chosen by opcode. These are settling a bottom sheet, delivering or cancelling an
 * activity result, forwarding a custom-tab navigation event, reporting permission results, passing
 * an int to an overlay callback, handing an intent to a command dispatcher, and posting a
 * notification. The three constructors fill the same four fields from different argument orders.
 * Because opcode decides how target and payload are cast, a mismatched pair fails with
 * ClassCastException only when run.
 */
package ipc;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.activity.ActivityResultRegistry;
import androidx.appcompat.widget.CustomTabsSessionToken;
import androidx.fragment.app.FragmentManagerResultCallback;
import androidx.media.SynchronousResult;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.IntCallback;

import customtabs.CallbackWrapper;
import customtabs.SessionCallback;

import overlay.OverlayHolder;

import permissions.PermissionResultCallback;

import work.CommandDispatcher;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(), and any value other than 1 to 7 falls to the bottom-sheet
     * default.
     */
    public final int opcode;
    public final Object target;
    public final Object payload;
    /**
     * Its meaning depends on opcode: sheet state, request code, navigation event, permission
     * request code, callback value, the int passed to dispatcher.add, or notification id.
     */
    public final int arg;

    public DispatchRunnable(Object payload, Object target, int startSymb, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
        this.target = target;
        this.arg = startSymb;
    }

    public DispatchRunnable(Object target, Object payload, int startSymb, int opcode, int i1) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
        this.arg = startSymb;
    }

    public DispatchRunnable(Object target, int action, Object payload, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg = action;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            default:
                ((BottomSheetBehavior) this.target).settleToState((View) this.payload, this.arg);
                return;
            case 1:
                ActivityResultRegistry activityResultRegistry = (ActivityResultRegistry) this.target;
                Object result = ((SynchronousResult) payload).value;
                int requestCode = this.arg;

                // The request code is mapped to a registered key, and a result for an unknown code
                // is dropped.
                String key = activityResultRegistry.rcToKey.get(requestCode);
                if (key == null) return;

                androidx.activity.result.CallbackAndContract callbackAndContract = activityResultRegistry.keyToCallbacks.get(key);
                if (callbackAndContract == null || callbackAndContract.callback == null) {
                    // no registered callback: keep the result as pending
                    activityResultRegistry.pendingResults.remove(key);
                    // The raw pending entry is removed before the parsed value is stored, so only
                    // one pending form remains for the key.
                    activityResultRegistry.parsedPendingResults.put(key, result);
                    return;
                }

                androidx.activity.result.ActivityResultCallback callback = callbackAndContract.callback;
                // The callback runs only if the key was still launched, so each result is delivered at
                // most once.
                if (activityResultRegistry.launchedKeys.remove(key)) {
                    ((FragmentManagerResultCallback) callback).onActivityResult(result);
                }

                return;
            case 2:
                final ActivityResultRegistry activityResultRegistry2 = (ActivityResultRegistry) this.target;
                int requestCode2 = this.arg;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
                // Reports a failed IntentSender launch as RESULT_CANCELED, with the
                // SendIntentException attached under the contract's extra key.
                activityResultRegistry2.dispatchResult(requestCode2, Activity.RESULT_CANCELED,
                        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            case 3:
                CustomTabsSessionToken token = ((SessionCallback) this.target).token;
                Bundle extras = (Bundle) this.payload;
                // A RemoteException from the callback is logged and not rethrown, so the thread
                // running this task carries on.
                try {
                    ((CallbackWrapper) token.callbackWrapper).callback.onNavigationEvent(this.arg, extras);
                } catch (RemoteException e) {
                    Log.e("CustomTabsSessionToken", "RemoteException during ICustomTabsCallback transaction");
                }
                return;
            case 4:
                final String[] permissions = (String[]) payload;
                // Results come from checking each permission against this package now, not from
                // showing a request, e.g. two permissions give a two-element array of
                // PERMISSION_GRANTED or PERMISSION_DENIED values.
                final int[] grantResults = new int[permissions.length];
                // target must be an Activity that also implements PermissionResultCallback, and it
                // receives arg as the request code.
                Activity activity = (Activity) this.target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();

                final int permissionsCount = permissions.length;
                for (int i = 0; i < permissionsCount; i++) grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                ((PermissionResultCallback) activity).onRequestPermissionsResult(this.arg, permissions,grantResults);
                return;
            case 5:
                IntCallback dialogCallback = (IntCallback) ((OverlayHolder) payload).callback;
                // A null callback on the overlay holder is skipped without error.
                if (dialogCallback != null) dialogCallback.onValue(this.arg);
                return;
            case 6:
                CommandDispatcher dispatcher = (CommandDispatcher) payload;
                // target is the Intent, and arg is the int handed to the dispatcher with it.
                dispatcher.add((Intent) this.target, this.arg);
                return;
            case 7:
                // arg is the notification id, so posting again with the same id replaces the
                // earlier notification.
                SystemForegroundService service = (SystemForegroundService) target;
                service.notificationManager.notify(arg, (Notification) payload);
        }
    }
}
