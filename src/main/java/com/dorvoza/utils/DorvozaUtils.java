package com.dorvoza.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CommonModel;
import com.dorvoza.ui.login.UploadCardAct;
import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.common.PhotoSingleCallBack;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * App helpers shared by screens and adapters: the signed-in user's cached data, the data-review
 * gate, and small formatting helpers.
 *
 * Review states as the screens use them: data_state "2" profile/card still to send, "3" under
 * review, "4" refused, any other value (e.g. "1") identity passed; auth_state (analyst
 * certification) "1" none, "2" under review, "3" analyst, "4" refused, "5" withdrawn.
 */
public class DorvozaUtils {

    private DorvozaUtils() {
    }

    /**
     * Caches the user of a sign-in or profile reply in temp data, the keys the screens read.
     */
    public static void saveUserData(DataManager dataManager, UserBean bean) {
        if (dataManager == null || bean == null) {
            return;
        }
        String dataStateBefore = dataManager.readTempData("DATA_STATE");
        dataManager.saveTempData("user_id", bean.getUser_id());
        dataManager.saveTempData("org_id", bean.getOrg_id());
        dataManager.saveTempData("mobile", bean.getMobile());
        dataManager.saveTempData("avatar", bean.getHead_img());
        dataManager.saveTempData("name", bean.getName());
        dataManager.saveTempData("DATA_STATE", bean.getData_state());
        dataManager.saveTempData("auth_state", bean.getAuth_state());
        dataManager.saveTempData("IS_VIP", bean.getIs_vip());
        dataManager.saveTempData("ly_count", bean.getLy_count());
        dataManager.saveTempData("hy_count", bean.getHy_count());
        // a guest account (type "0") has no identity data to pass
        boolean passed = !"0".equals(bean.getType()) && isDataPassed(bean.getData_state());
        // a review seen under way has passed: the personal centre offers the preferences once
        if (passed && "3".equals(dataStateBefore)) {
            EventBus.getDefault().post(new EventRefresh(562, "1"));
        }
        dataManager.saveBooleanTempData("IS_AUTH_PASS", passed);
    }

    /**
     * The cached name of the signed-in user, else the masked mobile.
     */
    public static String getUserName() {
        DataManager dataManager = DataManager.peekInstance();
        if (dataManager == null) {
            return "";
        }
        return nameOr(dataManager.readTempData("name"), dataManager.readTempData("mobile"));
    }

    public static String getUserName(UserBean bean) {
        if (bean == null) {
            return "";
        }
        return nameOr(bean.getName(), bean.getMobile());
    }

    private static String nameOr(String name, String mobile) {
        if (!StringUtil.isBlank(name)) {
            return name;
        }
        if (!StringUtil.isBlank(mobile)) {
            return StringUtil.getSignPhone(mobile);
        }
        return "";
    }

    /**
     * True when the signed-in user may not use the member actions yet; it then tells why (guest,
     * data to send, under review, refused) and offers the card upload. False lets the caller go on.
     */
    public static boolean handleUserLimint(Context context) {
        DataManager dataManager = DataManager.getInstance(context);
        if (!dataManager.isLogin()) {
            dataManager.showToast(context.getString(R.string.remind_vistor));
            return true;
        }
        String dataState = dataManager.readTempData("DATA_STATE");
        if (isDataPassed(dataState) || dataManager.isApprovedAlready() || dataManager.isAnalyst()) {
            return false;
        }
        if (!(context instanceof Activity)) {
            dataManager.showToast(context.getString("3".equals(dataState)
                    ? R.string.remind_authing : R.string.auth_limit_remind));
            return true;
        }
        switch (dataState) {
            case "3":
                new UIAlertDialog(context).builder()
                        .setMsg(context.getString(R.string.remind_authing))
                        .setPositiveButton("确定", v -> {
                        })
                        .show();
                break;
            case "4":
                new UIAlertDialog(context).builder()
                        .setMsg("很抱歉，您的资料审核未通过")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去认证", v -> dataManager.gotoActivity(UploadCardAct.class))
                        .show();
                break;
            default:
                new UIAlertDialog(context).builder()
                        .setMsg(context.getString(R.string.auth_limit_remind))
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去认证", v -> dataManager.gotoActivity(UploadCardAct.class))
                        .show();
                break;
        }
        return true;
    }

    /**
     * Identity data accepted: any known data_state except "2" (to send), "3" (under review) and
     * "4" (refused).
     */
    private static boolean isDataPassed(String dataState) {
        return !StringUtil.isBlank(dataState) && !"2".equals(dataState) && !"3".equals(dataState)
                && !"4".equals(dataState);
    }

    /**
     * Asks the server for the unread message count of the signed-in user and shows the red dot
     * when there is any. Guests never have messages.
     */
    public static void handleMessageUnRead(CommonModel model, DataManager dataManager, View redDot,
                                           String from) {
        if (redDot == null) {
            return;
        }
        if (model == null || dataManager == null || !dataManager.isLogin()) {
            redDot.setVisibility(View.GONE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", dataManager.readTempData("user_id"));
        params.put("from", from == null ? "" : from);
        model.requestMessageUnRead(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                int count = responseObject == null ? 0
                        : StringUtil.stringToInt(responseObject.getString("count"));
                redDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(String error) {
                redDot.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Picks the photo of a business card (no square crop is forced: crop only when asked).
     */
    public static void uploadCard(Activity activity, PhotoSingleCallBack callBack, boolean crop) {
        DataManager.getInstance(activity).openPhotoSelectSingle(activity, callBack, crop);
    }

    /**
     * The two tags under a name: organisation, then position (else industry). Empty tags hide.
     */
    public static void setTagValue(Context context, TextView tvTag1, TextView tvTag2, UserBean bean) {
        if (bean == null) {
            return;
        }
        String org = StringUtil.isBlank(bean.getOrg_name()) ? bean.getCompany_profile() : bean.getOrg_name();
        String post = StringUtil.isBlank(bean.getPost_name()) ? bean.getP_post_name() : bean.getPost_name();
        if (StringUtil.isBlank(post)) {
            post = bean.getIndustry_name();
        }
        setTag(tvTag1, org);
        setTag(tvTag2, post);
    }

    public static void setTagValue(Context context, TextView tvTag1, TextView tvTag2, LiveBean bean) {
        if (bean == null) {
            return;
        }
        String post = StringUtil.isBlank(bean.getPost_name()) ? bean.getIndustry_name() : bean.getPost_name();
        setTag(tvTag1, bean.getOrg_name());
        setTag(tvTag2, post);
    }

    private static void setTag(TextView tv, String value) {
        if (tv == null) {
            return;
        }
        boolean show = !StringUtil.isBlank(value);
        tv.setText(show ? value : "");
        tv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The activity points of a user ("0" when none).
     */
    public static void setActivityValue(Activity activity, TextView tv, String value) {
        if (tv == null) {
            return;
        }
        tv.setText(StringUtil.isBlank(value) ? "0" : value);
    }

    /**
     * The kind of user: analyst, verified user or ordinary user.
     */
    public static void setUserType(Activity activity, TextView tv, String authState, String dataState) {
        if (tv == null) {
            return;
        }
        String text;
        if ("3".equals(authState)) {
            text = "分析师";
        } else if (isDataPassed(dataState)) {
            text = "认证用户";
        } else {
            text = "普通用户";
        }
        tv.setText(text);
    }

    /**
     * The identity review state.
     */
    public static void setDataState(TextView tv, String authState, String dataState) {
        if (tv == null) {
            return;
        }
        String text;
        if ("3".equals(authState) || isDataPassed(dataState)) {
            text = "已认证";
        } else if ("3".equals(dataState)) {
            text = "审核中";
        } else if ("4".equals(dataState)) {
            text = "审核未通过";
        } else {
            text = "未认证";
        }
        tv.setText(text);
    }

    /**
     * Makes the tab indicator as wide as the tab's text.
     */
    public static void setIndicator(final TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.post(() -> {
            LinearLayout strip = tabStrip(tabLayout);
            if (strip == null) {
                return;
            }
            int margin = DipUtil.dip2px(10);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                int width = tabView.getWidth();
                TextView text = findText(tabView);
                if (text != null && text.getWidth() > 0) {
                    width = text.getWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                if (width > 0) {
                    params.width = width;
                    params.weight = 0;
                }
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        });
    }

    private static LinearLayout tabStrip(TabLayout tabLayout) {
        for (String name : new String[]{"slidingTabIndicator", "mTabStrip"}) {
            try {
                Field field = TabLayout.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(tabLayout);
                if (value instanceof LinearLayout) {
                    return (LinearLayout) value;
                }
            } catch (Exception ignored) {
                // the other field name belongs to the other support-library version
            }
        }
        if (tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof LinearLayout) {
            return (LinearLayout) tabLayout.getChildAt(0);
        }
        return null;
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A seek bar position 0..100 as a score 0.0..10.0.
     */
    public static String getFormatScore(int progress) {
        return String.format(Locale.US, "%.1f", progress / 10f);
    }

    /**
     * Seconds left as mm:ss.
     */
    public static String getFormatTimeComment(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A file name for display: URL-decoded and without its extension.
     */
    public static String getFormatFileName(String name) {
        if (StringUtil.isBlank(name)) {
            return "";
        }
        String result = name;
        if (result.contains("%")) {
            try {
                result = URLDecoder.decode(result, "UTF-8");
            } catch (Exception ignored) {
                // not encoded after all
            }
        }
        int dot = result.lastIndexOf('.');
        if (dot > 0 && result.length() - dot <= 6) {
            result = result.substring(0, dot);
        }
        return result;
    }

    /**
     * The lower-case extension of a file name ("pdf", "png", ...), "" when it has none.
     */
    public static String getFileType(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * The bitmap as PNG bytes.
     */
    public static byte[] getBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
