package adutil;

/**
 * Stand-in for the ad SDK's settings.
 */
public interface AdSettings {
}
