/*
 * Handles the result of a request to open the microphone. On success it sets the fragment's
 * isMicOpened flag, then posts a success toast and the R.mipmap.bofangzhong image on ivJingyin to
 * the UI thread. On failure it only shows a failure toast.
 */
package com.dorvoza.ui.livetys.manager;

import com.gensee.taskret.OnTaskRet;
import com.dorvoza.R;

class MicOpenTaskRet implements OnTaskRet {
    final TLiveRoomFrag fragment;

    MicOpenTaskRet(TLiveRoomFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskRet(boolean isOk, int nServiceType, String msg) {
        if (isOk) {
            fragment.isMicOpened = true;
            fragment.activity.runOnUiThread(() -> {
                fragment.mDataManager.showToast("打开麦克风成功");
                fragment.ivJingyin.setImageResource(R.mipmap.bofangzhong);
            });
        } else {
            fragment.mDataManager.showToast("打开麦克风失败");
        }
    }
}
