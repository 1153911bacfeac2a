/*
 * Binds live-session rows in a RecyclerView list and routes taps on them to the matching screen.
 * convert fills each row from a LiveBean and picks a status badge from its state, adding shelf
 * controls when page is "我的直播". onItemClick, which convert registers on the adapter itself, runs
 * its gates in order (page, off-shelf, login, user limit) before opening a screen with the session
 * id. setPage and setEdit rebind every row, so both paths see the new values at once.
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

public class LiveListAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements
		BaseQuickAdapter.OnItemClickListener {

	private String page;
	private boolean isEdit;

	public LiveListAdapter(@Nullable List<LiveBean> dataList) {
		super(R.layout.item_lv_live, dataList);
	}

	public void setPage(String page) {
		this.page = page;
		notifyDataSetChanged();
	}

	public void setEdit(boolean edit) {
		isEdit = edit;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, LiveBean bean) {
		// Set again on every bind; onItemClick only takes effect once a row has been bound.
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
		// The ivLiveing background must be an AnimationDrawable or this cast throws; the animation
		// always runs, and visibility alone decides whether it is seen.
		AnimationDrawable anim = (AnimationDrawable) ivLiving.getBackground();
		anim.start();

		// equals is called on the bean values, so is_free, is_signup and state must be non-null
		// here.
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

		helper.setVisible(R.id.tvStatus, true);
		helper.setVisible(R.id.llStatus, true);
		// Any state other than "1", "2" or "3" hides both status views.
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

		//我的直播会用到
		if (!StringUtil.isBlank(page)){
			// Score replaces the attendee count here, and tvOption shows only while isEdit is
			// true; its taps arrive as child clicks, not through onItemClick.
			if (page.equals("我的直播")){
				helper.setVisible(R.id.tvScore, true);
				helper.setVisible(R.id.tvPeopleNumber, false);
				helper.setVisible(R.id.tvOption, isEdit);
				helper.addOnClickListener(R.id.tvOption);

				if ("1".equals(bean.getUp_down())){
					helper.setText(R.id.tvOption, "下架");
					helper.setBackgroundRes(R.id.tvOption, R.drawable.bg_gray_border);
					helper.setTextColor(R.id.tvOption, mDataManager.getColor(R.color.text_gray));
				}else{
					helper.setText(R.id.tvOption, "上架");
					helper.setBackgroundRes(R.id.tvOption, R.drawable.bg_red_border);
					helper.setTextColor(R.id.tvOption, mDataManager.getColor(R.color.red));
					helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.pink));
					helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.pink));
					helper.setText(R.id.tvStatus, "已下架");
					helper.setVisible(R.id.ivLiveing, false);
				}
			}else{
				helper.setVisible(R.id.tvScore, false);
				helper.setVisible(R.id.tvPeopleNumber, true);
			}
		}else{
			helper.setVisible(R.id.tvScore, false);
			helper.setVisible(R.id.tvPeopleNumber, true);
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		LiveBean bean = getItem(position);

		if (!StringUtil.isBlank(page)){
			// Rows on the "推荐" page ignore taps.
			if (page.equals("推荐")){
				return;
			}
		}

		// Checked before login, so even logged-out users get this toast; the "2".equals form
		// tolerates a null up_down.
		if ("2".equals(bean.getUp_down())){
			mDataManager.showToast("该路演已下架，无法进行直播");
			return;
		}

		if (!StringUtil.isBlank(page)) {
			// This page skips the login and limit checks and falls straight through to navigation.
			if (page.equals("我的直播")) {

			} else {
				if (!mDataManager.isLogin()) {
					gotoActivity(LoginSelectActivity.class);
					return;
				}
				// handleUserLimint returning true means restricted, and the tap is dropped.
				if (!bean.getLive_type().equals("1")) {//live_type为1时不验证
					if (DorvozaUtils.handleUserLimint(mContext)) {//受限
						return;
					}
				}
			}
		}else{
			if (!mDataManager.isLogin()) {
				gotoActivity(LoginSelectActivity.class);
				return;
			}
			if (!bean.getLive_type().equals("1")) {//live_type为1时不验证
				if (DorvozaUtils.handleUserLimint(mContext)) {//受限
					return;
				}
			}
		}

		Bundle bundle = new Bundle();
		bundle.putString("id", bean.getId());
		bundle.putString("type", "路演");

		// Example: is_melive "1" with state "1" opens LiveDetailAct rather than RoadApplyActivity.
		if (bean.getIs_melive().equals("1") && (bean.getState().equals("2") || bean.getState().equals("1"))){
			gotoActivity(LiveDetailAct.class, bundle);
		}else {
			// A state outside "1" to "3" opens nothing.
			switch (bean.getState()) {
				case "1"://预告
					gotoActivity(RoadApplyActivity.class, bundle);
					break;
				case "2"://直播
					gotoActivity(LiveDetailAct.class, bundle);
					break;
				case "3"://回放
					gotoActivity(VodDetailActivity.class, bundle);
					break;
			}
		}
	}
}
