package androidx.appcompat.widget;

/**
 * Stand-in for the ad request's details; extraParameters is a Map.
 */
public final class AdRequestInfo {

    public Object publisherId;
    public Object extraParameters;
    public Object query;
    public Object appVersion;
}
