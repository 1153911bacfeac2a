/*
 * Handles the session-detail response. It stores the parsed LiveBean on the activity, then
 * refreshes the collect icon, title, cover and tab pages. Each later listener in the chain reaches
 * the activity through this object's vodDetailActivity field, so the popup, apply and order steps
 * all read the bean set here. When is_melive or is_signup is "1", the user goes straight to
 * handlePrepareLive. Otherwise members, and sessions whose is_free is not "1", go to handleIfJoin,
 * and the rest start the balance-query, popup, apply and order chain.
 */
package com.dorvoza.ui.home.vod;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.ui.home.road.FileListFragment;
import com.dorvoza.ui.home.road.QuestionListFragment;
import com.dorvoza.ui.home.road.RoadIntroFragment;
import com.dorvoza.ui.meeting.MeetingIntroFragment;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

class VodDetailActivity$6 extends ZnzHttpListener {
    final VodDetailActivity vodDetailActivity;

    VodDetailActivity$6(VodDetailActivity vodDetailActivity) {
        this.vodDetailActivity = vodDetailActivity;
    }

    @Override
    public void onSuccess(JSONObject responseOriginal) {
        super.onSuccess(responseOriginal);
        vodDetailActivity.bean = JSONObject.parseObject(responseObject.toString(), LiveBean.class);
        // A blank sc_id leaves both the icon and isCollect as they were. A number above zero, such
        // as "12", marks the session collected, while "0" marks it not collected.
        if (!StringUtil.isBlank(vodDetailActivity.bean.getSc_id())) {
            if (StringUtil.stringToInt(vodDetailActivity.bean.getSc_id()) > 0) {
                vodDetailActivity.ivNavRight.setImageResource(R.mipmap.ic_grzx_shoucang);
                vodDetailActivity.isCollect = true;
            } else {
                vodDetailActivity.ivNavRight.setImageResource(R.mipmap.ic_shoucang);
                vodDetailActivity.isCollect = false;
            }
        }
        vodDetailActivity.mDataManager.setValueToView(vodDetailActivity.tvName, vodDetailActivity.bean.getSubject());
        vodDetailActivity.ivImage.loadLiveImage(vodDetailActivity.bean.getLive_img_path());
        // Both lists are cleared first so a reload does not append duplicate tabs. They stay
        // parallel: the name at index i titles the fragment at index i.
        vodDetailActivity.tabNames.clear();
        vodDetailActivity.fragmentList.clear();
        // Only state "3" builds tabs. For any other state the adapter gets two empty lists.
        if (vodDetailActivity.bean.getState().equals("3")) {
            if (vodDetailActivity.bean.getType().equals("2")) {
                vodDetailActivity.tabNames.add("详情");
                vodDetailActivity.tabNames.add("笔记");
                vodDetailActivity.tabNames.add("附件");
                vodDetailActivity.tabNames.add("留言");
                vodDetailActivity.fragmentList.add(new RoadIntroFragment().newInstance(vodDetailActivity.bean));
                vodDetailActivity.fragmentList.add(new QuestionListFragment().newInstance(vodDetailActivity.bean));
                vodDetailActivity.fragmentList.add(new FileListFragment().newInstance(vodDetailActivity.id));
                vodDetailActivity.fragmentList.add(new LiveScoreFragment().newInstance(vodDetailActivity.bean));
            } else {
                vodDetailActivity.tabNames.add("详情");
                vodDetailActivity.tabNames.add("笔记");
                vodDetailActivity.tabNames.add("附件");
                vodDetailActivity.fragmentList.add(new MeetingIntroFragment().newInstance(vodDetailActivity.bean));
                vodDetailActivity.fragmentList.add(new QuestionListFragment().newInstance(vodDetailActivity.bean));
                vodDetailActivity.fragmentList.add(new FileListFragment().newInstance(vodDetailActivity.id));
            }
        }
        vodDetailActivity.commonViewPager.setAdapter(new ViewPageAdapter(vodDetailActivity.getSupportFragmentManager(),
                vodDetailActivity.tabNames, vodDetailActivity.fragmentList));
        vodDetailActivity.commonTabLayout.setupWithViewPager(vodDetailActivity.commonViewPager);
        // The limit equals the page count, so every page stays alive. With type "2" that is four
        // pages.
        vodDetailActivity.commonViewPager.setOffscreenPageLimit(vodDetailActivity.fragmentList.size());

        // The checks run in this order: is_melive, is_signup, the stored IS_VIP flag, then
        // is_free. For example, a non-member who has not signed up for a session whose is_free is
        // "1" reaches the balance query.
        if (vodDetailActivity.bean.getIs_melive().equals("1")) {
            vodDetailActivity.handlePrepareLive();
        } else {
            if (vodDetailActivity.bean.getIs_signup().equals("1")) {
                vodDetailActivity.handlePrepareLive();
            } else {
                if (vodDetailActivity.mDataManager.readTempData("IS_VIP").equals("1")) {//是会员
                    vodDetailActivity.handleIfJoin();
                } else {
                    if (vodDetailActivity.bean.getIs_free().equals("1")) {//收费
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", vodDetailActivity.mDataManager.readTempData("user_id"));
                        vodDetailActivity.userModel.requestQueryMoney(params, new VodDetailActivity$6$1(this));
                    } else {//免费
                        vodDetailActivity.handleIfJoin();
                    }
                }
            }
        }
    }

    @Override
    public void onFail(String error) {
        super.onFail(error);
    }
}
