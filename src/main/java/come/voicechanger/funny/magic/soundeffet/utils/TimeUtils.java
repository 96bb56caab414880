package come.voicechanger.funny.magic.soundeffet.utils;

import java.util.Locale;

public class TimeUtils {
    /** A length in milliseconds as minutes and seconds; for example, 65500 gives "01:05". */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
