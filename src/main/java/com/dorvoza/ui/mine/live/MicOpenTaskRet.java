/*
 * Handles the result of a task reported through the gensee OnTaskRet callback and updates
 * LiveRoomActivity. On success it sets isMicOpened, then posts a toast, an icon change on
 * ivJingyin and a visible llLiving to the UI thread. On failure it only shows a toast.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;

import com.gensee.taskret.OnTaskRet;
import com.dorvoza.R;

class MicOpenTaskRet  implements OnTaskRet {
    final LiveRoomActivity liveRoomActivity;

    MicOpenTaskRet(LiveRoomActivity liveRoomActivity) {
        this.liveRoomActivity = liveRoomActivity;
    }

    @Override
    public void onTaskRet(boolean success, int retcode, final String desc) {
        if (success) {
           // The flag is set on the callback's thread before the posted UI changes run, so it can
           // read true while the icon still shows the old state.
           liveRoomActivity.isMicOpened = true;

            liveRoomActivity.runOnUiThread(() -> {
                liveRoomActivity.mDataManager.showToast("打开麦克风成功");
                liveRoomActivity.ivJingyin.setImageResource(R.mipmap.bofangzhong);
                liveRoomActivity.llLiving.setVisibility(View.VISIBLE);
            });
        } else {
            liveRoomActivity.mDataManager.showToast("打开麦克风失败");
        }
    }
}
