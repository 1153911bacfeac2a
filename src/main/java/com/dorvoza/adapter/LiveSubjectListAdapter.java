/*
 * Binds session rows labelled by type as "路演" or "电话会议", and opens the matching screen on tap.
 * convert fills each row from a LiveBean, showing a dial badge whenever a dialing number is
 * present and otherwise a badge chosen by state. onItemClick, which convert registers on the
 * adapter itself, requires login and, unless live_type is "1", the user-limit check. It then
 * branches on type before state to pick LiveDetailAct, RoadApplyActivity or VodDetailActivity,
 * passing the session id and a type string in a Bundle.
 */
package com.dorvoza.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.live.road.RoadApplyActivity;
import com.dorvoza.ui.live.vod.VodDetailActivity;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class LiveSubjectListAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements
		BaseQuickAdapter.OnItemClickListener {

	public LiveSubjectListAdapter(@Nullable List<LiveBean> dataList) {
		super(R.layout.item_lv_subject_live, dataList);
	}

	@Override
	protected void convert(BaseViewHolder helper, LiveBean bean) {
		// Re-registered on each bind; onItemClick only fires after a row has been bound.
		setOnItemClickListener(this);
		helper.setText(R.id.tvUserName, bean.getName());
		DorvozaUtils.setTagValue(mContext,
				(TextView) helper.getView(R.id.tvTag1),
				(TextView) helper.getView(R.id.tvTag2), bean);
		helper.setText(R.id.tvPeopleNumber, bean.getEntry_count());
		mDataManager.setValueToView(helper.getView(R.id.tvScore),
				bean.getScore(), "0.0");
		helper.setText(R.id.tvTime, TimeUtils.getFormatTime(bean.getStartTime(), "MM/dd HH:mm"));

		helper.loadLiveImage(R.id.ivImage, bean.getLive_img_path());

		ImageView ivLiving = helper.getView(R.id.ivLiveing);
		// The cast throws unless the ivLiveing background is an AnimationDrawable; the animation
		// always runs and only the icon's visibility changes per row.
		AnimationDrawable anim = (AnimationDrawable) ivLiving.getBackground();
		anim.start();

		// is_free, is_signup, state and type are compared with equals on the bean value, so each
		// must be non-null.
		if (bean.getIs_free().equals("1")){
			helper.setVisible(R.id.tvVip, true);
			helper.setTextWithVip(R.id.tvVip, R.id.tvTitle, bean.getSubject());
		}else{
			helper.setVisible(R.id.tvVip, false);
			helper.setText(R.id.tvTitle, bean.getSubject());
		}
		if (bean.getIs_signup().equals("1")){
			helper.setVisible(R.id.tvSignStatus, true);
		}else{
			helper.setVisible(R.id.tvSignStatus, false);
		}

		// A non-blank dialing number takes precedence over state: the badge reads "拨打" and the
		// live icon is hidden whatever the state is.
		if (!StringUtil.isBlank(bean.getDialing_number())){
			helper.setVisible(R.id.tvStatus, true);
			helper.setVisible(R.id.llStatus, true);
			helper.setVisible(R.id.ivLiveing, false);
			helper.setText(R.id.tvStatus, "拨打");
			helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.meeting_boda));
			helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.meeting_boda));
		}else{
			helper.setVisible(R.id.tvStatus, true);
			helper.setVisible(R.id.llStatus, true);
			switch (bean.getState()){
				case "1":
					helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.orange));
					helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.orange));
					helper.setText(R.id.tvStatus, "预告");
					helper.setVisible(R.id.ivLiveing, false);
					break;
				case "2":
					helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.red));
					helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.red));
					helper.setText(R.id.tvStatus, "直播");
					helper.setVisible(R.id.ivLiveing, true);
					break;
				case "3":
					helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.blue));
					helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.blue));
					helper.setText(R.id.tvStatus, "回放");
					helper.setVisible(R.id.ivLiveing, false);
					break;
				default:
					helper.setVisible(R.id.tvStatus, false);
					helper.setVisible(R.id.llStatus, false);
					break;
			}
		}

		// Any type other than "2", including "3", is labelled "电话会议".
		if (bean.getType().equals("2")){
			helper.setText(R.id.tvType, "路演");
		}else{
			helper.setText(R.id.tvType, "电话会议");
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		LiveBean bean = getItem(position);

		if (!mDataManager.isLogin()) {
			gotoActivity(LoginSelectActivity.class);
			return;
		}
		// handleUserLimint returning true means restricted and the tap stops; live_type "1" skips
		// the check.
		if (!bean.getLive_type().equals("1")) {//live_type为1时不验证
			if (DorvozaUtils.handleUserLimint(mContext)) {//受限
				return;
			}
		}

		Bundle bundle = new Bundle();
		// Types other than "2" and "3" match no case, so the bundle is never used and nothing
		// opens.
		switch (bean.getType()){
			case "2"://路演
				bundle.putString("id", bean.getId());
				bundle.putString("type", "路演");

				if (bean.getIs_melive().equals("1") && (bean.getState().equals("2") || bean.getState().equals("1"))){
					gotoActivity(LiveDetailAct.class, bundle);
				}else {
					// State is first mapped to 0, 1 or 2; -1 stays for any other state, matching
					// no case below, so the tap opens nothing.
					int state = -1;
					switch (bean.getState()) {
						case "1"://预告
							state = 0;
							break;
						case "2"://直播
							state = 1;
							break;
						case "3"://回放
							state = 2;
							break;
					}

					switch (state){
						case 0:
							gotoActivity(RoadApplyActivity.class, bundle);
							break;
						case 1:
							gotoActivity(LiveDetailAct.class, bundle);
							break;
						case 2:
							gotoActivity(VodDetailActivity.class, bundle);
							break;
					}
				}
				break;
			case "3"://电话会议
				bundle.putString("id", bean.getId());
				// Meetings pass "会议" as the type, where roadshows pass "路演".
				bundle.putString("type", "会议");

				// Example: a meeting with a dialing number and state "3" opens LiveDetailAct, not
				// the replay screen, because this check comes first.
				if (!StringUtil.isBlank(bean.getDialing_number())){
					gotoActivity(LiveDetailAct.class, bundle);
				}else if (bean.getIs_melive().equals("1") && (bean.getState().equals("2") || bean.getState().equals("1"))){
					gotoActivity(LiveDetailAct.class, bundle);
				}else {
					// Reached with no dialing number and no is_melive preview/live match: only
					// state "3" goes to VodDetailActivity, while "1" and "2" both open
					// LiveDetailAct.
					switch (bean.getState()) {
						case "1"://预告
							gotoActivity(LiveDetailAct.class, bundle);
							break;
						case "2"://直播
							gotoActivity(LiveDetailAct.class, bundle);
							break;
						case "3"://回放
							gotoActivity(VodDetailActivity.class, bundle);
							break;
					}
				}
				break;
		}

	}
}
