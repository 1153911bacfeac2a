package com.dorvoza.adapter;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.CommentBean;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Ratings left on a live (LiveModel.requestCommentList rows): who rated, the score,
 * the comment and its time. The row is read through its JSON form, so the bean only needs
 * the fields head_img, name, live_score, content and create_time.
 */
public class ScoreAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public ScoreAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_score, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        JSONObject row = (JSONObject) JSON.toJSON(item);
        helper.loadImageHeader(R.id.ivUserHeader, row.getString("head_img"));
        helper.setText(R.id.tvName, row.getString("name"), "匿名用户");
        helper.setText(R.id.tvScore, "评分 " + value(row, "live_score"));
        helper.setText(R.id.tvContent, row.getString("content"), "");
        String time = row.getString("create_time");
        helper.setText(R.id.tvTime, StringUtil.isBlank(time) ? "" : TimeUtils.getFormatTime(time, "yyyy-MM-dd HH:mm"));
    }

    private static String value(JSONObject row, String key) {
        String v = row.getString(key);
        return StringUtil.isBlank(v) ? "0" : v;
    }
}
