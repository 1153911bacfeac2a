/*
 * Shows the detail page of a live session. loadDataFromServer requests the detail using the
 * intent's id and the stored user_id, parses the reply into bean, and fills the guest and host
 * sections, their group rows and two follow buttons. Clicks are routed through onViewClicked,
 * which either opens a user or group page or, for a follow button, sends one or two chained follow
 * requests. Each successful follow reply writes a new gz id into bean, and the matching
 * handleFocus…StatusUI method then restyles or hides the button. bean stays null until the first
 * successful load, and an EventRefresh with flag 0x206 reloads the whole page.
 */
package com.dorvoza.ui.livetys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventGoto;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.series.SeriesLiveListAct;
import com.dorvoza.ui.user.UserDetailAct;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TLiveIntroAct extends BaseActivity<LiveModel> {
	/**
	 * The last parsed detail: null until the first successful response and replaced on every
	 * reload; follow callbacks change its gz ids in place so that the status methods read the new
	 * values.
	 */
	LiveBean bean;
    /**
     * Filled only from the "id" intent extra; it stays null when the extra is missing and is still
     * put into the request params.
     */
    private String id;
	/**
	 * Used only for follow requests, while mModel handles the detail request.
	 */
	private UserModel userModel;
    /**
     * These bound fields are not private because the generated binder assigns them directly and
     * clears them on unbind.
     */
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvLiveIntro)
    TextView tvLiveIntro;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvTeam)
    TextView tvTeam;
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    @Bind(R.id.tvUserIntro)
    TextView tvUserIntro;
    @Bind(R.id.tvTeamHost)
    TextView tvTeamHost;
    @Bind(R.id.ivUserHeaderHost)
    HttpImageView ivUserHeaderHost;
    @Bind(R.id.tvUserNameHost)
    TextView tvUserNameHost;
    @Bind(R.id.tvFocusHost)
    TextView tvFocusHost;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.llHost)
    LinearLayout llHost;
	@Bind(R.id.llGroupHost)
	LinearLayout llGroupHost;
	@Bind(R.id.llGroupGuest)
	LinearLayout llGroupGuest;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_live_intro, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
		userModel = new UserModel(activity, this);
        // Without the extra, id keeps its previous value, which is null on a fresh activity.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("详情");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // The same two keys are sent on every load, including reloads triggered by EventRefresh.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
		params.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestLiveDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // bean is replaced wholesale here, so any follow state set locally by earlier
                // clicks is overwritten by what the server now returns.
                bean = JSON.parseObject(responseObject.toString(), LiveBean.class);
                mDataManager.setValueToView(tvUserIntro, bean.getSpeakerInfo());
                mDataManager.setValueToView(tvLiveIntro, bean.getDescription());
                mDataManager.setValueToView(tvUserName, bean.getName());
                mDataManager.setValueToView(tvUserNameHost, bean.getHost_name());
                mDataManager.setValueToView(tvTeam, bean.getCompany_profile());
                ivUserHeader.loadHeaderImage(bean.getHead_img());
                ivUserHeaderHost.loadHeaderImage(bean.getHost_head_img());
				mDataManager.setValueToView(tvTeam, bean.getGuest_org_group_name());
				mDataManager.setValueToView(tvTeamHost, bean.getHost_org_group_name());
                // Any type other than "2", including an empty one, falls to the else branch.
                if (bean.getType().equals("2")) {
                    //路演
                    tvType.setText("路演简介");
                } else {
                    //会议
                    tvType.setText("会议简介");
                }
                // The host row is hidden when host and guest are the same user, so one person is
                // not shown twice; otherwise it is shown.
                if (bean.getHost_id().equals(bean.getGuest_id())) {
                    mDataManager.setViewVisibility(llHost,false);
                } else {
                    mDataManager.setViewVisibility(llHost,true);
                }
				// A blank host id hides the row even when the comparison above just showed it, so
				// this check must run after that comparison.
				if(StringUtil.isBlank(bean.getHost_id())){
					mDataManager.setViewVisibility(llHost,false);
				}
				// The group rows are shown only when group ids exist, so a refresh that gains
				// group ids shows them again.
				mDataManager.setViewVisibility(llGroupGuest,!StringUtil.isBlank(bean.getGuest_org_group_ids()));
				mDataManager.setViewVisibility(llGroupHost,!StringUtil.isBlank(bean.getHost_org_group_ids()));
				// Both status methods read bean, so they must run after bean has been assigned
				// above.
				handleFocusGuestStatusUI();
				handleFocusHostStatusUI();
				// The right nav action is added only when a theme id exists; the listener reads
				// the bean field when clicked, so it uses the latest loaded detail.
				if (!StringUtil.isBlank(bean.getTheme_id())) {
					znzToolBar.setNavRightText("相关系列");
					znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The EventGoto with flag 0x306 is posted before the series list is
							// opened with a cleared stack, and the theme id is passed as the
							// list's id.
							EventBus.getDefault().post(new EventGoto(0x306));
							Bundle bundle = new Bundle();
							bundle.putString("id", bean.getTheme_id());
							gotoActivityWithClearStack(SeriesLiveListAct.class, bundle);
						}
					});
				}

            }

            // A failure leaves bean and every view as they were, so a failed reload keeps showing
            // the previous detail.
            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Every id listed here is also wired by the binder to this method; a new clickable view needs
     * both an entry here and a matching case below.
     */
    @OnClick({R.id.ivUserHeader, R.id.tvUserName, R.id.tvTeamHost, R.id.ivUserHeaderHost, R.id.tvUserNameHost, R.id.tvFocusHost, R.id.tvTeam, R.id.tvFocus})
    public void onViewClicked(View view) {
        // Taps that arrive before the first successful load do nothing, because every case below
        // reads bean.
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The guest avatar and the guest name both open the guest's user page.
            case R.id.ivUserHeader:
            case R.id.tvUserName:
                bundle.putString("id", bean.getGuest_id());
                gotoActivity(UserDetailAct.class, bundle);
                break;
            // Opens TeamAct with the host group ids as its id and the host group name as its
            // title; the guest team case below does the same for the guest.
            case R.id.tvTeamHost:
				bundle.putString("id", bean.getHost_org_group_ids());
				bundle.putString("title", bean.getHost_org_group_name());
				gotoActivity(TeamAct.class, bundle);
                break;
            case R.id.ivUserHeaderHost:
            case R.id.tvUserNameHost:
                bundle.putString("id", bean.getHost_id());
                gotoActivity(UserDetailAct.class, bundle);
                break;
            case R.id.tvTeam:
				bundle.putString("id", bean.getGuest_org_group_ids());
				bundle.putString("title", bean.getGuest_org_group_name());
				gotoActivity(TeamAct.class, bundle);
                break;
            // Worked case: group ids "12", gz_id "0" and group_gz_id "0" send a type "2" request
            // for the guest. Its reply (say gz_id "88") triggers a type "4" request with group_id
            // "12". After that reply, the toast appears and the status method hides the button.
            case R.id.tvFocus:
				// With no guest group, only the user follow exists: the request goes out only
				// while gz_id is "0", and otherwise the tap does nothing.
				if(StringUtil.isBlank(bean.getGuest_org_group_ids())){
					if (bean.getGz_id().equals("0")) {
						Map<String, String> params = new HashMap<>();
						params.put("m_user_id", mDataManager.readTempData("user_id"));
						params.put("b_user_id", bean.getGuest_id());
						params.put("type", "2");
						userModel.requestAddUserFocus(params, new ZnzHttpListener() {
							@Override
							public void onSuccess(JSONObject responseOriginal) {
								super.onSuccess(responseOriginal);
								mDataManager.showToast("关注成功");
								bean.setGz_id(responseObject.getString("gz_id"));
								handleFocusGuestStatusUI();
							}

							@Override
							public void onFail(String error) {
								super.onFail(error);
							}
						});
					}
				}else{
					// The group follow is chained inside the user follow's success callback, so it
					// is sent only after the user follow succeeds and bean.gz_id has been updated.
					if (bean.getGz_id().equals("0")) {
						Map<String, String> params = new HashMap<>();
						params.put("m_user_id", mDataManager.readTempData("user_id"));
						params.put("b_user_id", bean.getGuest_id());
						params.put("type", "2");
						userModel.requestAddUserFocus(params, new ZnzHttpListener() {
							@Override
							public void onSuccess(JSONObject responseOriginal) {
								super.onSuccess(responseOriginal);
								bean.setGz_id(responseObject.getString("gz_id"));
								// When the group is already followed, only the UI is refreshed,
								// and no toast is shown on this path.
								if(bean.getGroup_gz_id().equals("0")){
									Map<String, String> params = new HashMap<>();
									params.put("m_user_id", mDataManager.readTempData("user_id"));
									params.put("group_id", bean.getGuest_org_group_ids());
									params.put("type", "4");
									userModel.requestAddUserFocus(params, new ZnzHttpListener() {
										@Override
										public void onSuccess(JSONObject responseOriginal) {
											super.onSuccess(responseOriginal);
											bean.setGroup_gz_id(responseObject.getString("gz_id"));
											mDataManager.showToast("关注成功");
											handleFocusGuestStatusUI();
										}

										@Override
										public void onFail(String error) {
											super.onFail(error);
										}
									});
								}else{
									handleFocusGuestStatusUI();
								}
							}

							@Override
							public void onFail(String error) {
								super.onFail(error);
							}
						});
					}else{
						// When the user is already followed, a tap only follows the group, and
						// only while group_gz_id is still "0".
						if (bean.getGroup_gz_id().equals("0")) {
							Map<String, String> params = new HashMap<>();
							params.put("m_user_id", mDataManager.readTempData("user_id"));
							params.put("group_id", bean.getGuest_org_group_ids());
							params.put("type", "4");
							userModel.requestAddUserFocus(params, new ZnzHttpListener() {
								@Override
								public void onSuccess(JSONObject responseOriginal) {
									super.onSuccess(responseOriginal);
									bean.setGroup_gz_id(responseObject.getString("gz_id"));
									mDataManager.showToast("关注成功");
									handleFocusGuestStatusUI();
								}

								@Override
								public void onFail(String error) {
									super.onFail(error);
								}
							});
						}
					}
				}
                break;
            // Mirrors the tvFocus case, using the host id, host_gz_id, host group ids and
            // host_group_gz_id, and refreshing through handleFocusHostStatusUI.
            case R.id.tvFocusHost:
				if(StringUtil.isBlank(bean.getHost_org_group_ids())){
					if (bean.getHost_gz_id().equals("0")) {
						Map<String, String> params = new HashMap<>();
						params.put("m_user_id", mDataManager.readTempData("user_id"));
						params.put("b_user_id", bean.getHost_id());
						params.put("type", "2");
						userModel.requestAddUserFocus(params, new ZnzHttpListener() {
							@Override
							public void onSuccess(JSONObject responseOriginal) {
								super.onSuccess(responseOriginal);
								mDataManager.showToast("关注成功");
								bean.setHost_gz_id(responseObject.getString("gz_id"));
								handleFocusHostStatusUI();
							}

							@Override
							public void onFail(String error) {
								super.onFail(error);
							}
						});

					}
				}else{
					if (bean.getHost_gz_id().equals("0")) {
						Map<String, String> params = new HashMap<>();
						params.put("m_user_id", mDataManager.readTempData("user_id"));
						params.put("b_user_id", bean.getHost_id());
						params.put("type", "2");
						userModel.requestAddUserFocus(params, new ZnzHttpListener() {
							@Override
							public void onSuccess(JSONObject responseOriginal) {
								super.onSuccess(responseOriginal);
								bean.setHost_gz_id(responseObject.getString("gz_id"));
								if(bean.getHost_group_gz_id().equals("0")){
									Map<String, String> params = new HashMap<>();
									params.put("m_user_id", mDataManager.readTempData("user_id"));
									params.put("group_id", bean.getHost_org_group_ids());
									params.put("type", "4");
									userModel.requestAddUserFocus(params, new ZnzHttpListener() {
										@Override
										public void onSuccess(JSONObject responseOriginal) {
											super.onSuccess(responseOriginal);
											bean.setHost_group_gz_id(responseObject.getString("gz_id"));
											mDataManager.showToast("关注成功");
											handleFocusHostStatusUI();
										}

										@Override
										public void onFail(String error) {
											super.onFail(error);
										}
									});
								}else{
									handleFocusHostStatusUI();
								}
							}

							@Override
							public void onFail(String error) {
								super.onFail(error);
							}
						});
					}else{
						if (bean.getHost_group_gz_id().equals("0")) {
							Map<String, String> params = new HashMap<>();
							params.put("m_user_id", mDataManager.readTempData("user_id"));
							params.put("group_id", bean.getHost_org_group_ids());
							params.put("type", "4");
							userModel.requestAddUserFocus(params, new ZnzHttpListener() {
								@Override
								public void onSuccess(JSONObject responseOriginal) {
									super.onSuccess(responseOriginal);
									bean.setHost_group_gz_id(responseObject.getString("gz_id"));
									mDataManager.showToast("关注成功");
									handleFocusHostStatusUI();
								}

								@Override
								public void onFail(String error) {
									super.onFail(error);
								}
							});
						}
					}
				}
                break;
        }
    }

    /**
     * Decides whether tvFocus is visible and how it looks, from bean alone; the button is shown
     * only while a follow is still pending. Example: gz_id "88", group ids "12" and group_gz_id
     * "0" show the button so that the next tap follows the group. With group_gz_id "90" the button
     * is hidden.
     */
    final void handleFocusGuestStatusUI() {
		if(bean!=null){
			// The guest is the current user, so there is no one to follow and the button is
			// hidden.
			if(bean.getGuest_id().equals(mDataManager.readTempData("user_id"))){
				mDataManager.setViewVisibility(tvFocus,false);
			}else{
				// An unfollowed guest always shows the button, whatever the group state.
				if(bean.getGz_id().equals("0")){
					mDataManager.setViewVisibility(tvFocus,true);
					tvFocus.setTextColor(mDataManager.getColor(R.color.red));
					tvFocus.setText("一键关注");
					tvFocus.setBackgroundResource(R.drawable.bg_focus);
				}else if(StringUtil.isBlank(bean.getGuest_org_group_ids())){
					mDataManager.setViewVisibility(tvFocus,false);
				}else{
					// A blank group_gz_id hides the button rather than offering a group follow.
					if(StringUtil.isBlank(bean.getGroup_gz_id())){
						mDataManager.setViewVisibility(tvFocus,false);
					}else{
						// This branch shows and restyles the button for following the group.
						if(bean.getGroup_gz_id().equals("0")){
							mDataManager.setViewVisibility(tvFocus,true);
							tvFocus.setTextColor(mDataManager.getColor(R.color.red));
							tvFocus.setText("一键关注");
							tvFocus.setBackgroundResource(R.drawable.bg_focus);
						}else{
							mDataManager.setViewVisibility(tvFocus,false);
						}
					}
				}
			}
		}
    }

	/**
	 * Same decision table as handleFocusGuestStatusUI, applied to the host's ids and tvFocusHost.
	 */
	final void handleFocusHostStatusUI() {
		if(bean!=null){
			if(bean.getHost_id().equals(mDataManager.readTempData("user_id"))){
				mDataManager.setViewVisibility(tvFocusHost,false);
			}else{
				if(bean.getHost_gz_id().equals("0")){
					mDataManager.setViewVisibility(tvFocusHost,true);
					tvFocusHost.setTextColor(mDataManager.getColor(R.color.red));
					tvFocusHost.setText("一键关注");
					tvFocusHost.setBackgroundResource(R.drawable.bg_focus);
				}else if(StringUtil.isBlank(bean.getHost_org_group_ids())){
					mDataManager.setViewVisibility(tvFocusHost,false);
				}else{
					if(StringUtil.isBlank(bean.getHost_group_gz_id())){
						mDataManager.setViewVisibility(tvFocusHost,false);
					}else{
						if(bean.getHost_group_gz_id().equals("0")){
							mDataManager.setViewVisibility(tvFocusHost,true);
							tvFocusHost.setTextColor(mDataManager.getColor(R.color.red));
							tvFocusHost.setText("一键关注");
							tvFocusHost.setBackgroundResource(R.drawable.bg_focus);
						}else{
							mDataManager.setViewVisibility(tvFocusHost,false);
						}
					}
				}
			}
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload can touch views; only flag 0x206 reloads, and
     * every other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch(event.getFlag()){
            case 0x206:
                loadDataFromServer();
                break;
        }
    }
}
