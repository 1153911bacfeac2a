/*
 * Static page: when its view is built it fills its one TextView with the Agreement2 string
 * resource. It loads nothing and keeps no state.
 */
package com.dorvoza.ui.live.road;

import android.widget.TextView;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseFragment;

/**
 * Tab "免责声明" of a roadshow: the live-broadcast disclaimer text.
 */
public class RoadAgreementFragment extends BaseFragment {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_road_agreement};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        TextView tvAgreement = bindViewById(R.id.tvAgreement);
        tvAgreement.setText(R.string.Agreement2);
    }

    @Override
    protected void loadDataFromServer() {
    }
}
