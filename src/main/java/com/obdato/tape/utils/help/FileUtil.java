package com.obdato.tape.utils.help;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    /**
     * The app's own record folder, created when missing, e.g. ".../files/record/".
     */
    public static String getRecordDirPath() {
        File dir = Utils.getApp().getExternalFilesDir("record");
        FileUtils.createOrExistsDir(dir);
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * "a.b.mp3" gives "a.b"; a name without a dot is returned as it is.
     */
    public static String getFileNameNoEx(String fileName) {
        return FileUtils.getFileNameNoExtension(fileName);
    }

    /**
     * "a.b.mp3" gives "mp3"; a name without a dot gives "".
     */
    public static String getExtensionName(String fileName) {
        return FileUtils.getFileExtension(fileName);
    }

    /**
     * Copies the file into the phone's Music folder and has the media library index the copy.
     */
    public static void scanFile(Context context, File file, String extension) {
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), file.getName());
        FileUtils.copy(file, copy);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        MediaScannerConnection.scanFile(context, new String[]{copy.getAbsolutePath()}, new String[]{mimeType}, null);
    }
}
