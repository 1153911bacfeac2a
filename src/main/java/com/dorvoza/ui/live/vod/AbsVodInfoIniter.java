package com.dorvoza.ui.live.vod;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.utils.GenseeLog;
import com.gensee.vod.VodSite;

import java.util.List;

/**
 * Turns the replay's InitParam into a Gensee VOD id through VodSite. Subclasses receive the id in
 * onVodObject (on the SDK's thread) and post it to their own handler; errors arrive in onVodErr
 * (15 = the replay has not been generated yet).
 */
public abstract class AbsVodInfoIniter implements VodSite.OnVodListener {
    private static final String TAG = "AbsVodInfoIniter";
    protected Context context;
    protected Handler mHandler;
    protected VodSite vodSite;

    public AbsVodInfoIniter(Context context, Handler handler) {
        this.context = context;
        this.mHandler = handler;
    }

    public void getVodObject(InitParam initParam) {
        vodSite = new VodSite(context);
        vodSite.setVodListener(this);
        vodSite.getVodObject(initParam);
    }

    @Override
    public abstract void onVodObject(String vodId);

    @Override
    public void onVodErr(int errCode) {
        GenseeLog.i(TAG, "onVodErr " + errCode);
        if (errCode != VodSite.ERR_VOD_NUM_UNEXIST && mHandler != null) {
            mHandler.post(() -> Toast.makeText(context, "获取回放失败(" + errCode + ")", Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void onVodDetail(VodObject vodObj) {
    }

    @Override
    public void onChatHistory(String vodId, List<ChatMsg> list, int pageIndex, boolean more) {
    }

    @Override
    public void onQaHistory(String vodId, List<QAMsg> list, int pageIndex, boolean more) {
    }

    public void shutdown() {
        if (vodSite != null) {
            vodSite.setVodListener(null);
            vodSite = null;
        }
    }
}
