package common;

/**
 * Stand-in for a dialog's callback that receives one int.
 */
public interface IntCallback {

    void onValue(int value);
}
