/*
 * Wraps a platform accessibility node and forwards each action, class name and description to it.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * Stand-in for AndroidX's AccessibilityNodeInfoCompat: fills the platform node nodeInfo.
 */
public final class NodeInfoCompat {

    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoCompat(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void addAction(NodeAction action) {
        nodeInfo.addAction(action.action);
    }

    /**
     * Adds the platform's standard action with that id.
     */
    public void addActionById(int actionId) {
        nodeInfo.addAction(new AccessibilityAction(actionId, null));
    }

    public void setClassName(CharSequence className) {
        nodeInfo.setClassName(className);
    }

    public void setContentDescription(CharSequence description) {
        nodeInfo.setContentDescription(description);
    }
}
