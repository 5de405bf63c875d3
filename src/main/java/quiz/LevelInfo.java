/*
 * Plain holder pairing an int score with a text string; it has no behaviour of its own.
 */
package quiz;

public final class LevelInfo {
    public int score;
    public String text;
}
