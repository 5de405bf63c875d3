package touch;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import accessibility.NodeInfoCompat;

/**
 * Stand-in for AndroidX's ExploreByTouchHelper: an accessibility delegate showing parts of its
 * host view as virtual views that the subclass finds, lists, fills and acts on by id. Id -1
 * (HOST_VIEW_ID) is the host itself.
 */
public abstract class VirtualViewHelper extends View.AccessibilityDelegate {

    private static final int HOST = AccessibilityNodeProvider.HOST_VIEW_ID;
    private final View host;
    private int hovered = HOST;

    public VirtualViewHelper(View host) {
        this.host = host;
    }

    public abstract int getVirtualViewAt(float x, float y);

    public abstract void getVisibleVirtualViews(ArrayList virtualViewIds);

    public abstract boolean performActionForVirtualView(int virtualViewId, int action, Bundle arguments);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoCompat node);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                return createNode(virtualViewId);
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return virtualViewId == HOST ? host.performAccessibilityAction(action, arguments)
                        : performActionForVirtualView(virtualViewId, action, arguments);
            }
        };
    }

    private AccessibilityNodeInfo createNode(int virtualViewId) {
        if (virtualViewId == HOST) {
            AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host);
            host.onInitializeAccessibilityNodeInfo(node);
            ArrayList<Integer> ids = new ArrayList<>();
            getVisibleVirtualViews(ids);
            for (int id : ids) {
                node.addChild(host, id);
            }
            return node;
        }
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host, virtualViewId);
        node.setParent(host);
        node.setPackageName(host.getContext().getPackageName());
        node.setEnabled(host.isEnabled());
        onPopulateNodeForVirtualView(virtualViewId, new NodeInfoCompat(node));
        return node;
    }

    /**
     * Sends an event of that type about the virtual view (its class and description) through
     * the host's parent; false when the host has no parent or the parent drops it.
     */
    public final boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        ViewParent parent = host.getParent();
        if (parent == null) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        if (virtualViewId == HOST) {
            host.onInitializeAccessibilityEvent(event);
        } else {
            AccessibilityNodeInfo node = createNode(virtualViewId);
            event.setSource(host, virtualViewId);
            event.setClassName(node.getClassName());
            event.setContentDescription(node.getContentDescription());
            event.setPackageName(node.getPackageName());
            event.setEnabled(node.isEnabled());
        }
        return parent.requestSendAccessibilityEvent(host, event);
    }

    /**
     * Tells that the virtual view's content changed.
     */
    public final void invalidateVirtualView(int virtualViewId) {
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    /**
     * Moves the hover to the virtual view under the pointer, telling the one left and the one
     * entered; true while the pointer is over a virtual view.
     */
    public final boolean dispatchHoverEvent(MotionEvent event) {
        int id = event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT ? HOST : getVirtualViewAt(event.getX(), event.getY());
        if (id != hovered) {
            int left = hovered;
            hovered = id;
            sendEventForVirtualView(left, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
            sendEventForVirtualView(id, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        }
        return id != HOST;
    }
}
