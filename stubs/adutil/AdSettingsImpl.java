package adutil;

/**
 * Stand-in for the ad SDK's settings kept on the device: disabled says whether the offline stats
 * are turned off.
 */
public final class AdSettingsImpl implements AdSettings {

    public boolean disabled;

    public boolean isDisabled() {
        return disabled;
    }
}
