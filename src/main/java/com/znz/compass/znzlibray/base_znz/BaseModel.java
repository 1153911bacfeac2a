package com.znz.compass.znzlibray.base_znz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.ZnzLog;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * Base of the app's models: runs a request off the main thread, reads the reply envelope and calls
 * the listener back on the main thread (see ZnzHttpListener). Failure messages are shown as a toast.
 */
public class BaseModel implements IModel {
    /** request mode: modal progress dialog while pending. */
    public static final int MODE_PROGRESS = 2;
    /** request mode: page-level loading view while pending. */
    public static final int MODE_LOADING = 3;

    protected Context context;
    protected IView mView;
    protected DataManager mDataManager;

    public BaseModel(Context context, IView view) {
        this.context = context;
        this.mView = view;
        this.mDataManager = DataManager.getInstance(context);
    }

    protected void request(Observable<ResponseBody> observable, ZnzHttpListener listener) {
        request(observable, listener, 0);
    }

    /** mode 2: progress dialog while pending; 3: page loading view; anything else: silent. */
    protected void request(Observable<ResponseBody> observable, final ZnzHttpListener listener, final int mode) {
        showFeedback(mode, true);
        bodyText(observable).subscribe(new Subscriber<String>() {
            private boolean delivered;

            @Override
            public void onNext(String body) {
                showFeedback(mode, false);
                JSONObject envelope;
                try {
                    envelope = JSON.parseObject(body);
                } catch (RuntimeException e) {
                    envelope = null;
                }
                delivered = true;
                if (envelope == null) {
                    fail(listener, "数据解析失败", null);
                    return;
                }
                String msg = listener == null ? null : listener.deliver(envelope);
                if (listener == null && !ZnzHttpListener.isSuccess(envelope)) {
                    msg = ZnzHttpListener.failMessage(envelope);
                }
                if (msg != null) {
                    mDataManager.showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (delivered) {
                    rethrowOnMain(e);
                    return;
                }
                showFeedback(mode, false);
                fail(listener, e instanceof IOException ? "网络连接失败，请稍后重试" : "请求失败", e);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /** Reads the body as text on an io thread and delivers it on the main thread. */
    public static Observable<String> bodyText(Observable<ResponseBody> observable) {
        return observable.subscribeOn(Schedulers.io())
                .map(body -> {
                    try {
                        return body.string();
                    } catch (IOException e) {
                        throw Exceptions.propagate(e);
                    } finally {
                        body.close();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** An exception thrown by the app's own callback must not pass for a network failure. */
    public static void rethrowOnMain(final Throwable e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        });
    }

    private void fail(ZnzHttpListener listener, String msg, Throwable e) {
        ZnzLog.e(msg + (e == null ? "" : ": " + e));
        if (listener != null) {
            listener.deliverError(msg);
        }
        mDataManager.showToast(msg);
    }

    private void showFeedback(int mode, boolean show) {
        if (mView == null) {
            return;
        }
        if (mode == MODE_PROGRESS) {
            if (show) mView.showPd(); else mView.hidePd();
        } else if (mode == MODE_LOADING) {
            if (show) mView.showLoding(); else mView.hideLoding();
        }
    }
}
