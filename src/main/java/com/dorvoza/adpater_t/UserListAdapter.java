/*
 * Binds UserBean rows into the item_lv_user layout, with behavior chosen by a type string set from
 * outside. convert fills the adapter's bound view fields for each row: avatar, name (highlighted
 * when a keyword is set), tag line, and a follow button whose look comes from gz_id. The type then
 * decides whether tvTag1 and the divider show, and it may relabel the button; the button is hidden
 * on the current user's own row. Row taps open a chat or a user detail screen, and follow-button
 * taps go to the OnFocusClickListener. setType must be called before rows are bound or tapped,
 * because convert and onItemClick call type.equals.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.dorvoza.ui.chat.ChatActivity;
import com.dorvoza.ui.user.UserDetailAct;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class UserListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These fields are filled by UserListAdapter$$ViewBinder from the views with these ids and
     * cleared by its unbind.
     */
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTag1)
    TextView tvTag1;
    @Bind(R.id.tvTag2)
    TextView tvTag2;
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    @Bind(R.id.line)
    View line;
    /**
     * type is matched against fixed labels in convert and onItemClick; keyword switches tvName to
     * highlighted text when it is not blank.
     */
    private String type;
    private String keyword;

    public UserListAdapter(@Nullable List<UserBean> data) {
        super(R.layout.item_lv_user, data);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean bean) {
        // Registers this adapter as its own row-click handler each time a row is bound; repeating
        // the call sets the same listener again.
        setOnItemClickListener(this);
        ivUserHeader.loadHeaderImage(bean.getHead_img());
        // org_name is preferred for the tag line; company_profile is used only when org_name is
        // blank.
        if (!StringUtil.isBlank(bean.getOrg_name())) {
            mDataManager.setValueToView(tvTag1, bean.getOrg_name());
        } else {
            mDataManager.setValueToView(tvTag1, bean.getCompany_profile());
        }
        if (!StringUtil.isBlank(keyword)) {
            tvName.setText(mDataManager.getSearchLightText(bean.getName(), keyword));
        } else {
            mDataManager.setValueToView(tvName, bean.getName());
        }
        // The lambda captures this row's bean, so the callback receives the gz_id of the row that
        // was tapped. The listener field is read at tap time, so a listener set after binding
        // still gets the call.
        tvFocus.setOnClickListener(view -> {
            if (mOnFocusClickListener != null) {
                mOnFocusClickListener.onFocusClicked(bean.getGz_id(), bean);
            }
        });
        // A gz_id that parses above zero means already followed, giving gray text and the
        // line_gray background. For example, "12" gives the followed look and sets the bean's
        // focus flag to false, while "0" gives the red "+" label and sets the flag to true.
        if (StringUtil.stringToInt(bean.getGz_id()) > 0) {
            tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
            tvFocus.setText("已关注");
            tvFocus.setBackgroundResource(R.drawable.line_gray);
            bean.setFocus(false);
        } else {
            tvFocus.setTextColor(mDataManager.getColor(R.color.red));
            tvFocus.setText("+关注");
            tvFocus.setBackgroundResource(R.drawable.bg_focus);
            bean.setFocus(true);
        }
        if (type.equals("搜索")) {
            mDataManager.setViewVisibility(tvTag1, false);
        } else {
            mDataManager.setViewVisibility(tvTag1, true);
        }
        // Hides the follow button on the current user's own row by comparing against the stored
        // "user_id". user_id is checked first and b_user_id is the fallback; the button is hidden
        // when both are blank.
        if (!StringUtil.isBlank(bean.getUser_id())) {
            if (bean.getUser_id().equals(mDataManager.readTempData("user_id"))) {
                tvFocus.setVisibility(View.INVISIBLE);
            } else {
                tvFocus.setVisibility(View.VISIBLE);
            }
        } else {
            if (!StringUtil.isBlank(bean.getB_user_id())) {
                if (bean.getB_user_id().equals(mDataManager.readTempData("user_id"))) {
                    tvFocus.setVisibility(View.INVISIBLE);
                } else {
                    tvFocus.setVisibility(View.VISIBLE);
                }
            } else {
                tvFocus.setVisibility(View.INVISIBLE);
            }
        }
        // This switch runs last, so it can override the label and visibility set above. The
        // default case recomputes visibility with b_user_id checked first. For example, if user_id
        // belongs to someone else but b_user_id is the current user, the earlier block shows the
        // button and this case hides it.
        switch (type) {
            // Fan management keeps the visibility from above but relabels the button with blue
            // text on the bg_focus background.
            case "粉丝管理":
                mDataManager.setViewVisibility(line, false);
                tvFocus.setText("移组");
                tvFocus.setTextColor(mDataManager.getColor(R.color.blue));
                tvFocus.setBackgroundResource(R.drawable.bg_focus);
                break;
            case "可能关注的人":
                mDataManager.setViewVisibility(line, false);
                break;
            case "粉丝发起聊天":
            case "关注发起聊天":
                mDataManager.setViewVisibility(line, false);
                break;
            case "参与名单":
                mDataManager.setViewVisibility(line, true);
                break;
            default:
                if (!StringUtil.isBlank(bean.getB_user_id())) {
                    if (bean.getB_user_id().equals(mDataManager.readTempData("user_id"))) {
                        tvFocus.setVisibility(View.INVISIBLE);
                    } else {
                        tvFocus.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (StringUtil.isBlank(bean.getUser_id()) || bean.getUser_id().equals(mDataManager.readTempData("user_id"))) {
                        tvFocus.setVisibility(View.INVISIBLE);
                    } else {
                        tvFocus.setVisibility(View.VISIBLE);
                    }
                }
                mDataManager.setViewVisibility(line, true);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean bean = getItem(position);
        Bundle bundle = new Bundle();
        // The two chat types open a single chat keyed by b_user_id, passing a display name and the
        // avatar.
        if (type.equals("粉丝发起聊天") || type.equals("关注发起聊天")) {
            bundle.putString("id", bean.getB_user_id());
            bundle.putString("type", "single");
            bundle.putString("name", DorvozaUtils.getUserName(bean));
            bundle.putString("headImg", bean.getHead_img());
            gotoActivity(ChatActivity.class, bundle);
        } else {
            // Every other type opens user details, preferring user_id and falling back to
            // b_user_id when user_id is blank.
            if (StringUtil.isBlank(bean.getUser_id())) {
                bundle.putString("id", bean.getB_user_id());
            } else {
                bundle.putString("id", bean.getUser_id());
            }
            gotoActivity(UserDetailAct.class, bundle);
        }
    }

    /**
     * Null until setOnFocusClickListener is called; follow-button taps do nothing while it is
     * null.
     */
    private OnFocusClickListener mOnFocusClickListener;

    public void setOnFocusClickListener(OnFocusClickListener mOnClickListener) {
        mOnFocusClickListener = mOnClickListener;
    }

    /**
     * Receives the row's gz_id (positive when already followed) together with the whole bean.
     */
    public interface OnFocusClickListener {
        void onFocusClicked(String gz_id, UserBean bean);
    }
}
