/*
 * Holds lookup data for the voice effects, pairing each effect's drawable with its display string
 * by array position, plus a timestamp formatter.
 */
package come.voicechanger.funny.magic.soundeffet.utils;

import come.voicechanger.funny.magic.soundeffet.R;

import java.text.SimpleDateFormat;

public class VoiceUtil {
    /**
     * A new SimpleDateFormat is made on each call, using the device's default locale and time
     * zone; under UTC, 0 ms gives 1970/01/01 00:00:00.
     */
    public static String formatDate(long milliSeconds){
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(milliSeconds);
    }

    /**
     * Both arrays hold 24 entries and share their indexes, so index 8 gives the robot icon and the
     * voice_robot name. Adding or reordering a voice needs the same change in both arrays.
     */
    public static final int[] voiceIcons = new int[]{R.drawable.normal, R.drawable.suv_drunk, R.drawable.suv_cave
            , R.drawable.suv_monster, R.drawable.quirrel, R.drawable.suv_helium, R.drawable.suv_hexafloride, R.drawable.murf
            , R.drawable.robot, R.drawable.suv_chorus, R.drawable.suv_death  ,R.drawable.suv_fast, R.drawable.suv_backwards
            , R.drawable.suv_kid, R.drawable.suv_alien, R.drawable.suv_bathroom, R.drawable.suv_bee, R.drawable.oldradio
            , R.drawable.suv_underwater, R.drawable.suv_fan, R.drawable.suv_telephone, R.drawable.pace, R.drawable.suv_lowbattery
            , R.drawable.suv_wolf};

    /**
     * String resource ids, read with the same index as voiceIcons.
     */
    public static final int[] voiceNames = new int[]{R.string.voice_normal, R.string.voice_drunk, R.string.voice_cave
            , R.string.voice_monster, R.string.voice_quirrel, R.string.voice_helium, R.string.voice_hexafloride, R.string.voice_murf
            , R.string.voice_robot, R.string.voice_chorus, R.string.voice_death  ,R.string.voice_fast, R.string.voice_backwards
            , R.string.voice_kid, R.string.voice_alien, R.string.voice_bathroom, R.string.voice_bee, R.string.voice_oldradio
            , R.string.voice_underwater, R.string.voice_fan, R.string.voice_telephone, R.string.voice_space, R.string.voice_lowbattery
            , R.string.voice_wolf};

}
