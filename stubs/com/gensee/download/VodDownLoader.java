// Stand-in for the Gensee VOD SDK (com.gensee.download.VodDownLoader), not the real SDK: nothing
// is fetched. A "download" reports prepare, start and progress to 100% on the main thread, then
// writes a small local recording file (<dir>/<vodId>.vod holding the id and duration, which the
// stand-in VODPlayer plays) and reports finish with its path. One download runs at a time; the
// list is kept for the life of the process.
package com.gensee.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.media.VODPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VodDownLoader {
    public static final int RET_OK = 0;
    public static final int RET_IN_LIST = 1;
    public static final int RET_BUSY = 2;
    public static final int RET_SD_ERR = 3;
    public static final int RET_PARAM_NULL = 5;
    private static final int STEP_MS = 200;

    public interface OnDownloadListener {
        void onDLPrepare(String downLoadId);

        void onDLStart(String downLoadId);

        void onDLPosition(String downLoadId, int percent);

        void onDLFinish(String downLoadId, String localPath);

        void onDLStop(String downLoadId);

        void onDLError(String downLoadId, int errorCode);
    }

    private static final List<VodDownLoadEntity> ENTITIES = new ArrayList<>();
    private static String running;
    private static Context owner;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final File dir;
    private volatile OnDownloadListener listener;

    private VodDownLoader(Context context, OnDownloadListener listener, String downloadDir) {
        this.listener = listener;
        if (downloadDir != null) {
            dir = new File(downloadDir);
        } else {
            File ext = context.getExternalFilesDir("gensee");
            dir = ext != null ? ext : new File(context.getFilesDir(), "gensee");
        }
    }

    public static VodDownLoader instance(Context context, OnDownloadListener listener, String downloadDir) {
        Context app = context.getApplicationContext();
        synchronized (ENTITIES) {
            // a new Application is a new process (a host such as a test runner may start several)
            if (owner != app) {
                owner = app;
                ENTITIES.clear();
                running = null;
            }
        }
        return new VodDownLoader(app, listener, downloadDir);
    }

    public void setAutoDownloadNext(boolean auto) {
    }

    /** 0 started, 1 already in the list, 2 another download running, 3 storage error, 5 no id. */
    public int download(final String vodId) {
        if (vodId == null || vodId.trim().isEmpty()) {
            return RET_PARAM_NULL;
        }
        final VodDownLoadEntity entity;
        synchronized (ENTITIES) {
            VodDownLoadEntity old = find(vodId);
            if (old != null) {
                if (old.getnPercent() < 100 || (old.getLocalPath() != null && new File(old.getLocalPath()).exists())) {
                    return RET_IN_LIST;
                }
                ENTITIES.remove(old);
            }
            if (running != null) {
                return RET_BUSY;
            }
            if (!dir.exists() && !dir.mkdirs()) {
                return RET_SD_ERR;
            }
            entity = new VodDownLoadEntity(vodId, vodId);
            ENTITIES.add(entity);
            running = vodId;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                OnDownloadListener l = listener;
                if (l != null) {
                    l.onDLPrepare(vodId);
                    l.onDLStart(vodId);
                }
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                int p = Math.min(100, entity.getnPercent() + 10);
                if (p == 100) {
                    finish(entity);
                    return;
                }
                entity.setnPercent(p);
                OnDownloadListener l = listener;
                if (l != null) {
                    l.onDLPosition(vodId, p);
                }
                main.postDelayed(this, STEP_MS);
            }
        }, STEP_MS);
        return RET_OK;
    }

    private void finish(VodDownLoadEntity entity) {
        String id = entity.getDownLoadId();
        File file = new File(dir, id.replaceAll("[^A-Za-z0-9._-]", "_") + ".vod");
        boolean ok;
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(("vodId=" + id + "\nduration=" + VODPlayer.DEFAULT_DURATION_MS + "\n").getBytes("UTF-8"));
            } finally {
                out.close();
            }
            ok = true;
        } catch (IOException e) {
            ok = false;
        }
        synchronized (ENTITIES) {
            running = null;
            if (!ok) {
                ENTITIES.remove(entity);
            }
        }
        OnDownloadListener l = listener;
        if (!ok) {
            if (l != null) {
                l.onDLError(id, RET_SD_ERR);
            }
            return;
        }
        entity.setLocalPath(file.getAbsolutePath());
        entity.setnPercent(100);
        if (l != null) {
            l.onDLPosition(id, 100);
            l.onDLFinish(id, file.getAbsolutePath());
        }
    }

    /** A copy of the download list, oldest first. */
    public List<VodDownLoadEntity> getDownloadList() {
        synchronized (ENTITIES) {
            return new ArrayList<>(ENTITIES);
        }
    }

    /** Stops reporting to this downloader's listener; a running download still completes. */
    public void release() {
        listener = null;
    }

    private static VodDownLoadEntity find(String id) {
        for (VodDownLoadEntity e : ENTITIES) {
            if (e.getDownLoadId().equals(id)) {
                return e;
            }
        }
        return null;
    }
}
