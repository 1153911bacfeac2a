/*
 * Shows the details of one live entry passed in as a serialized LiveBean: description, tag labels,
 * speaker name, avatar and info, and then either a list of dial-in numbers or a sign-up button.
 * newInstance stores the bean in the arguments, initializeVariate reads it back and creates the
 * model, and initializeView fills the views from it. The annotated view fields are bound in
 * onCreateView and released in onDestroyView. Nothing is fetched from the server here; all content
 * comes from the bean.
 */
package com.dorvoza.ui.live.meeting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.adapter.MeetingOutAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.MeetingOutBean;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.List;

public class MeetingIntroFragment extends BaseFragment<LiveModel> {
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvTag1)
    TextView tvTag1;
    @Bind(R.id.tvTag2)
    TextView tvTag2;
    @Bind(R.id.tvIntroduce)
    TextView tvIntroduce;
    @Bind(R.id.tvUserIntro)
    TextView tvUserIntro;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.rvMeeting)
    RecyclerView rvMeeting;
    @Bind(R.id.llMeetingOut)
    LinearLayout llMeetingOut;
    @Bind(R.id.llHeader)
    LinearLayout llHeader;
    /**
     * Stays null when the fragment has no arguments, and initializeView then leaves every view as
     * laid out.
     */
    private LiveBean bean;
    /**
     * Rebuilt from the dialing numbers in initializeView and cleared first, so a repeated call
     * does not duplicate rows; the adapter holds this same list, so click positions index straight
     * into it.
     */
    private List<MeetingOutBean> meetingOutBeanList = new ArrayList<>();
    private MeetingOutAdapter meetingOutAdapter;

    /**
     * Use this instead of the constructor so the bean is kept in the arguments bundle under
     * "bean", the key initializeVariate reads back.
     */
    public static MeetingIntroFragment newInstance(LiveBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        MeetingIntroFragment fragment = new MeetingIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_meeting_intro};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        if (getArguments() != null) {
            bean = (LiveBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        if (bean != null) {
            // The header is shown only for state "3" and hidden for every other state.
            if (bean.getState().equals("3")) {
                llHeader.setVisibility(View.VISIBLE);
            } else {
                llHeader.setVisibility(View.GONE);
            }
            mDataManager.setValueToView(tvIntroduce, bean.getDescription());
            DorvozaUtils.setTagValue(activity, tvTag1, tvTag2, bean);

            mDataManager.setValueToView(tvUserName, bean.getName());
            ivUserHeader.loadHeaderImage(bean.getHead_img());
            mDataManager.setValueToView(tvUserIntro, bean.getSpeakerInfo());

            // A non-blank dialing number string hides the submit button and shows the dial-in
            // list; otherwise the list is hidden and the button depends on state and flags.
            if (!StringUtil.isBlank(bean.getDialing_number())) {
                tvSubmit.setVisibility(View.GONE);
                llMeetingOut.setVisibility(View.VISIBLE);
                meetingOutBeanList.clear();
                // Each comma-separated number becomes one row, and every row shares the bean's
                // room number and password; "111,222" gives two rows.
                String[] strings = bean.getDialing_number().split(",");
                for (String string : strings) {
                    MeetingOutBean meetingOutBean = new MeetingOutBean();
                    meetingOutBean.setPhone(string);
                    meetingOutBean.setRoom_number(bean.getRoom_number());
                    meetingOutBean.setRoom_psd(bean.getRoom_pwd());
                    meetingOutBeanList.add(meetingOutBean);
                }
                rvMeeting.setLayoutManager(new LinearLayoutManager(activity));
                meetingOutAdapter = new MeetingOutAdapter(meetingOutBeanList);
                rvMeeting.setAdapter(meetingOutAdapter);
                // Login is checked on each tap, not when the list is built, so logging in later
                // makes the rows dial without a rebuild.
                meetingOutAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!mDataManager.isLogin()) {
                        gotoActivity(LoginSelectActivity.class);
                    } else {
                        MeetingOutBean outBean = meetingOutBeanList.get(position);
                        // Dial string: phone, pauses, optional room number, then password
                        if (!StringUtil.isBlank(outBean.getRoom_number())) {
                            // With phone 111, room 88 and password 1234 this dials
                            // "111,,88#,,1234#"; with a blank room number the other branch dials
                            // "111,,1234#".
                            mDataManager.callPhone(activity, outBean.getPhone() + ",," + outBean.getRoom_number() + "#,," + outBean.getRoom_psd() + "#");
                        } else {
                            mDataManager.callPhone(activity, outBean.getPhone() + ",," + outBean.getRoom_psd() + "#");
                        }
                    }

                });
            } else {
                llMeetingOut.setVisibility(View.GONE);
                // Only states "1", "2" and "3" change the button; any other state keeps its layout
                // visibility.
                switch (bean.getState()) {
                    case "1":
                    case "2":
                        // For states 1 and 2 the button appears only when neither is_melive nor
                        // is_signup is "1"; it then shows the entry count over the maximum, such
                        // as 5/20, and is enabled with the red background.
                        if (bean.getIs_melive().equals("1")) {
                            tvSubmit.setVisibility(View.GONE);
                        } else {
                            if (bean.getIs_signup().equals("1")) {
                                tvSubmit.setVisibility(View.GONE);
                            } else {
                                tvSubmit.setVisibility(View.VISIBLE);
                                mDataManager.setValueToView(tvSubmit, "立即报名(" + bean.getEntry_count() + "/" + bean.getMaxAttendees() + ")");
                                tvSubmit.setBackgroundResource(R.drawable.bg_red_jianbain);
                                tvSubmit.setEnabled(true);
                            }
                        }
                        break;
                    case "3":
                        tvSubmit.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view from the base class; onDestroyView unbinds
        // them again, so the view fields must not be used after the view is destroyed.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
