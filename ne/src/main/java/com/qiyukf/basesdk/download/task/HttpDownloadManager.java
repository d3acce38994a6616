/*
 * Deduplicates HTTP downloads by URL, so that callers asking for the same URL share one
 * DownloadSession at a time, run on a background executor. Callers register DownloadItem listeners
 * under the item's URL. listenerMap holds the waiting items and activeSessions the running
 * session, and both are guarded by lock. download adds the listener and queues a DownloadTask,
 * which claims the URL, runs the downloader, then removes both entries. cancel and cancelAll
 * detach listeners and stop the session once none remain.
 */
package com.qiyukf.basesdk.download.task;

import com.qiyukf.basesdk.concurrent.NamedExecutor;
import com.qiyukf.basesdk.log.SdkLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HttpDownloadManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile HttpDownloadManager instance = null;
    /**
     * Guards listenerMap and activeSessions; every access to either map in this class happens
     * while this monitor is held.
     */
    private final Object lock = new Object();
    
    /**
     * Maps a URL to the items waiting on it. An entry exists from the first download call until
     * the session finishes or the last listener is cancelled.
     */
    private Map<String, List<DownloadItem>> listenerMap = new HashMap<String, List<DownloadItem>>();
    private Map<String, DownloadSession> activeSessions = new HashMap<String, DownloadSession>();

    private NamedExecutor executor = new NamedExecutor("HttpDownloadManager", NamedExecutor.DEFAULT_CONFIG, true);

    public static HttpDownloadManager getInstance() {
        if (instance == null) {
            synchronized (HttpDownloadManager.class) {
                if (instance == null) {
                    instance = new HttpDownloadManager();
                }
            }
        }

        return instance;
    }

    /**
     * Wakes any thread blocked in wait on this session's monitor; notifyAll requires holding that
     * monitor, hence the synchronized block.
     */
    private static void notifySession(DownloadSession session) {
        synchronized (session) {
            session.notifyAll();
        }
    }

    final List<DownloadItem> getListeners(String key) {
        synchronized (lock) {
            return listenerMap.get(key);
        }
    }

    /**
     * Caller must hold lock. Drops the URL's listeners, cancels its running downloader if there is
     * one, and wakes waiters on that session.
     */
    private void cancelSession(String key) {
        listenerMap.remove(key);
        DownloadSession session = activeSessions.get(key);
        if (session != null) {
            session.downloader.cancel();
            activeSessions.remove(key);
            notifySession(session);
        }
    }

    public final void download(DownloadItem item) {
        String key = item.getUrl();
        synchronized (lock) {
            List<DownloadItem> itemList = listenerMap.get(key);
            if (itemList == null) {
                itemList = new LinkedList<DownloadItem>();
                listenerMap.put(key, itemList);
            }
            // The contains check keeps an item registered once even if download is called
            // repeatedly with it.
            if (!itemList.contains(item)) {
                itemList.add(item);
            }
            // a session for this key is already running
            DownloadSession session = activeSessions.get(key);
            // Returning here lets a later caller for the same URL share the running download
            // instead of starting another one.
            if (session != null) {
                return;
            }
        }

        String filePath = item.getSavePath();
        long expectLength = item.getExpectLength();
        // The task is built outside lock, so two download calls may both queue tasks before either
        // runs; DownloadTask.run rechecks activeSessions so that only one proceeds.
        DownloadTask task = new DownloadTask(key, filePath, expectLength, new ListenerCallback(key, filePath));

        executor.execute(task);
    }

    final DownloadSession getSession(String key) {
        synchronized (lock) {
            return activeSessions.get(key);
        }
    }

    public final void cancelAll() {
        synchronized (lock) {
            // Keys are copied to an array first because cancelSession removes entries from
            // listenerMap during the loop, which would break iteration over the live key set.
            final Object[] keys = listenerMap.keySet().toArray();
            for (final Object key : keys) {
                List<DownloadItem> itemList = listenerMap.get(key);
                if (itemList != null) {
                    for (DownloadItem listener : itemList) {
                        listener.onCancel();
                    }
                }
                cancelSession((String) key);
            }
        }
    }

    public final void cancel(DownloadItem item) {
        synchronized (lock) {
            String key = item.getUrl();
            List<DownloadItem> itemList = listenerMap.get(key);
            if (itemList != null) {
                // onCancel is called whenever the URL has a listener list. The session is
                // cancelled only when this removal empties the list: with two items on one URL,
                // cancelling one keeps the download running.
                item.onCancel();
                itemList.remove(item);
                if (itemList.size() == 0) {
                    cancelSession(key);
                }
            }
        }
    }

    private HttpDownloadManager() {

    }

    private final class DownloadTask implements Runnable {

        private String key;
        private String filePath;
        private long expectLength;
        private DownloadCallback callback;

        public DownloadTask(String key, String filePath, long expectLength, DownloadCallback callback) {
            this.key = key;
            this.filePath = filePath;
            this.expectLength = expectLength;
            this.callback = callback;
        }

        @Override
        public final void run() {
            DownloadSession session = null;
            try {
                synchronized (lock) {
                    // No listeners means every item was cancelled before the task started, so
                    // nothing is downloaded.
                    if (!listenerMap.containsKey(key)) {
                        return;
                    }

                    // Another queued task for this URL has already claimed it.
                    if (activeSessions.containsKey(key)) {
                        return;
                    }

                    session = new DownloadSession(HttpDownloader.create());
                    activeSessions.put(key, session);
                }

                // Built and run outside lock, so download and cancel calls from other threads are
                // not held up while this download proceeds.
                final HttpDownloader.DownloadRequest request = new HttpDownloader.DownloadRequest.Builder(key, filePath)
                        .setCallback(callback).setExpectLength(expectLength).build();
                session.downloader.download(request);

                // only clean up if the session was not replaced or cancelled meanwhile
                synchronized (lock) {
                    if (activeSessions.get(key) == session) {
                        activeSessions.remove(key);
                        listenerMap.remove(key);
                    }
                }

                notifySession(session);
            } catch (Throwable e) {
                SdkLog.log("RES", "Download exception: " + e);
                // session is still null if the failure came before a session was claimed, and then
                // there is nothing to release.
                if (session != null) {
                    synchronized (lock) {
                        if (activeSessions.get(key) == session) {
                            activeSessions.remove(key);
                            listenerMap.remove(key);
                        }
                    }
                    notifySession(session);
                }
            }
        }
    }
}
