/*
 * Shows reading messages as a relative time plus a content line in which embedded names and read
 * titles become tappable links. The content string is split on "|" and rebuilt piece by piece into
 * tvContent, with UserClickSpan and ReadClickSpan spans that open a user or group page or the
 * read's detail page. MyLinkMovementMethod makes those spans respond to taps. Tapping the row
 * itself also opens the read detail page for the row's pk_id.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.ReadMessageBean;
import com.dorvoza.ui.home.read.ReadDetailAct;
import com.dorvoza.ui.livetys.TeamAct;
import com.dorvoza.ui.user.UserDetailAct;
import com.dorvoza.utils.link.MyLinkMovementMethod;
import com.dorvoza.utils.link.ReadClickSpan;
import com.dorvoza.utils.link.UserClickSpan;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ReadMessageAdapter extends BaseQuickAdapter<ReadMessageBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvTime)
    TextView tvTime;

    public ReadMessageAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_read_message, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadMessageBean bean) {
        // Registers this adapter as its own item click listener on each bind, so row taps reach
        // onItemClick below.
        setOnItemClickListener(this);
        // Cleared first because the content is built with append calls, which would otherwise add
        // to the text left from an earlier bind. Blank content leaves the view empty.
        tvContent.setText("");
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time()));
        if(!StringUtil.isBlank(bean.getContent())) {
            // The split takes a regex, so the bar is escaped. String.split drops trailing empty
            // parts, which can lower the part count.
            String[] temp = bean.getContent().split("\\|");
            // Five parts read as text, user, text, read, text. For "A|Tom,12,user|B|Title,5|C" the
            // line becomes A#Tom#B#Title#C, with #Tom# and #Title# tappable.
            if(temp.length == 5) {
                // The user part is comma separated into shown name, id and kind, and only the name
                // appears in the text.
                String[] users = temp[1].split(",");
                String[] reads = temp[3].split(",");
                String user = "#" + users[0] + "#";
                // Titles longer than 50 characters are cut to their first 50 plus "...", so a
                // 60-character title shows as 53 characters between the # marks.
                if(reads[0].length() > 50) {
                    reads[0] = reads[0].substring(0, 50) + "...";
                }
                String read = "#" + reads[0] + "#";
                SpannableString spannableUser = new SpannableString(user);
                SpannableString spannableRead = new SpannableString(read);
                UserClickSpan userClickSpan = new UserClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        // Kind "user" opens the user page with the id. Kind "group" opens the team
                        // page with the id, plus the shown name as its title. Any other kind does
                        // nothing.
                        switch (users[2]) {
                            case "user":
                                bundle.putString("id", users[1]);
                                gotoActivity(UserDetailAct.class, bundle);
                                break;
                            case "group":
                                bundle.putString("id", users[1]);
                                bundle.putString("title", users[0]);
                                gotoActivity(TeamAct.class, bundle);
                                break;
                        }
                    }
                };
                ReadClickSpan readClickSpan = new ReadClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getPk_id());
                        gotoActivity(ReadDetailAct.class, bundle);
                    }
                };
                // Each span covers the whole #...# text, including both # marks.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
                spannableUser.setSpan(userClickSpan, 0, user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableRead.setSpan(readClickSpan, 0, read.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The appends follow the display order: text, user link, text, read link, text.
                tvContent.append(temp[0]);
                tvContent.append(spannableUser);
                tvContent.append(temp[2]);
                tvContent.append(spannableRead);
                tvContent.append(temp[4]);
                // Without a link movement method the click spans would not receive taps.
                tvContent.setMovementMethod(MyLinkMovementMethod.getInstance());
            } else if (temp.length < 2) {
                // Content without a read title is shown as plain text.
                tvContent.append(bean.getContent());
            } else {
                // Any other part count reads as text, read title, text, where the last text may be
                // missing. Only the part of the title before the first comma is shown.
                String[] reads = temp[1].split(",");
                // Applies the same 50-character cap as the five-part case, giving the same "..."
                // ending.
                if(reads[0].length() > 50) {
                    reads[0] = reads[0].substring(0, 50) + "...";
                }
                String read = "#" + reads[0] + "#";
                SpannableString spannableRead = new SpannableString(read);
                ReadClickSpan readClickSpan = new ReadClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getPk_id());
                        gotoActivity(ReadDetailAct.class, bundle);
                    }
                };
                spannableRead.setSpan(readClickSpan, 0, read.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.append(temp[0]);
                tvContent.append(spannableRead);
                // With exactly two parts there is no trailing text, so an empty string is appended
                // instead.
                tvContent.append(temp.length > 2 ? temp[2] : "");
                tvContent.setMovementMethod(MyLinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Any tap on a row opens the read detail page for that row's pk_id, the same target as the
     * read link.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReadMessageBean bean = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getPk_id());
        gotoActivity(ReadDetailAct.class, bundle);
    }
}
