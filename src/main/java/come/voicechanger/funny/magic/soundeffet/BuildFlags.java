/*
 * Holds a debug switch parsed from a constant string, so it is always false.
 */
package come.voicechanger.funny.magic.soundeffet;

public final class BuildFlags {
    public static final boolean debugEnabled = Boolean.parseBoolean("false");
}
