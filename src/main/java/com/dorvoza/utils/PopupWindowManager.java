/*
 * Builds the app's popup windows and reports the user's choice back through
 * OnPopupWindowClickListener as an option label plus an optional string array. The popups cover
 * purchase and payment choices, sharing, context menus, score and comment entry, status notices, a
 * two-level industry picker and a server-address switcher. A shared instance keeps one PopupWindow
 * in popupWindow, and most show methods first call hidePopupWindow. An init helper then creates a
 * new window and inflates the layout, and the method fills views, wires click handlers and shows
 * the window centered or dropped below the anchor. Handlers usually call the listener first and
 * hide the window afterwards.
 */
package com.dorvoza.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.adapter.SelectIndustryAdapter;
import com.dorvoza.adapter.ServiceIPAdapter;
import com.dorvoza.bean.CategoryBean;
import com.dorvoza.bean.CategoryCommonBean;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.SeriesBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.db.DbManagerTagView;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.views.other.UiSeeKBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.umeng.share.ShareManager;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.utils.Base64Util;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.utils.ViewHolder;
import com.znz.compass.znzlibray.utils.ZnzLog;
import com.znz.compass.znzlibray.views.EditTextWithLimit;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowManager {
    /**
     * Lazily created shared instance handed out by getInstance. The constructor is public, so a
     * direct call makes a separate manager with its own window field.
     */
    private static PopupWindowManager instance;
    /**
     * The single window this manager owns at a time; each show method overwrites it.
     * hidePopupWindow nulls it only when the window was showing, so a window closed in another
     * way, such as an outside touch, stays referenced. showSelectIndustry uses the null state of
     * this field as its open/closed toggle.
     */
    private PopupWindow popupWindow;
    private DataManager mDataManager;
    /**
     * Resolved once at class load: the external storage root when its state reads as mounted,
     * otherwise a fixed fallback path.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    /**
     * SAVE_PIC_PATH with one more folder segment and a trailing slash.
     */
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/sample/";
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept as the application context, so the long-lived instance holds no activity;
     * showLiveDetailUser, showLiveRoom and showAddScore build their windows from it.
     */
    private Context mContext;

    public PopupWindowManager(Context context) {
        // Only the application context is stored. DataManager comes from the passed context and
        // supplies colors, screen sizes, toasts and view helpers to every popup below.
        this.mContext = context.getApplicationContext();
        mDataManager = DataManager.getInstance(context);
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances. Only the context of the
     * very first call is used; later arguments are ignored once the instance exists.
     */
    public synchronized static PopupWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new PopupWindowManager(context);
        }
        return instance;
    }

    public boolean isPopupExist() {
        // True only when a window exists and is currently on screen; a dismissed window that is
        // still referenced gives false.
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    public void hidePopupWindow() {
        // Dismisses and drops the window only if it is showing, so calling it with nothing open is
        // harmless. If dismiss throws, the exception is printed and swallowed and the field keeps
        // its old value.
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View initPopupWindow(Context context, int layout) {
        // Creates a new full-screen, focusable window with a transparent background around the
        // inflated layout and stores it in popupWindow. It replaces the reference without
        // dismissing the old window, so every caller calls hidePopupWindow first. The returned
        // root view is what callers search for child views.
        popupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(layout, null);
        popupWindow.setContentView(view);
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // The content view must be focusable to receive key events for the listener below.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The listener checks only the key code, so it runs for both the down and the up event of
        // the back key. The first call hides the window and clears the field; the second finds the
        // field null and does nothing. The back key is consumed, and every other key is passed on.
        view.setOnKeyListener((view1, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                hidePopupWindow();
                return true;
            }
            return false;
        });
        return view;
    }

    /**
     * Same setup as initPopupWindow, except it puts the new layout into the window already held in
     * popupWindow instead of creating one. A window must therefore exist before this is called.
     */
    public View initDialogFragment(Activity mActivity,int layout) {
        View view = LayoutInflater.from(mActivity).inflate(layout, null);
        popupWindow.setContentView(view);
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener((view1, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                hidePopupWindow();
                return true;
            }
            return false;
        });
        return view;
    }
    /**
     * Like initPopupWindow, but outside touches are turned off and the content view gets no
     * back-key listener. Callers that want back handling add it themselves, as showCommentGrade
     * does. Callers can also turn outside touches back on, as showBuySeriesIntro does.
     */
    public View initPopupWindowNoBack(Activity mActivity, int layout) {
        popupWindow = new PopupWindow(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(layout, null);
        popupWindow.setContentView(view);
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);



        popupWindow.setOutsideTouchable(false);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        return view;
    }
    /**
     * 直播购买介绍弹窗
     *
     * @param v
     * @param mActivity
     * @param bean
     * @param onPopupWindowClickListener
     */
    public void showBuyIntro(View v,Activity mActivity, LiveBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Live-session purchase intro: shows cover, host avatar, title, name, description and
        // price. The result is "报名" from the submit button or "取消" from the backdrop or any other
        // dismissal.
        hidePopupWindow();
        View view = initPopupWindowNoBack(mActivity, R.layout.popup_join_buy_intro);
        popupWindow.setOutsideTouchable(false);
        HttpImageView ivImage = (HttpImageView) ViewHolder.init(view, R.id.ivImage);
        HttpImageView ivUserHeader = (HttpImageView) ViewHolder.init(view, R.id.ivUserHeader);
        TextView tvTitle = (TextView) ViewHolder.init(view, R.id.tvTitle);
        TextView tvUserName = (TextView) ViewHolder.init(view, R.id.tvUserName);
        TextView tvContent = (TextView) ViewHolder.init(view, R.id.tvContent);
        TextView tvFee = (TextView) ViewHolder.init(view, R.id.tvFee);
        // Cover image width is the screen width minus 80dp, and its height is three quarters of
        // that. For example, a 1080px screen where 80dp is 240px gives 840 by 630, using integer
        // division (840*3/4).
        int addwidth = mDataManager.getDeviceWidth(mActivity)-DipUtil.dip2px(80);
        int addheight=addwidth*3/4;
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(addwidth,addheight);
        layoutParams.gravity= Gravity.CENTER;
        ivImage.setLayoutParams(layoutParams);

        ivImage.loadLiveImage(bean.getLive_img_path());
        ivUserHeader.loadHeaderImage(bean.getHead_img());
        mDataManager.setValueToView(tvTitle, bean.getSubject());
        mDataManager.setValueToView(tvUserName, bean.getName());
        mDataManager.setValueToView(tvContent, bean.getDescription());
        mDataManager.setValueToView(tvFee, "需支付 " + bean.getFree_money() + "¥");

        // One-element array so the lambdas below can change it. It records that a button has
        // already answered, so the dismiss listener does not send a second "取消".
        boolean[] isClickJoin = {false};

            // Runs on every dismissal, including the one caused by a button's own hidePopupWindow
            // call. It reports "取消" only when no button set the flag, which covers a dismissal the
            // platform performs by itself.
            popupWindow.setOnDismissListener(() -> {
                if (!isClickJoin[0]) {
                    if (onPopupWindowClickListener != null) {
                        onPopupWindowClickListener.onPopupWindowClick("取消", null);
                        hidePopupWindow();
                    }
                }
            });

        // The flag is set before the listener call and the hide, so the dismissal this click
        // causes stays silent. Without a listener the click does nothing and the window stays
        // open.
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(view1 -> {
            if(onPopupWindowClickListener != null) {
                isClickJoin[0] = true;
                onPopupWindowClickListener.onPopupWindowClick("报名", null);
                hidePopupWindow();
            }
        });
        // A tap on the full-screen backdrop counts as a cancel. It reports "取消" itself and sets
        // the flag so the dismiss listener does not repeat it.
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                isClickJoin[0] = true;
                onPopupWindowClickListener.onPopupWindowClick("取消", null);
                hidePopupWindow();
            }
        });
        // An empty handler makes the container clickable, so taps on the card are handled there
        // and do not reach an enclosing llParent, which would close the dialog.
        ViewHolder.init(view, R.id.llContainer).setOnClickListener(view1 -> {
        });
        // Centered on screen; the anchor view only supplies the window token.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
    /**
     * 序说购买介绍弹窗
     *
     * @param v
     * @param mActivity
     * @param bean
     * @param onPopupWindowClickListener
     */
    public void showBuySeriesIntro(View v,Activity mActivity, SeriesBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Series purchase intro. Unlike the other purchase dialogs it turns outside touches back
        // on and registers no dismiss listener, so closing by backdrop or outside touch reports
        // nothing.
        hidePopupWindow();
        View view = initPopupWindowNoBack(mActivity, R.layout.popup_join_buy_serise);
        popupWindow.setOutsideTouchable(true);
        HttpImageView ivImage = (HttpImageView) ViewHolder.init(view, R.id.ivImage);
        //标题
        TextView tvTitle = (TextView) ViewHolder.init(view, R.id.tvTitle);
        //序说简介
        TextView tvIntro = (TextView) ViewHolder.init(view, R.id.tvIntro);
        //嘉宾介绍
        TextView tvGuest = (TextView) ViewHolder.init(view, R.id.tvGuest);
        //费用
        TextView tvFee = (TextView) ViewHolder.init(view, R.id.tvFee);
        //提交
        TextView tvSubmit = (TextView) ViewHolder.init(view, R.id.tvSubmit);
        //价格
        LinearLayout llMoney = (LinearLayout) ViewHolder.init(view, R.id.llMoney);
        // Same 4:3 cover sizing as showBuyIntro: screen width minus 80dp, height three quarters of
        // the width.
        int addwidth = mDataManager.getDeviceWidth(mActivity)-DipUtil.dip2px(80);
        int addheight = addwidth * 3 / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(addwidth, addheight);
        layoutParams.gravity = Gravity.CENTER;
        ivImage.setLayoutParams(layoutParams);
        ivImage.loadRectImage(bean.getImg_path());
        mDataManager.setValueToView(tvTitle, bean.getTheme_name());
        mDataManager.setValueHtmlToTextView(tvIntro, bean.getGuest_des());
        mDataManager.setValueHtmlToTextView(tvGuest, bean.getGuest_des());
        // Two branches on is_buy. When it equals "2" and is_free is "1", free_type "1" hides both
        // the price row and the button. Any other free_type shows the expiry date as yyyy.MM.dd
        // plus "到期" and relabels the button "续订". When is_free is not "1", the price row and the
        // button are both hidden.
        if (!StringUtil.isBlank(bean.getIs_buy()) && bean.getIs_buy().equals("2")) {
            //是否收费
            if (!StringUtil.isBlank(bean.getIs_free()) && bean.getIs_free().equals("1")) {
                mDataManager.setViewVisibility(llMoney, true);
                if (bean.getFree_type().equals("1")) {
                    mDataManager.setViewVisibility(llMoney, false);
                    mDataManager.setViewVisibility(tvSubmit, false);
                } else {
                    mDataManager.setValueToView(tvFee, TimeUtils.getFormatTime(bean.getExp_time(), "yyyy.MM.dd") + " 到期");
                    tvSubmit.setText("续订");
                }
            } else {
                mDataManager.setViewVisibility(llMoney, false);
                mDataManager.setViewVisibility(tvSubmit, false);
            }
        } else {
            if (!StringUtil.isBlank(bean.getIs_free()) && bean.getIs_free().equals("1")) {
                mDataManager.setViewVisibility(llMoney, true);
                if (bean.getFree_type().equals("1")) {
                    tvFee.setText("需支付 " + bean.getFree_money() + " ¥");
                } else {
                    if (!StringUtil.isBlank(bean.getExp_time())) {
                        mDataManager.setValueToView(tvFee, TimeUtils.getFormatTime(bean.getExp_time(), "yyyy.MM.dd") + " 到期");
                        tvSubmit.setText("续订");
                    } else {
                        tvFee.setText("需支付 " + bean.getFree_money() + " ¥/" + bean.getFree_month() + "个月");
                    }
                }
            } else {
                mDataManager.setViewVisibility(llMoney, false);
                tvSubmit.setText("订阅");
            }
        }

        boolean[] isClickJoin = {false};
        // Reports "报名" and closes; without a listener the tap does nothing.
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null){
                isClickJoin[0] = true;
                onPopupWindowClickListener.onPopupWindowClick("报名", null);
                hidePopupWindow();
            }
        });
        ViewHolder.init(view, R.id.llContainer).setOnClickListener(view1 -> {
        });
        // The backdrop closes the window silently, with no callback.
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 购买（支付选择）弹窗-新
     * @param v
     * @param mActivity
     * @param fee
     * @param assets   余额
     * @param onPopupWindowClickListener
     */
    public void showBuyPayWayNew(View v,Activity mActivity,String fee,String assets, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Newer payment chooser. Each payment row acts as soon as it is tapped, reporting "确认支付"
        // with payValue, where payValue[0] is the method code and payValue[1] is the fee.
        hidePopupWindow();
        View view = initPopupWindowNoBack(mActivity, R.layout.popup_join_buy_pay_way);
        popupWindow.setOutsideTouchable(false);
        // 余额，小于购买的价格，文字变灰且不能点击
        RadioButton rbBalance = (RadioButton) ViewHolder.init(view, R.id.rbBalance);
        // 余额不足提醒
        TextView tvRemind = (TextView) ViewHolder.init(view, R.id.tvRemind);
        TextView tvTitle = (TextView) ViewHolder.init(view, R.id.tvTitle);
        tvTitle.setText("需支付费用 " + fee + " ¥");
        //当前余额
        TextView tvContent = (TextView) ViewHolder.init(view, R.id.tvContent);
        tvContent.setText("当前账户余额：" + assets + " ¥");
        String[] payValue = new String[2];
        /**
         * 余额小于套餐费用 不可点击
         */
        if (StringUtil.stringToDouble(fee) > StringUtil.stringToDouble(assets)) {
            // Both amounts are parsed with StringUtil.stringToDouble. For example, fee "99" and
            // balance "50.5" give 99 > 50.5, so the balance row is greyed and disabled and the
            // reminder is shown. Equal amounts keep the row enabled.
            rbBalance.setTextColor(mDataManager.getColor(R.color.text_gray));
            rbBalance.setEnabled(false);
            //余额不足显示提醒
            mDataManager.setViewVisibility(tvRemind,true);

        }else {
            mDataManager.setViewVisibility(tvRemind,false);
        }
        // payValue[1] is always the fee string exactly as passed in; payValue[0] is filled by
        // whichever row is tapped.
        payValue[1] = fee;

        boolean[] isClickJoin = {false};
        // Balance uses code "1". A disabled button receives no clicks, so this runs only when the
        // balance covers the fee. The flag is set even when no listener exists.
        ViewHolder.init(view, R.id.rbBalance).setOnClickListener(view1 ->{
            isClickJoin[0] = true;
            if (onPopupWindowClickListener != null) {
                payValue[0] = "1";
                onPopupWindowClickListener.onPopupWindowClick("确认支付", payValue);
                hidePopupWindow();
            }

        });

        /**
         * 支付宝
         */
        ViewHolder.init(view,R.id.rbAli).setOnClickListener(view1 ->{
            isClickJoin[0] = true;
            if (onPopupWindowClickListener!=null){
                //"当前支付方式：1：余额支付 2：微支付 3:支付宝支付 " ；
                payValue[0] = "3";
                onPopupWindowClickListener.onPopupWindowClick("确认支付", payValue);
                hidePopupWindow();
            }
        });
        /**
         * 微信支付支付
         */
        ViewHolder.init(view,R.id.rbWeiXin).setOnClickListener(view1 ->{
            isClickJoin[0] = true;
            if (onPopupWindowClickListener!=null){
                //"当前支付方式：1：余额支付 2：微支付 3:支付宝支付 " ；
                payValue[0] = "2";
                onPopupWindowClickListener.onPopupWindowClick("确认支付", payValue);
                hidePopupWindow();
            }
        });
        // The balance figure is shown with a leading ¥.
        TextView tvBalance = (TextView) ViewHolder.init(view, R.id.tvBalance);
        mDataManager.setValueToView(tvBalance, "¥" + assets);
        // Same rule as in showBuyIntro: a dismissal that no row or backdrop tap answered is
        // reported as "取消".
        popupWindow.setOnDismissListener(() -> {
            if (!isClickJoin[0]) {
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick("取消", null);
                    hidePopupWindow();
                }
            }
        });

        // A backdrop tap reports "取消" itself and sets the flag so the dismiss listener stays
        // silent.
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                isClickJoin[0] = true;
                onPopupWindowClickListener.onPopupWindowClick("取消", null);
                hidePopupWindow();
            }
        });
        ViewHolder.init(view, R.id.llContainer).setOnClickListener(view1 -> {
        });
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
    /**
     * 购买（支付选择）弹窗
     * @param v
     * @param mActivity
     * @param fee
     * @param assets   余额
     * @param onPopupWindowClickListener
     */
    public void showBuyPayWay(View v,Activity mActivity,String fee,String assets, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Older payment chooser. The user picks a method in radioGroup and confirms with tvSubmit.
        // The close icon, the member row and the confirm button each report an answer and set the
        // flag before hiding.
        hidePopupWindow();
        View view = initPopupWindowNoBack(mActivity, R.layout.popup_join);
        popupWindow.setOutsideTouchable(false);
        RadioGroup radioGroup = (RadioGroup) ViewHolder.init(view, R.id.radioGroup);
        RadioButton rbBalance = (RadioButton) ViewHolder.init(view, R.id.rbBalance);
        RadioButton rbAli = (RadioButton) ViewHolder.init(view,R.id.rbAli);
        TextView tvMoneyPay = (TextView) ViewHolder.init(view, R.id.tvMoneyPay);
        tvMoneyPay.setText(fee);
        boolean[] isClickJoin = {false};
        ViewHolder.init(view, R.id.ivCancal).setOnClickListener(view1 -> {
            isClickJoin[0] = true;
            onPopupWindowClickListener.onPopupWindowClick("取消", null);
            hidePopupWindow();
        });
        // Reports "会员免费" with no values, which the caller handles as a member taking the item
        // without paying.
        ViewHolder.init(view, R.id.llVip).setOnClickListener(view1 -> {
            isClickJoin[0] = true;
            onPopupWindowClickListener.onPopupWindowClick("会员免费",null);
            hidePopupWindow();
        });

        // payValue[0] starts from the balance check: "3" with Alipay pre-checked when the fee
        // exceeds the balance, otherwise "1" for balance.
        String[] payValue = new String[2];
        //余额小于套餐费用
        if (StringUtil.stringToDouble(fee) > StringUtil.stringToDouble(assets)) {
            payValue[0] = "3";
            rbBalance.setTextColor(mDataManager.getColor(R.color.text_gray));
            rbBalance.setText("账户余额(余额不足)");
            rbBalance.setEnabled(false);
            //如果账户余额不足 支付宝选中支付
            rbAli.setChecked(true);
        }  else {
            payValue[0] = "1";
        }
       // The check listener is attached after rbAli was checked from code, so that first check
       // never passes through it. That is why payValue[0] is set to "3" by hand above. Later user
       // choices overwrite payValue[0], and unknown ids leave it unchanged.
       radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
           switch (i) {
               case R.id.rbBalance:
                   payValue[0] = "1";
                   break;
               //微信支付
               case R.id.rbWeiXin:
                   payValue[0] = "2";
                   break;
               //支付宝支付
               case R.id.rbAli:
                   payValue[0] = "3";
                   break;
               default:
                   break;
           }
       });
        // Read back once, while building, from tvMoneyPay, which at that point holds the fee
        // passed in.
        payValue[1] = mDataManager.getValueFromView(tvMoneyPay);
        // Sends the method chosen at the moment of the tap together with the fee.
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(view1 -> {
           isClickJoin[0] = true;
            onPopupWindowClickListener.onPopupWindowClick("确认支付", payValue);
            hidePopupWindow();
        });
        TextView tvBalance = (TextView) ViewHolder.init(view, R.id.tvBalance);
        mDataManager.setValueToView(tvBalance, "¥" + assets);
        // Reports "取消" for a dismissal that none of the buttons answered.
        popupWindow.setOnDismissListener(() -> {
            if (!isClickJoin[0]){
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick("取消", null);
                    hidePopupWindow();
                }
            }
        });
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
    /**
     * 选择支付方式
     * @param v
     * @param mActivity
     * @param fee
     * @param assets   余额
     * @param onPopupWindowClickListener
     */
    public void showJoinCircle(View v,Activity mActivity,String fee,String assets, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Circle-joining payment chooser. It is built with initPopupWindow, so the back key hides
        // it. There is no dismiss listener, so only the close icon and tvCancel report "取消".
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_join_circle);
        popupWindow.setOutsideTouchable(false);
        RadioGroup radioGroup = (RadioGroup) ViewHolder.init(view, R.id.radioGroup);
        RadioButton rbBalance = (RadioButton) ViewHolder.init(view, R.id.rbBalance);
        RadioButton rbAli = (RadioButton) ViewHolder.init(view,R.id.rbAli);
        TextView tvMoneyPay = (TextView) ViewHolder.init(view, R.id.tvMoneyPay);
        tvMoneyPay.setText(fee);
        ViewHolder.init(view, R.id.ivCancal).setOnClickListener(view1 -> {
            onPopupWindowClickListener.onPopupWindowClick("取消", null);
            hidePopupWindow();
        });
        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(view1 -> {
            onPopupWindowClickListener.onPopupWindowClick("取消", null);
            hidePopupWindow();
        });
        // Seeded like showBuyPayWay. When the fee exceeds the balance, the balance button reads
        // "余额不足", is disabled, and Alipay ("3") is pre-selected.
        String[] payValue = new String[2];
        //余额小于入圈费用
        if (StringUtil.stringToDouble(fee) > StringUtil.stringToDouble(assets)) {
            payValue[0] = "3";
            rbBalance.setTextColor(mDataManager.getColor(R.color.text_gray));
            rbBalance.setText("余额不足");
            rbBalance.setEnabled(false);
            //如果账户余额不足 支付宝选中支付
            rbAli.setChecked(true);
        }  else {
            payValue[0] = "1";
        }
       // Attached after the programmatic rbAli check, so payValue[0] keeps its seeded value until
       // the user changes the selection.
       radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
           switch (i) {
               case R.id.rbBalance:
                   payValue[0] = "1";
                   break;
               //微信支付
               case R.id.rbWeiXin:
                   payValue[0] = "2";
                   break;
               //支付宝支付
               case R.id.rbAli:
                   payValue[0] = "3";
                   break;
               default:
                   break;
           }
       });
        // The fee text as set into tvMoneyPay above.
        payValue[1] = mDataManager.getValueFromView(tvMoneyPay);
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(view1 -> {
            onPopupWindowClickListener.onPopupWindowClick("确认支付", payValue);
            hidePopupWindow();
        });
        TextView tvBalance = (TextView) ViewHolder.init(view, R.id.tvBalance);
        mDataManager.setValueToView(tvBalance, "¥" + assets);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 加入成功提示框
     *
     * @param v
     * @param mActivity
     */
    public void showJoinSuccess(View v,Activity mActivity) {
        // Success notice with no callback; a tap on the backdrop closes it.
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_join_success);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 加入失败提示框
     *
     * @param v
     * @param mActivity
     */
    public void showJoinFail(View v,Activity mActivity) {
        // Failure notice; a tap on the backdrop closes it.
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_join_fail);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 订单支付成功提示框
     *
     * @param v
     * @param mActivity
     */
    public void showPaySuccess(View v,Activity mActivity) {
        // Payment success notice; it shows the popup_vip_success layout and closes on a backdrop
        // tap.
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_vip_success);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 订单支付失败提示框
     *
     * @param v
     * @param mActivity
     */
    public void showPayFail(View v,Activity mActivity) {
        // Payment failure notice; it reuses the same layout as showJoinFail.
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_join_fail);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }


    /**
     * 打赏弹窗
     *
     * @param v
     * @param mActivity
     * @param assets

     */
    public void showReward(View v,Activity mActivity, String assets) {
        // Reward dialog: shows the balance and closes on ivClose, tvCancel or tvSure without
        // reporting anything to a caller.
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_reward);
        RadioGroup radioGroup = (RadioGroup) ViewHolder.init(view, R.id.radioGroup);
        RadioButton rbReward1 = (RadioButton) ViewHolder.init(view,R.id.radioButton1);
        RadioButton rbReward2 = (RadioButton) ViewHolder.init(view,R.id.radioButton2);
        RadioButton rbReward3 = (RadioButton) ViewHolder.init(view,R.id.radioButton3);

        TextView tvBalance = (TextView) ViewHolder.init(view, R.id.tvBalance);
        mDataManager.setValueToView(tvBalance, "¥" + assets);
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            switch (i) {
                case R.id.radioButton1:

                    break;
                case R.id.radioButton2:

                    break;
                case R.id.radioButton3:

                    break;
                default:
                    break;
            }
        });
        ViewHolder.init(view,R.id.ivClose).setOnClickListener(view1 -> {
            hidePopupWindow();
        });
        ViewHolder.init(view, R.id.tvCancel).setOnClickListener(view1 -> {
            hidePopupWindow();
        });
        ViewHolder.init(view,R.id.tvSure).setOnClickListener(view1 -> {
            hidePopupWindow();
        });

        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
    /**
     * 分享弹窗
     *
     * @param v
     * @param mActivity
     * @param bean
     */
    public void showShare(View v,Activity mActivity, ShareBean bean) {
        // Share sheet. The window is built first, but it is shown only when the UMShareAPI check
        // finds WeChat installed. Otherwise a toast appears and the new window stays unshown.
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_share);

        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());

        if (!UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
            mDataManager.showToast("未安装微信，请先安装微信");
        } else {
            // Mutates the caller's bean: it sets the app logo as the icon here and the final link
            // below. Both share handlers then read this same bean.
            bean.setIconRes(R.mipmap.logo);
            String finUrl = null;
            // Chooses a page and query string by bean type and appends the bean id. A type
            // matching no case leaves finUrl null.
            switch (bean.getType()) {
                case "个人主页":
                    finUrl = "roadcenter.html?accessToken=abcdefggfedcba&version=1&deviceType=0&fxs_user_id=" + bean.getId();
                    String s = "http://api.sample.example/sample_api/share/pages/roadcenter.html?accessToken=abcdefggfedcba&version=1&deviceType=0&fxs_user_id=" + bean.getId();
                    break;
                case "荐读":
                    finUrl = "recommand-h5.html?accessToken=abcdefggfedcba&version=1&deviceType=0&fxs_user_id=" + bean.getId();
                    String s1 = "http://api.sample.example/sample_api/share/pages/recommand-h5.html?accessToken=abcdefggfedcba&version=1&deviceType=0&fxs_user_id=" + bean.getId();
                    break;
                case "路演":
                    finUrl = "person.html?accessToken=abcdefggfedcba&version=1&deviceType=0&user_id=0&id=" + bean.getId();
                    String s2 = "http://api.sample.example/sample_api/share/pages/person.html?accessToken=abcdefggfedcba&version=1&deviceType=0&user_id=0&id=" + bean.getId();
                    break;
                case "会议":
                    finUrl = "meeting.html?accessToken=abcdefggfedcba&version=1&deviceType=0&user_id=0&id=" + bean.getId();
                    String s3 = "http://api.sample.example/sample_api/share/pages/meeting.html?accessToken=abcdefggfedcba&version=1&deviceType=0&user_id=0&id=" + bean.getId();
                    break;

            }
                // The page link is Base64-encoded and passed as the r_u parameter of an OpenID
                // endpoint. That endpoint is on a test host when isAppDebug is true and on the
                // production host otherwise.
                if(mDataManager.isAppDebug()){
                    finUrl = "http://test.sample.example/sample_api/wx/getWeiXinOpenId?r_u=" + Base64Util.encode(finUrl);
                }else{
                    finUrl = "http://api.sample.example/sample_api/wx/getWeiXinOpenId?r_u=" +Base64Util.encode(finUrl);
                }
            ZnzLog.e("finUrl---->" + finUrl);
            bean.setUrl(finUrl);
            // Shares to a WeChat chat, while tvShareFriends shares to WeChat Moments. Both hide
            // the sheet after starting the share.
            ViewHolder.init(view, R.id.tvShareWeChat).setOnClickListener(view1 -> {
                ShareManager.getInstance(mActivity).shareWeb(mActivity, bean, SHARE_MEDIA.WEIXIN);
                hidePopupWindow();
            });
            ViewHolder.init(view, R.id.tvShareFriends).setOnClickListener(view1 -> {
                ShareManager.getInstance(mActivity).shareWeb(mActivity, bean, SHARE_MEDIA.WEIXIN_CIRCLE);
                hidePopupWindow();
            });

            popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Publish-type menu, wrap-content and dropped below v with no offset. Each option reports its
     * label with one shared empty array and leaves the menu open; only a backdrop tap closes it.
     */
    public void showPublishSelections(View v,Activity mActivity, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_posted_selections);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());

        String[] strings = {};
        ViewHolder.init(view, R.id.tvPassages).setOnClickListener(view1 -> {
            if(onPopupWindowClickListener!=null){
                onPopupWindowClickListener.onPopupWindowClick("短文",strings);
            }
        });
        ViewHolder.init(view, R.id.tvGraphic).setOnClickListener(view1 -> {
            if(onPopupWindowClickListener!=null){
                onPopupWindowClickListener.onPopupWindowClick("图文",strings);
            }
        });
        ViewHolder.init(view, R.id.tvChain).setOnClickListener(view1 -> {
            if(onPopupWindowClickListener!=null){
                onPopupWindowClickListener.onPopupWindowClick("链接文",strings);
            }
        });

        popupWindow.showAsDropDown(v, 0, 0);
    }
    /**
     * Live-detail overflow menu, built from the application context and dropped below v.
     */
    public void showLiveDetailUser(View v,LiveBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(mContext, R.layout.popup_live_detail_user);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());

        TextView tvMenu1 = (TextView) ViewHolder.init(view,R.id.tvMenu1);
        TextView tvMenu2 = (TextView) ViewHolder.init(view, R.id.tvMenu2);
        //sc_id 为0时未收藏
        if(bean.getSc_id().equals("0")){
            mDataManager.setValueToView(tvMenu1,"收藏直播");
            mDataManager.setTextDrawableLeft(tvMenu1,R.mipmap.shoucang_white);
        }else{
            mDataManager.setValueToView(tvMenu1,"取消收藏");
            mDataManager.setTextDrawableLeft(tvMenu1,R.mipmap.shoucanged_red);
        }
        // State "3" hides the second item; any other state shows it.
        if(bean.getState().equals("3")){
            mDataManager.setViewVisibility(tvMenu2,false);
        }else{
            mDataManager.setViewVisibility(tvMenu2,true);
        }
        // Reports "收藏直播" whether or not the live is already collected, so the caller tells the two
        // cases apart from the bean.
        ViewHolder.init(view, R.id.tvMenu1).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("收藏直播", null);
                hidePopupWindow();
            }
        });
        ViewHolder.init(view, R.id.tvMenu2).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("优选网络", null);
                hidePopupWindow();
            }
        });
        ViewHolder.init(view, R.id.tvMenu3).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("意见反馈", null);
                hidePopupWindow();
            }
        });

        popupWindow.showAsDropDown(v, 0, 0);
    }
    //直播间菜单
    public void showLiveRoom(View v,boolean isPresenter,LiveBean bean, boolean isLiveOpened, boolean isRegaining, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(mContext, R.layout.popup_live_detail_user);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());

        TextView tvMenu1 = (TextView) ViewHolder.init(view,R.id.tvMenu1);
        TextView tvMenu2 = (TextView) ViewHolder.init(view, R.id.tvMenu2);
        mDataManager.setViewVisibility(tvMenu2,true);
        if(isPresenter){
            //主播：显示恢复中、开启或关闭直播
            if(isRegaining){
                tvMenu1.setText("恢复中");
                mDataManager.setTextDrawableLeft(tvMenu1, R.mipmap.icon_zantingzhibo);
            }else {
                if (isLiveOpened) {
                    tvMenu1.setText("关闭直播");
                    mDataManager.setTextDrawableLeft(tvMenu1, R.mipmap.icon_guanbizhibo);
                } else {
                    tvMenu1.setText("开启直播");
                    mDataManager.setTextDrawableLeft(tvMenu1, R.mipmap.icon_kaishizhibo);
                }
            }

        }else{
            //观看直播
            if(bean.getSc_id().equals("0")){
                mDataManager.setValueToView(tvMenu1,"收藏直播");
                mDataManager.setTextDrawableLeft(tvMenu1,R.mipmap.shoucang_white);
            }else{
                mDataManager.setValueToView(tvMenu1,"取消收藏");
                mDataManager.setTextDrawableLeft(tvMenu1,R.mipmap.shoucanged_red);
            }
        }
        // A presenter tapping while the stream is recovering gets a toast and no callback, but the
        // window still closes, because the hide sits outside the branches.
        ViewHolder.init(view, R.id.tvMenu1).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                if(isPresenter){
                    if(isRegaining){
                        mDataManager.showToast("直播正在恢复中...");
                    }else {
                        if (isLiveOpened) {
                            onPopupWindowClickListener.onPopupWindowClick("关闭直播", null);
                        } else {
                            onPopupWindowClickListener.onPopupWindowClick("开启直播", null);
                        }
                    }
                }else{
                    onPopupWindowClickListener.onPopupWindowClick("收藏直播", null);
                }

                hidePopupWindow();
            }
        });
        ViewHolder.init(view, R.id.tvMenu2).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("优选网络", null);
                hidePopupWindow();
            }
        });
        ViewHolder.init(view, R.id.tvMenu3).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("意见反馈", null);
                hidePopupWindow();
            }
        });

        popupWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * Audience picker with three check boxes, dropped below v.
     */
    public void showPublishToWho(View v,Activity mActivity, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_publish_to_who);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        CheckBox cbOption1 = (CheckBox) ViewHolder.init(view,R.id.cbOption1);
        CheckBox cbOption2 = (CheckBox) ViewHolder.init(view, R.id.cbOption2);
        CheckBox cbOption3 = (CheckBox) ViewHolder.init(view, R.id.cbOption3);
        TextView tvSubmit = (TextView) ViewHolder.init(view, R.id.tvSubmit);
        //是否是点击的推荐页面直接推荐
        if(v.getId()==R.id.ivShareType){
            // The button text changes only when the anchor is the view with id ivShareType.
            tvSubmit.setText("确认推荐");
        }
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                // At least one box must be checked; otherwise a toast appears and the window stays
                // open.
                if(!cbOption1.isChecked()&&!cbOption2.isChecked()&&!cbOption3.isChecked()) {
                    mDataManager.showToast("请选择发布对象");
                }else{
                    // Flags map crosswise: cbOption1 sets index 0, cbOption2 sets index 2 and
                    // cbOption3 sets index 1. For example, only cbOption2 checked gives
                    // {"0","0","1"}, and boxes 1 and 3 give {"1","1","0"}.
                    String[] strings = {"0", "0", "0"};
                    if(cbOption1.isChecked()){
                        strings[0]="1";
                    }
                    if(cbOption2.isChecked()){
                        strings[2]="1";
                    }
                    if(cbOption3.isChecked()){
                        strings[1]="1";
                    }
                    onPopupWindowClickListener.onPopupWindowClick("确定", strings);
                    hidePopupWindow();
                }
            }
        });

        popupWindow.showAsDropDown(v, 0, 0);
    }
    /**
     * 更多-个人
     */
    public void showUserDetail(View v,boolean isMine,Activity mActivity, UserBean bean, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Overflow menu on a user page, dropped below v.
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_user_detail);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());

        TextView tvOption1 = (TextView) ViewHolder.init(view, R.id.tvOption1);
        TextView tvOption2 = (TextView) ViewHolder.init(view, R.id.tvOption2);
        TextView tvOption3 = (TextView) ViewHolder.init(view, R.id.tvOption3);
        TextView tvOption4 = (TextView) ViewHolder.init(view, R.id.tvOption4);
        // For the user's own page only the first option is made visible, and the others keep the
        // visibility set in the layout. For any other user all four options are shown.
        if (isMine) {
            mDataManager.setViewVisibility(tvOption1, true);
        } else {
            mDataManager.setViewVisibility(tvOption1,true);
            mDataManager.setViewVisibility(tvOption2, true);
            mDataManager.setViewVisibility(tvOption3, true);
            mDataManager.setViewVisibility(tvOption4, true);
        }

        //is_shield_hy_group 为2时已屏蔽
        if (!StringUtil.isBlank(bean.getIs_shield_hy_group()) && bean.getIs_shield_hy_group().equals("2")) {
            tvOption2.setText("取消屏蔽TA的好友推荐");
        } else {
            tvOption2.setText("屏蔽TA的好友推荐");
        }
        //is_shield_my_group 为2时已屏蔽
        if (!StringUtil.isBlank(bean.getIs_shield_my_group()) && bean.getIs_shield_my_group().equals("2")) {
            tvOption3.setText("取消屏蔽TA的密友推荐");
        } else {
            tvOption3.setText("屏蔽TA的密友推荐");
        }
        // is_shield_fs_group 为2时已屏蔽
        if (!StringUtil.isBlank(bean.getIs_shield_fs_group()) && bean.getIs_shield_fs_group().equals("2")) {
            tvOption4.setText("取消屏蔽TA的粉丝推荐");
        } else {
            tvOption4.setText("屏蔽TA的粉丝推荐");
        }
        // Reports "分享" but leaves the menu open.
        tvOption1.setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("分享", null);
            }
        });
        // The label is worked out again from the bean at tap time, so it matches the text shown as
        // long as the bean has not changed since.
        tvOption2.setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                if (!StringUtil.isBlank(bean.getIs_shield_hy_group()) && bean.getIs_shield_hy_group().equals("2")) {
                    onPopupWindowClickListener.onPopupWindowClick("取消屏蔽TA的好友推荐", null);
                } else {
                    onPopupWindowClickListener.onPopupWindowClick("屏蔽TA的好友推荐", null);
                }
                hidePopupWindow();
            }
        });
        tvOption3.setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                if (!StringUtil.isBlank(bean.getIs_shield_my_group()) && bean.getIs_shield_my_group().equals("2")) {
                    onPopupWindowClickListener.onPopupWindowClick("取消屏蔽TA的密友推荐", null);
                } else {
                    onPopupWindowClickListener.onPopupWindowClick("屏蔽TA的密友推荐", null);
                }
                hidePopupWindow();
            }
        });
        tvOption4.setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                if (!StringUtil.isBlank(bean.getIs_shield_fs_group()) && bean.getIs_shield_fs_group().equals("2")) {
                    onPopupWindowClickListener.onPopupWindowClick("取消屏蔽TA的粉丝推荐", null);
                } else {
                    onPopupWindowClickListener.onPopupWindowClick("屏蔽TA的粉丝推荐", null);
                }
                hidePopupWindow();
            }
        });

        popupWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * 更多-团队
     */
    public void showTeamDetail(View v,Activity mActivity, String is_shield_group,OnPopupWindowClickListener onPopupWindowClickListener) {
        // Team overflow menu with one option. An is_shield_group of "1" offers shielding, and any
        // other value offers unshielding. The chosen label is both shown and reported.
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_team_detail);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());

        TextView tvOption1 = (TextView) ViewHolder.init(view, R.id.tvOption1);
        String type;
        if (is_shield_group.equals("1")) {
            tvOption1.setText("屏蔽来自该团队的推荐");
            type = "屏蔽来自该团队的推荐";
        } else {
            tvOption1.setText("取消屏蔽来自该团队的推荐");
            type = "取消屏蔽来自该团队的推荐";
        }
        tvOption1.setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick(type, null);
                hidePopupWindow();
            }
        });
        popupWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * Followed-item menu, reporting "取消关注" or "屏蔽类似推荐" and then closing.
     */
    public void showReadCancel(View v,Activity mActivity, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_read_cancel);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());

        ViewHolder.init(view, R.id.tvOption1).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("取消关注", null);
                hidePopupWindow();
            }
        });
        ViewHolder.init(view, R.id.tvOption2).setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("屏蔽类似推荐", null);
                hidePopupWindow();
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * 评分
     *
     * @param v
     * @param onPopupWindowClickListener
     */
    public void showAddScore(View v,int score, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Score picker built from the application context. The seek bar starts at score, and the
        // label shows DorvozaUtils.getFormatScore of the progress plus "分", updated on every
        // change.
        hidePopupWindow();
        View view = initPopupWindow(mContext, R.layout.popup_add_score);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        SeekBar seekScore = (SeekBar) ViewHolder.init(view, R.id.seekScore);
        TextView tvSubmit = (TextView) ViewHolder.init(view, R.id.tvSubmit);
        TextView tvCommentScore = (TextView) ViewHolder.init(view, R.id.tvCommentScore);
        seekScore.setProgress(score);
        tvCommentScore.setText(DorvozaUtils.getFormatScore(score)+"分");
        seekScore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                tvCommentScore.setText(DorvozaUtils.getFormatScore(progress) +"分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Sends a null option and a one-element array holding the formatted progress. The window
        // is not hidden here, so the caller or a backdrop tap closes it.
        tvSubmit.setOnClickListener(view1 -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick(null, new String[]{DorvozaUtils.getFormatScore(seekScore.getProgress())});
                }
        });
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
    /**
     * 评分
     *
     * @param v
     * @param onPopupWindowClickListener
     */
    public void showCommentGrade(View v,Activity mActivity, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        // Two-slider rating dialog, with an optional step to a written comment.
        View view = initPopupWindowNoBack(mActivity, R.layout.popup_comment_grade);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        UiSeeKBar seekbar1 = (UiSeeKBar) ViewHolder.init(view, R.id.seekbar1);
        UiSeeKBar seekbar2 = (UiSeeKBar) ViewHolder.init(view, R.id.seekbar2);
        List<TagBean> tabBeanList = new ArrayList<>();
        // Keeps the stored tags whose type is "评分" and drops the first two characters of each
        // title, so a six-character title keeps its last four. This changes the TagBean objects
        // returned by the query in place. A title shorter than two characters makes substring
        // throw.
        List<TagBean> tabBeans = DbManagerTagView.getInstance(mActivity).queryListFromDB();
        for (TagBean tagBean : tabBeans) {
            if (tagBean.getType().equals("评分")) {
                tagBean.setTitle(tagBean.getTitle().substring(2, tagBean.getTitle().length()));
                tabBeanList.add(tagBean);
            }
        }
        TextView tvTitle1 = (TextView) ViewHolder.init(view, R.id.tvTitle1);
        TextView tvTitle2 = (TextView) ViewHolder.init(view, R.id.tvTitle2);
        // Titles are set only when at least two rating tags exist, using the first two in query
        // order; otherwise the layout texts stay.
        if (!tabBeanList.isEmpty() && tabBeanList.size() >= 2) {
            tvTitle1.setText(tabBeanList.get(0).getTitle());
            tvTitle2.setText(tabBeanList.get(1).getTitle());
        }

        // Back handling is added here because initPopupWindowNoBack installs none.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener((view1, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                hidePopupWindow();
                return true;
            }
            return false;
        });
        EditTextWithLimit etEditValueMulti = (EditTextWithLimit) ViewHolder.init(view, R.id.etEditValueMulti);
        etEditValueMulti.setLimitBackgroundColor(R.color.gray10);
        // Holder array that lets the lambdas replace the inner array. Slider values are read at
        // tap time, not when the dialog is built.
        String[][] values = new String[1][1];
        // Reports "评分" with the two slider values and closes.
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(view1 -> {
            values[0] = new String[]{seekbar1.getNumText(), seekbar2.getNumText()};
            onPopupWindowClickListener.onPopupWindowClick("评分", values[0]);
            hidePopupWindow();
        });
        // Moves to the comment dialog with the two slider values. showComment hides this window
        // first, so the listener hears from the comment step only.
        ViewHolder.init(view, R.id.tvNext).setOnClickListener(view1 -> {
            values[0] = new String[]{seekbar1.getNumText(), seekbar2.getNumText()};
            showComment(v,mActivity, onPopupWindowClickListener, values[0]);
        });
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
    /**
     * 评论
     *
     * @param v
     * @param onPopupWindowClickListener
     */
    public void showComment( View v,Activity mActivity, OnPopupWindowClickListener onPopupWindowClickListener,String[] values) {
        // Comment entry. values must hold at least two entries, the scores from showCommentGrade,
        // and the result sent is [score1, score2, text].
        hidePopupWindow();
        View view = initPopupWindowNoBack(mActivity, R.layout.popup_comment);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        EditTextWithLimit etEditValueMulti = (EditTextWithLimit) ViewHolder.init(view, R.id.etEditValueMulti);
        etEditValueMulti.setLimitBackgroundColor(R.color.gray10);
        // Toggles the soft keyboard and then gives the inner EditText focus, so typing goes into
        // it.
        mDataManager.toggleInputSoft();
        //让输入框获取焦点，以便输入法弹出
        etEditValueMulti.getEditText().setFocusable(true);
        etEditValueMulti.getEditText().setFocusableInTouchMode(true);
        etEditValueMulti.getEditText().requestFocus();
        etEditValueMulti.getEditText().requestFocusFromTouch();

        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(view1 -> {
            // Blank text only shows a toast and keeps the dialog open.
            if(StringUtil.isBlank(mDataManager.getValueFromView(etEditValueMulti))){
                mDataManager.showToast("请输入评论内容");
            }else {
                String[] valuesNew = new String[]{values[0], values[1], mDataManager.getValueFromView(etEditValueMulti)};
                onPopupWindowClickListener.onPopupWindowClick("评分和内容", valuesNew);
                hidePopupWindow();
            }
        });
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
    /**
     * 意见反馈评分
     *
     * @param v
     * @param onPopupWindowClickListener
     */
    public void showReportScore(View v,Activity mActivity, OnPopupWindowClickListener onPopupWindowClickListener) {
        // Single-slider feedback score, reported as "确认评分" with the slider text.
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_comment_score);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());

        UiSeeKBar seekbar = (UiSeeKBar) ViewHolder.init(view, R.id.seekbar);
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(view1 -> {
            onPopupWindowClickListener.onPopupWindowClick("确认评分", new String[]{seekbar.getNumText()});
            hidePopupWindow();
        });
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * In this overload the caller's listener replaces the usual backdrop handler, so the window
     * closes only if that listener hides it.
     */
    public void showApproveSuccess(View v,Activity mActivity,String type,View.OnClickListener onClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_approve_success);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(onClickListener);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Status notice chosen by type. Each case sets the title, content text, icon and their
     * visibility. An unknown type leaves the layout's default content.
     */
    public void showApproveSuccess(View v,Activity mActivity,String type) {
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_approve_success);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        ImageView ivImage = (ImageView) ViewHolder.init(view, R.id.ivImage);
        TextView tvTitle = (TextView) ViewHolder.init(view, R.id.tvTitle);
        TextView tvContent = (TextView) ViewHolder.init(view, R.id.tvContent);
        switch (type) {
            //个人认证
            case "认证":
                tvTitle.setText("认证成功");
                tvContent.setText("请保持手机通畅，24小时内我们会通知您");
                ivImage.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.mipmap.pic_chenggong);
                break;
            //个人信息提交成功
            case "提交":
                tvTitle.setText("提交成功");
                tvContent.setText("补填或修改您的个人资料，交后将重新进行审核;审核期间仍将显示你补填或修改前的资料信息;审核通过后，您的对外个人资料将显示最新资料信息。");
                ivImage.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.mipmap.pic_chenggong);
                break;
            //圈子搜索结果为空
            case "圈子":
                // A no-results message: the content line is hidden and the title is enlarged.
                tvTitle.setText("抱歉，没有搜到相关内容~");
                tvTitle.setTextSize(16);
                ivImage.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                ivImage.setImageResource(R.mipmap.pic_chenggong);
                break;
            //注册圈主申请提交成功
            case "提交申请":
                tvTitle.setText("您的申请已提交");
                tvContent.setText("圈主正在审核中，请等待！");
                tvTitle.setTextSize(16);
                ivImage.setVisibility(View.VISIBLE);
                tvContent.setTextColor(mDataManager.getColor(R.color.text_color));
                tvContent.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.mipmap.pic_chenggong);
                break;
            //系统待处理
            case "处理中":
                // Only the title is shown; the image and the content are both hidden.
                tvTitle.setText("系统正在处理中，请耐心等待审核~");
                tvTitle.setTextSize(16);
                ivImage.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
                break;
            //审核未通过
            case "未通过":
                tvTitle.setText("您的申请未通过");
                tvContent.setText("支付金额已返还您的账户");
                ivImage.setVisibility(View.VISIBLE);
                tvTitle.setTextSize(16);
                tvContent.setTextColor(mDataManager.getColor(R.color.text_color));
                tvContent.setVisibility(View.VISIBLE);
                ivImage.setImageResource(R.mipmap.pic_shibai);
                break;
            default:
                break;
        }
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 添加问题
     * @param v
     * @param mActivity
     * @param onPopupWindowClickListener
     */
    @SuppressLint("WrongConstant")
    public void showAddQuestion(View v,Activity mActivity,OnPopupWindowClickListener onPopupWindowClickListener) {
        // Question entry. The text field sends through the keyboard's send action instead of a
        // button.
        hidePopupWindow();
        View view = initPopupWindow(mActivity, R.layout.popup_add_question);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        //设置软件盘不被遮挡
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        EditTextWithLimit etEditValueMulti = (EditTextWithLimit) ViewHolder.init(view, R.id.etEditValueMulti);
        etEditValueMulti.setFocusable(true);
        mDataManager.toggleEditTextFocus(etEditValueMulti.getEditText(), true);
        // Single-line text input class with a send action, so the keyboard shows a send key;
        // setLines(2) still makes the field two lines tall.
        etEditValueMulti.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEND);
        etEditValueMulti.getEditText().setLines(2);
        etEditValueMulti.getEditText().setInputType( InputType.TYPE_CLASS_TEXT );
        // On send, blank text gives a toast; otherwise "预提问" is reported with the text. The window
        // stays open either way, and returning false lets the editor's default action handling run
        // too.
        etEditValueMulti.getEditText().setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if(StringUtil.isBlank(mDataManager.getValueFromView(etEditValueMulti))){
                    mDataManager.showToast("请输入问题");
                }else {
                    onPopupWindowClickListener.onPopupWindowClick("预提问",new String[]{mDataManager.getValueFromView(etEditValueMulti)});
                }
            }
            return false;
        });
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 行业选择弹窗，再次调用时关闭
     *
     * @param v
     */
    public void showSelectIndustry(View v,Activity mActivity,OnPopupWindowClickListener onPopupWindowClickListener,List<CategoryBean> categoryBeanList) {
        // A held window means open, so a second call closes it and clears the field. Any window
        // left from another popup, even one already dismissed, also makes this call only clear it,
        // and the panel opens on the next call.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            // Built directly instead of through an init helper: it is not focusable, has no
            // outside touch and no back-key listener, so it stays until toggled or submitted.
            popupWindow = new PopupWindow(mActivity);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_select_industry, null);
            popupWindow.setContentView(view);
            ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // Height runs from the anchor's bottom edge to the bottom of the screen. For example,
            // screen height 1920 with the anchor at y 300 and 120 tall gives 1920-300-120 = 1500.
            popupWindow.setHeight(mDataManager.getDeviceHeight(mActivity) - location[1] - v.getHeight());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            RecyclerView rvRefresh1 = (RecyclerView) ViewHolder.init(view, R.id.rvRefresh1);
            RecyclerView rvRefresh2 = (RecyclerView) ViewHolder.init(view, R.id.rvRefresh2);

            // Holds [name, id] of the chosen second-level item and is what submit reports. It
            // stays {null, null} if the first category has no children.
            String[] currentSelect = new String[2];

            // The left list mirrors every category with the first one checked. The right list
            // holds the first category's children, and its first item becomes the default
            // selection but is not marked checked until a tap or a reset.
            List<CategoryCommonBean> dataList1 = new ArrayList<>();
            List<CategoryCommonBean> dataList2 = new ArrayList<>();
            for (CategoryBean bean : categoryBeanList) {
                CategoryCommonBean categoryCommonBean = new CategoryCommonBean();
                categoryCommonBean.setId(bean.getId());
                categoryCommonBean.setName(bean.getName());
                categoryCommonBean.setPid(bean.getPid());
                dataList1.add(categoryCommonBean);
            }
            if (!dataList1.isEmpty()) {
                dataList1.get(0).setChecked(true);
            }

            if (!categoryBeanList.isEmpty()) {
                for (CategoryBean.IndListBean indListBean : categoryBeanList.get(0).getIndList()) {
                    CategoryCommonBean categoryCommonBean = new CategoryCommonBean();
                    categoryCommonBean.setId(indListBean.getInd_id());
                    categoryCommonBean.setName(indListBean.getInd_name());
                    categoryCommonBean.setPid(indListBean.getInd_pid());
                    dataList2.add(categoryCommonBean);
                }
            }
            if (!dataList2.isEmpty()) {
                currentSelect[0] = dataList2.get(0).getName();
                currentSelect[1] = dataList2.get(0).getId();
            }


            LinearLayoutManager manager1 = new LinearLayoutManager(mActivity);
            // Each adapter holds its list itself, so clearing and refilling dataList2 followed by
            // notifyDataSetChanged is enough to redraw the right side.
            SelectIndustryAdapter leftAdapter = new SelectIndustryAdapter(dataList1);
            SelectIndustryAdapter rigthAdapter = new SelectIndustryAdapter(dataList2);

            rvRefresh1.setLayoutManager(manager1);
            leftAdapter.setType("left");
            rvRefresh1.setAdapter(leftAdapter);
            leftAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // The position indexes both categoryBeanList and dataList1, which line up because
                // dataList1 was built in the same order. A category with no children ignores the
                // tap, leaving both lists unchanged.
                if (!categoryBeanList.get(position).getIndList().isEmpty()) {
                    for (CategoryCommonBean bean : dataList1) {
                        bean.setChecked(false);
                    }
                    dataList1.get(position).setChecked(true);
                    dataList2.clear();
                    for (CategoryBean.IndListBean indListBean : categoryBeanList.get(position).getIndList()) {
                        CategoryCommonBean categoryCommonBean = new CategoryCommonBean();
                        categoryCommonBean.setId(indListBean.getInd_id());
                        categoryCommonBean.setName(indListBean.getInd_name());
                        categoryCommonBean.setPid(indListBean.getInd_pid());
                        dataList2.add(categoryCommonBean);
                    }
                    if (!dataList2.isEmpty()) {
                        currentSelect[0] = dataList2.get(0).getName();
                        currentSelect[1] = dataList2.get(0).getId();
                    }
                    // Posted so the scroll to the top runs after the right list has taken the new
                    // data.
                    rvRefresh2.post(new Runnable() {
                        @Override
                        public void run() {
                            rvRefresh2.scrollToPosition(0);
                        }
                    });
                    rigthAdapter.notifyDataSetChanged();
                    leftAdapter.notifyDataSetChanged();
                }
            });
            LinearLayoutManager manager2 = new LinearLayoutManager(mActivity);
            rvRefresh2.setLayoutManager(manager2);
            rvRefresh2.setAdapter(rigthAdapter);
            rigthAdapter.setType("right");
            // Single choice: every item is unchecked, the tapped one is checked, and it becomes
            // the reported selection.
            rigthAdapter.setOnItemClickListener((adapter, view1, position) -> {
                for (CategoryCommonBean bean : dataList2) {
                    bean.setChecked(false);
                }
                dataList2.get(position).setChecked(true);
                rigthAdapter.notifyDataSetChanged();
                currentSelect[0] = dataList2.get(position).getName();
                currentSelect[1] = dataList2.get(position).getId();
            });
            // Returns to the first category with its first child checked and selected. It reads
            // index 0 of both lists, so it needs at least one category.
            ViewHolder.init(view, R.id.tvReset).setOnClickListener(view1 -> {
                for (CategoryCommonBean bean : dataList1) {
                    bean.setChecked(false);
                }
                dataList1.get(0).setChecked(true);
                leftAdapter.notifyDataSetChanged();
                if (!categoryBeanList.get(0).getIndList().isEmpty()) {
                    dataList2.clear();
                    for (CategoryBean.IndListBean indListBean : categoryBeanList.get(0).getIndList()) {
                        CategoryCommonBean categoryCommonBean = new CategoryCommonBean();
                        categoryCommonBean.setId(indListBean.getInd_id());
                        categoryCommonBean.setName(indListBean.getInd_name());
                        categoryCommonBean.setPid(indListBean.getInd_pid());
                        dataList2.add(categoryCommonBean);
                    }
                    if (!dataList2.isEmpty()) {
                        dataList2.get(0).setChecked(true);
                        currentSelect[0] = dataList2.get(0).getName();
                        currentSelect[1] = dataList2.get(0).getId();
                    }
                    rigthAdapter.notifyDataSetChanged();
                }
            });
            // Reports "行业选择" with currentSelect. hidePopupWindow then clears the field, so the
            // next call opens the panel again.
            ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(view1 -> {
                if (onPopupWindowClickListener != null) {
                    onPopupWindowClickListener.onPopupWindowClick("行业选择", currentSelect);
                    hidePopupWindow();
                }
            });
            popupWindow.showAsDropDown(v);
        }
    }
    /**
     * 切换服务器
     * @param v
     * @param activity
     */
    public void showChangeServiceIP(View v, Activity activity){
        // Server switcher offering preset base addresses in a list plus a free-text field.
        hidePopupWindow();
        View view = initPopupWindow(activity, R.layout.popup_change_service_ip);
        ViewHolder.init(view, R.id.llParent).setOnClickListener(view1 -> hidePopupWindow());
        popupWindow.setFocusable(true);
        EditText etServiceIP = (EditText) ViewHolder.init(view,R.id.etServiceIP);
        TextView tvSubmit = (TextView) ViewHolder.init(view,R.id.tvSubmit);
        RecyclerView rvServiceIP = (RecyclerView) ViewHolder.init(view,R.id.rvServiceIP);
        List<String> ipList = new ArrayList<>();
        ipList.add("http://test.sample.example/");
        ipList.add("http://api.sample.example/");
        ipList.add("http://192.168.2.167/");
        ServiceIPAdapter adapter = new ServiceIPAdapter(ipList);
        // Choosing a preset stores it under "SERVICE_IP" with saveTempData, closes the window and
        // logs the user out to LoginSelectActivity.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            mDataManager.saveTempData("SERVICE_IP", ipList.get(position));
            hidePopupWindow();
            mDataManager.logout(activity, LoginSelectActivity.class);
        });
        rvServiceIP.setLayoutManager(new LinearLayoutManager(activity));
        rvServiceIP.setAdapter(adapter);
        // The text field starts with a default address that the user can edit.
        etServiceIP.setText("http://192.168.2.112/");
        tvSubmit.setOnClickListener(view1 -> {
            // A blank field only shows a toast. Otherwise the typed value is stored under the same
            // key, followed by the same close and logout as a list choice.
            if(StringUtil.isBlank(mDataManager.getValueFromView(etServiceIP))){
                mDataManager.showToast("请输入IP，或者选择列表中的IP");
            }else{
                mDataManager.saveTempData("SERVICE_IP", mDataManager.getValueFromView(etServiceIP));
                hidePopupWindow();
                mDataManager.logout(activity, LoginSelectActivity.class);
            }
        });
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
    /**
     * Callback for every popup: option is the action label (null from showAddScore), and values
     * carries extra data or is null.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowClick(String option, String[] values);
    }
}
