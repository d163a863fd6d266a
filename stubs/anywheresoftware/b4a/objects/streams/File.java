package anywheresoftware.b4a.objects.streams;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Stand-in for the B4A runtime: files in a folder, or in the app's assets. */
public class File {
    public static String getDirAssets() {
        return "AssetsDir";
    }

    /**
     * The folder is taken as a plain path, so for getDirAssets this checks a relative folder named
     * "AssetsDir" and never the app's assets. B4A's File.Exists looks the name up in the assets
     * when given that folder.
     */
    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static OutputStream OpenOutput(String dir, String fileName, boolean append) throws FileNotFoundException {
        return new FileOutputStream(new java.io.File(dir, fileName), append);
    }
}
