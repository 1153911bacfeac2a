/*
 * Shows a share panel for a ShareBean passed to getInstance, which stores it in the arguments
 * bundle under "bean" for initializeVariate to read back. initializeView hides the copy, QR code
 * and album entries, shows the back arrow, dividers and hint, and fills in fixed labels plus the
 * bean's title. Clicks reach onClick through the view binder. There, onClick shares the bean to
 * WeChat or its moments feed, posts an EventGoto with code 770 and a label on the default
 * EventBus, or closes the fragment.
 */
package com.dorvoza.ui.common.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvoza.R;
import com.dorvoza.event.EventGoto;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.umeng.share.ShareManager;
import com.znz.compass.znzlibray.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the untyped BaseFragment, so it keeps no model and sends no share listener, unlike
 * ShareFrag.
 */
public class ShareCopyFrag extends BaseFragment {

    @Bind(R.id.ivFanHui)
    ImageView ivFanHui;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivQRCode)
    ImageView ivQRCode;
    @Bind(R.id.llCopyConfirm)
    LinearLayout llCopyConfirm;
    @Bind(R.id.tvShareWeChat)
    TextView tvShareWeChat;
    @Bind(R.id.tvShareFriends)
    TextView tvShareFriends;
    @Bind(R.id.tvQRCode)
    TextView tvQRCode;
    @Bind(R.id.tvCopy)
    TextView tvCopy;
    @Bind(R.id.tvAlbum)
    TextView tvAlbum;
    @Bind(R.id.llParent)
    LinearLayout llParent;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.ivCancel)
    ImageView ivCancel;
    @Bind(R.id.tvHint)
    TextView tvHint;
    /**
     * Set only from the arguments, so the fragment must be created through getInstance;
     * initializeView needs it non-null to read the title.
     */
    private ShareBean bean;

    public ShareCopyFrag() {
    }

    /**
     * The bean is stored as a Serializable in the arguments, so it comes back with them when the
     * system recreates the fragment.
     */
    public static ShareCopyFrag getInstance(ShareBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ShareCopyFrag shareFrag = new ShareCopyFrag();
        shareFrag.setArguments(bundle);
        return shareFrag;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_share};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            bean = (ShareBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // Both fragments inflate frag_share, so this one sets each visibility itself instead of
        // relying on the layout's defaults.
        tvCopy.setVisibility(View.GONE);
        tvQRCode.setVisibility(View.GONE);
        tvAlbum.setVisibility(View.GONE);
        ivFanHui.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.VISIBLE);
        mDataManager.setValueToView(tvHint, "已生成参与链接，可以");
        mDataManager.setValueToView(tvShareWeChat, "转发到微信");
        mDataManager.setValueToView(tvShareFriends, "转发到朋友圈");
        mDataManager.setValueToView(tvTitle, bean.getTitle());
    }


    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView, since the binder searches the root view that call
        // returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown so none of the bound fields keeps pointing at the
        // destroyed views.
        ButterKnife.unbind(this);
    }

    /**
     * llParent is in the list but has no case below, so its taps are absorbed without effect.
     * tvCopy and tvQRCode are hidden by initializeView, so their cases run only if something shows
     * them again.
     */
    @OnClick({R.id.view, R.id.tvShareWeChat, R.id.tvShareFriends, R.id.tvCopy, R.id.tvQRCode, R.id.llParent, R.id.ivCancel, R.id.ivFanHui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShareWeChat:
                // No share listener is passed, so a finished share triggers no follow-up here.
                ShareManager.getInstance(activity).shareWeb(activity, bean, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tvShareFriends:
                ShareManager.getInstance(activity).shareWeb(activity, bean, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tvCopy:
                // All three posts carry the same code 770 and differ only in their label, so a
                // subscriber has to tell them apart by the string.
                EventBus.getDefault().post(new EventGoto(770, "复制链接"));
                break;
            case R.id.tvQRCode:
                EventBus.getDefault().post(new EventGoto(770, "二维码"));
                break;
            case R.id.ivFanHui:
                EventBus.getDefault().post(new EventGoto(770, "分享"));
                break;

            // The background view and the cancel icon fall through to the same branch and simply
            // close the fragment.
            case R.id.view:
            case R.id.ivCancel:
                finish();
                break;
        }
    }

}
