/*
 * Decides where recordings live, and builds, lists and creates paths under that root. A static
 * block runs once, on first use of the class. It picks the external storage root when that is
 * mounted, otherwise the app's internal files directory. Voice files go in a magicalvoice
 * subfolder, while the raw recording always uses one fixed name.
 */
package come.voicechanger.funny.magic.soundeffet.utils;

import android.os.Environment;
import android.text.TextUtils;

import come.voicechanger.funny.magic.soundeffet.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StorageUtil {
    private static String baseDir;
    private static String recordFileName = "record.wav";
    static {
        File sdcardDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        baseDir = (sdcardDir != null ? sdcardDir : App.getInstance().getFilesDir()).getAbsolutePath();
        ensureDirExists(baseDir);

    }

    public static String getRecordPath(){
        // Always the same file, so each new recording replaces the last one.
        return new File(baseDir,recordFileName).getAbsolutePath();
    }

    //返回值非null
    public static String createVoiceFilePath(int index,String name,long time){
        String dir;
        String path="";
        try {
             dir = baseDir + File.separator + "magicalvoice";
            ensureDirExists(dir);
           // Example: name robot, time 5000 and index 108 give robot_<current millis>_5000_8.wav.
           String fName = name + "_" + System.currentTimeMillis()+ "_" + time+"_"+(index-100)+".wav";

            if(!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(fName)){
                path = new File(dir, fName).getAbsolutePath();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Stays the empty string if anything above throws.
        return path;
    }


    public static List<File> listVoiceFiles(){
        return listFilesInDir(baseDir + File.separator + "magicalvoice");
    }

    /**
     * For an empty path, returns an immutable empty list. Otherwise it returns a new list of every
     * entry, subfolders included, in listFiles order; a missing folder yields an empty list.
     */
    public static List<File> listFilesInDir(String dirPath){
        if(TextUtils.isEmpty(dirPath)){
            return Collections.emptyList();
        }

        List<File> fileNames = new ArrayList<>();
        File dir = new File(dirPath);
        if(dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if(files != null && files.length != 0) {
                for (File file : files) {
                    if(file != null && file.exists()) {
                        fileNames.add(file);
                    }
                }
            }
        }
        return fileNames;
    }

    /**
     * mkdirs also creates any missing parent folders; exceptions are only printed.
     */
    public static void ensureDirExists(String dirPath) {
        try {
            if (!TextUtils.isEmpty(dirPath)) {
                File f = new File(dirPath);
                if(f.exists()) {
                    f.isDirectory();
                } else {
                    f.mkdirs();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
