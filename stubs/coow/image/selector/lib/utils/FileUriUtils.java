// Stand-in for the maker's image-selector library (not served): a file's content Uri for another app.
package image.selector.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUriUtils {
    private static String authority;

    private FileUriUtils() {
    }

    public static void setAuthority(String pathAuthority) {
        authority = pathAuthority;
    }

    /** Through the FileProvider of the set authority from Android 7 on, with read and write granted to the intent's target; else a file Uri. */
    public static Uri getUri(Context context, Intent intent, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !TextUtils.isEmpty(authority)) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }
}
