package com.aspsine.multithreaddownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the MultiThreadDownload library's manager (com.aspsine:multithreaddownload, which
 * no registry serves): fetches files over HTTP(S) on background threads, one connection per
 * download, each known by a tag, and reports to its {@link CallBack} on the main thread. A paused
 * download keeps its partial file and, started again under its tag, asks the server for the rest
 * with a Range header; a canceled one deletes the partial file.
 */
public class DownloadManager {

    private static final int RUNNING = 0;
    private static final int PAUSED = 1;
    private static final int CANCELED = 2;
    private static final int DONE = 3;

    private static DownloadManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    // running and paused downloads by tag
    private final Map<String, Task> tasks = new HashMap<>();

    private ExecutorService executor;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Sets how many downloads run at once; without it three do.
     */
    public synchronized void init(Context context, DownloadConfiguration configuration) {
        executor = Executors.newFixedThreadPool(configuration.maxThreadNum);
    }

    /**
     * Starts the download unless one under the same tag is running.
     */
    public synchronized void download(DownloadRequest request, String tag, CallBack callBack) {
        Task task = tasks.get(tag);
        if (task != null && task.state == RUNNING) {
            return;
        }
        if (executor == null) {
            init(null, new DownloadConfiguration());
        }
        task = new Task(request, tag, callBack);
        tasks.put(tag, task);
        executor.execute(task);
    }

    public synchronized void pause(String tag) {
        Task task = tasks.get(tag);
        if (task != null) {
            task.stop(PAUSED);
        }
    }

    public synchronized void cancel(String tag) {
        Task task = tasks.remove(tag);
        if (task != null) {
            task.stop(CANCELED);
        }
    }

    public synchronized void pauseAll() {
        for (Task task : tasks.values()) {
            task.stop(PAUSED);
        }
    }

    public synchronized void cancelAll() {
        for (Task task : new ArrayList<>(tasks.values())) {
            cancel(task.tag);
        }
    }

    /**
     * One download: connects, then copies the response into folder/name until the end or a stop.
     */
    private class Task implements Runnable {
        final String tag;
        final String uri;
        final File file;
        final CallBack callBack;
        volatile int state = RUNNING;
        // the worker thread is done with the file
        boolean ended;

        Task(DownloadRequest request, String tag, CallBack callBack) {
            this.tag = tag;
            this.uri = request.uri;
            this.file = new File(request.folder, request.name.toString());
            this.callBack = callBack;
        }

        /**
         * Called holding the manager's lock. A running transfer stops at its next read; a paused
         * one whose thread has ended is canceled here.
         */
        void stop(int newState) {
            if (state == RUNNING) {
                state = newState;
            } else if (state == PAUSED && newState == CANCELED) {
                state = CANCELED;
                if (ended) {
                    file.delete();
                    handler.post(() -> callBack.onDownloadCanceled());
                }
            }
        }

        @Override
        public void run() {
            if (state != RUNNING) {
                end(false);
                return;
            }
            handler.post(() -> callBack.onStarted());
            HttpURLConnection connection = null;
            try {
                handler.post(() -> callBack.onConnecting());
                long finished = file.exists() ? file.length() : 0;
                connection = (HttpURLConnection) new URL(uri).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (finished > 0) {
                    connection.setRequestProperty("Range", "bytes=" + finished + "-");
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code + " for " + uri);
                }
                // A 200 answer to a Range request sends the whole file again.
                final boolean acceptRanges = code == HttpURLConnection.HTTP_PARTIAL;
                if (!acceptRanges) {
                    finished = 0;
                }
                long length = connection.getContentLengthLong();
                final long total = length < 0 ? -1 : finished + length;
                handler.post(() -> callBack.onConnected(total, acceptRanges));

                file.getParentFile().mkdirs();
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file, acceptRanges);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    int reported = -1;
                    long reportedAt = 0;
                    while (state == RUNNING && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        finished += read;
                        final long done = finished;
                        final int progress = total > 0 ? (int) (finished * 100 / total) : 0;
                        // Reports each new percent, and twice a second while the total is unknown.
                        if (progress != reported || SystemClock.uptimeMillis() - reportedAt >= 500) {
                            reported = progress;
                            reportedAt = SystemClock.uptimeMillis();
                            handler.post(() -> callBack.onProgress(done, total, progress));
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                end(false);
            } catch (IOException e) {
                if (end(true) == RUNNING) {
                    final DownloadException failure = new DownloadException(e.getMessage(), e);
                    handler.post(() -> callBack.onFailed(failure));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /**
         * Reports how the transfer ended: completed when nothing stopped it, else paused or
         * canceled (deleting the file). A failure is reported by the caller, when this returns
         * RUNNING.
         */
        private int end(boolean failed) {
            int endState;
            synchronized (DownloadManager.this) {
                ended = true;
                if (state == RUNNING && !failed) {
                    state = DONE;
                }
                endState = state;
                if (endState != PAUSED && tasks.get(tag) == this) {
                    tasks.remove(tag);
                }
            }
            if (endState == DONE) {
                handler.post(() -> callBack.onCompleted());
            } else if (endState == PAUSED) {
                handler.post(() -> callBack.onDownloadPaused());
            } else if (endState == CANCELED) {
                file.delete();
                handler.post(() -> callBack.onDownloadCanceled());
            }
            return endState;
        }
    }
}
