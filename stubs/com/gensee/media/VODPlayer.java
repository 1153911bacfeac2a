// Stand-in for the Gensee VOD SDK (com.gensee.media.VODPlayer), not the real SDK: it plays
// nothing. A recording id (or a local file written by the stand-in VodDownLoader) gets onInit with
// a duration, then onPosition every second while playing, onPlayPause/onPlayResume/onSeek for the
// matching calls and onPlayStop at the end. All callbacks come on the main thread.
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.view.GSVideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Position here is only a counter that the tick runnable raises by one second per main-thread post
 * and caps at the duration, unlike the SDK player, where it follows the media actually played.
 */
public class VODPlayer {
    /** Length of every stand-in recording. */
    public static final int DEFAULT_DURATION_MS = 10 * 60 * 1000;
    /** onError codes. */
    public static final int ERR_PLAY = 1;
    private static final int TICK_MS = 1000;

    public interface OnVodPlayListener {
        void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docInfos);

        void onPlayStop();

        void onPlayPause();

        void onPlayResume();

        void onPosition(int position);

        void onSeek(int position);

        void onVideoSize(int position, int videoWidth, int videoHeight);

        void onPageSize(int pageId, int width, int height);

        void onChat(List<ChatMsg> chatMsgs);

        void onDocInfo(List<DocInfo> docInfos);

        void onChatCensor(String type, String id);

        void onAudioLevel(int level);

        void onError(int errCode);

        void onCaching(boolean isCaching);

        void onVideoStart();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodPlayListener listener;
    private int duration;
    private int position;
    private boolean started;
    private boolean paused;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started || paused || listener == null) {
                return;
            }
            position = Math.min(duration, position + TICK_MS);
            listener.onPosition(position);
            if (!started || paused || listener == null) {
                return;
            }
            if (position >= duration) {
                paused = true;
                listener.onPlayStop();
            } else {
                main.postDelayed(this, TICK_MS);
            }
        }
    };

    /**
     * The view is ignored in this stub, so nothing is ever drawn in it; the SDK player renders the
     * recording's video into the view it is given.
     */
    public void setGSVideoView(GSVideoView view) {
    }

    /** vodIdOrPath: a recording id, or the path of a downloaded recording. */
    public boolean play(String vodIdOrPath, final OnVodPlayListener l, String extra, boolean b) {
        main.removeCallbacks(tick);
        listener = l;
        final int d = durationOf(vodIdOrPath);
        if (d <= 0) {
            started = false;
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener == l && l != null) {
                        l.onError(ERR_PLAY);
                    }
                }
            });
            return false;
        }
        duration = d;
        position = 0;
        started = true;
        paused = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == l && l != null) {
                    l.onInit(0, true, d, new ArrayList<DocInfo>());
                    l.onVideoStart();
                    main.postDelayed(tick, TICK_MS);
                }
            }
        });
        return true;
    }

    public void pause() {
        if (!started) {
            return;
        }
        paused = true;
        main.removeCallbacks(tick);
        fire(new Event() {
            @Override
            public void fire(OnVodPlayListener l) {
                l.onPlayPause();
            }
        });
    }

    public void resume() {
        if (!started) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        paused = false;
        main.removeCallbacks(tick);
        fire(new Event() {
            @Override
            public void fire(OnVodPlayListener l) {
                l.onPlayResume();
            }
        });
        main.postDelayed(tick, TICK_MS);
    }

    public void seekTo(int ms) {
        if (!started) {
            return;
        }
        position = Math.max(0, Math.min(duration, ms));
        final int p = position;
        fire(new Event() {
            @Override
            public void fire(OnVodPlayListener l) {
                l.onSeek(p);
            }
        });
    }

    public void stop() {
        started = false;
        main.removeCallbacks(tick);
    }

    public void release() {
        stop();
        listener = null;
    }

    private interface Event {
        void fire(OnVodPlayListener l);
    }

    private void fire(final Event e) {
        final OnVodPlayListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null && listener == l) {
                    e.fire(l);
                }
            }
        });
    }

    private void post(Runnable r) {
        main.post(r);
    }

    /**
     * An absolute path must name a Java properties file whose duration key gives the length, and
     * any other non-blank relative string gets the fixed length, whereas the SDK takes the length
     * from the recording itself.
     */
    private static int durationOf(String idOrPath) {
        if (idOrPath == null || idOrPath.trim().isEmpty()) {
            return -1;
        }
        File f = new File(idOrPath);
        if (!f.isAbsolute()) {
            return DEFAULT_DURATION_MS;
        }
        if (!f.isFile()) {
            return -1;
        }
        Properties p = new Properties();
        try {
            InputStream in = new FileInputStream(f);
            try {
                p.load(in);
            } finally {
                in.close();
            }
            return Integer.parseInt(p.getProperty("duration", String.valueOf(DEFAULT_DURATION_MS)).trim());
        } catch (IOException | NumberFormatException e) {
            return DEFAULT_DURATION_MS;
        }
    }
}
