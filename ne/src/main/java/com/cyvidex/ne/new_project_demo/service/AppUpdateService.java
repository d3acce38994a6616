/*
 * Runs as an IntentService, so start requests are handled one at a time on a worker thread, and
 * the service stops itself once the queue is empty. start() packs the save path and URL into the
 * Intent. onHandleIntent checks them, shows progress toasts, calls download() and, on success,
 * install().
 */
package com.cyvidex.ne.new_project_demo.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's APK from url to savePath (AboutAppActivity). The file is written
 * under savePath + ".tmp" and renamed when complete, so a broken download never leaves a
 * half APK at savePath. Before Android 7 the installer opens on it; later versions only tell
 * where it was saved.
 */
public class AppUpdateService extends IntentService {

    private static final String EXTRA_SAVE_PATH = "save_path";
    private static final String EXTRA_URL = "url";
    /**
     * Used for both the connect and the read timeout, in milliseconds, so a stalled server is
     * given up on after 15 seconds per wait.
     */
    private static final int TIMEOUT = 15000;

    public AppUpdateService() {
        super("AppUpdateService");
    }

    public static void start(Context context, String savePath, String url) {
        Intent intent = new Intent(context, AppUpdateService.class);
        intent.putExtra(EXTRA_SAVE_PATH, savePath);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String savePath = intent.getStringExtra(EXTRA_SAVE_PATH);
        String url = intent.getStringExtra(EXTRA_URL);
        // If either extra is missing or empty, the method stops here with an error toast and tries
        // no download.
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(url)) {
            SDToast.showToast("下载链接无效");
            return;
        }
        SDToast.showToast("正在下载新版本...");
        File target = new File(savePath);
        if (download(url, target)) {
            SDToast.showToast("新版本已下载");
            install(target);
        } else {
            SDToast.showToast("下载失败，请稍后再试");
        }
    }

    /**
     * @return true when the whole body was saved to target
     */
    static boolean download(String url, File target) {
        File tmp = new File(target.getAbsolutePath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            File dir = target.getAbsoluteFile().getParentFile();
            // Creates missing parent folders; a folder that cannot be made fails the download
            // before any network use.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return false;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setInstanceFollowRedirects(true);
            // Only 200 counts. Redirects are followed first, so a final 3xx or any error code
            // returns false.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength() is -1 when the server sends no length, and that turns off the
            // length check below.
            long expected = connection.getContentLength();
            long written = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    written += n;
                }
            }
            // A body that is too short or too long, e.g. 900000 of 1000000 bytes, is rejected, and
            // finally deletes the tmp file.
            if (expected >= 0 && written != expected) {
                return false;
            }
            // An old APK at target is deleted first so the rename can take its place; if either
            // step fails, the result is false.
            return (!target.exists() || target.delete()) && tmp.renameTo(target);
        } catch (IOException e) {
            LogUtil.e("AppUpdateService", "download failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs on every exit path. After a successful rename tmp no longer exists, so only
            // failed or partial files are removed.
            if (tmp.exists()) {
                tmp.delete();
            }
        }
    }

    private void install(File apk) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            // Needed because the activity is started from a service, which has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            SDToast.showToast("安装包已保存到 " + apk.getAbsolutePath());
        }
    }
}
