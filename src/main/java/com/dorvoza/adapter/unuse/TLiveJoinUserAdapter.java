/*
 * Shows participant avatars from UserBean rows in item_gv_join_user cells. A tap on any cell opens
 * UserListActivity with the participant-list type and this adapter's liveId. Only the two-argument
 * constructor sets liveId, so with the one-argument form it stays null.
 */
package com.dorvoza.adapter.unuse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.dorvoza.ui.user.UserListActivity;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/*
*  参会人员adapter
*/
public class TLiveJoinUserAdapter extends BaseQuickAdapter<UserBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    private String liveId;

    public TLiveJoinUserAdapter(@Nullable List dataList) {
        super(R.layout.item_gv_join_user, dataList);
    }
    public TLiveJoinUserAdapter(@Nullable List dataList,String liveId) {
        super(R.layout.item_gv_join_user, dataList);
        this.liveId = liveId;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        setOnItemClickListener(this);
        ivUserHeader.loadHeaderImage(item.getHead_img());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view,int position) {
        // The clicked position is not used: every cell opens the same list, keyed by "type" and
        // "liveId".
        Bundle bundle = new Bundle();
        bundle.putString("type","参与名单");
        bundle.putString("liveId",liveId);
        gotoActivity(UserListActivity.class,bundle);
    }
}
