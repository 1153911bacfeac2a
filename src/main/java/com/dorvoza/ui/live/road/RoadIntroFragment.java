/*
 * Displays the LiveBean passed to newInstance. The bean is stored in the fragment arguments under
 * "bean", initializeVariate reads it back, and initializeView copies its fields into five
 * TextViews. Keeping it in the arguments rather than in a field set by the caller means it is
 * still there when Android re-creates the fragment.
 */
package com.dorvoza.ui.live.road;

import android.os.Bundle;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;

/**
 * Tab "详情" of a roadshow or replay: subject, start time, organiser, introduction and speaker
 * introduction of the LiveBean it was made with.
 */
public class RoadIntroFragment extends BaseFragment {
    private LiveBean bean;

    public static RoadIntroFragment newInstance(LiveBean bean) {
        Bundle args = new Bundle();
        // The bean must be Serializable to go into the Bundle, and the fragment reads it back
        // under this key.
        args.putSerializable("bean", bean);
        RoadIntroFragment fragment = new RoadIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_road_intro};
    }

    @Override
    protected void initializeVariate() {
        // Without arguments bean stays null, and initializeView then leaves the layout untouched.
        if (getArguments() != null) {
            bean = (LiveBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // With no bean, the five views keep whatever the layout defines.
        if (bean == null) {
            return;
        }
        TextView tvSubject = bindViewById(R.id.tvSubject);
        TextView tvTime = bindViewById(R.id.tvTime);
        TextView tvOrg = bindViewById(R.id.tvOrg);
        TextView tvIntroduce = bindViewById(R.id.tvIntroduce);
        TextView tvUserIntro = bindViewById(R.id.tvUserIntro);
        mDataManager.setValueToView(tvSubject, bean.getSubject());
        // A blank start time shows an empty line. Any other value is reformatted to year-month-day
        // hour:minute by TimeUtils.
        mDataManager.setValueToView(tvTime, StringUtil.isBlank(bean.getStartTime()) ? "" : TimeUtils.getFormatTime(bean.getStartTime(), "yyyy-MM-dd HH:mm"));
        // A missing organiser shows "—", while the two introduction fields below fall back to
        // "暂无介绍".
        mDataManager.setValueToView(tvOrg, bean.getOrg_name(), "—");
        mDataManager.setValueToView(tvIntroduce, bean.getDescription(), "暂无介绍");
        mDataManager.setValueToView(tvUserIntro, bean.getSpeakerInfo(), "暂无介绍");
    }

    @Override
    protected void loadDataFromServer() {
    }
}
