/*
 * Hosts a ChatFragment for one conversation chosen by intent extras. initializeVariate reads the
 * extras and creates the fragment, and initializeView then gives it chatType and userId arguments
 * and adds it to the container, so the fragment must exist before initializeView runs. Back
 * presses from the system or the toolbar go to the fragment and then post a refresh event.
 */
package com.dorvoza.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.event.EventRefresh;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.FragmentUtil;
import com.znz.compass.znzlibray.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseActivity {

    private ChatFragment fragment;
    private String name, headImg;
    /**
     * Empty-string defaults let type.equals and id.equals run when the extras are absent; name and
     * headImg stay null instead.
     */
    private String type = "", id = "";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_chat, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("name")) {
            name = getIntent().getStringExtra("name");
        }
        if (getIntent().hasExtra("headImg")) {
            headImg = getIntent().getStringExtra("headImg");
        }
        // When headImg is blank the name is passed in its place, e.g. headImg "" and name "abc"
        // gives newInstance("single", id, "abc", "abc"); the first argument is "single" whatever
        // type holds.
        if (StringUtil.isBlank(headImg)) {
            fragment = new ChatFragment().newInstance("single", id, name, name);
        }else {
            fragment = new ChatFragment().newInstance("single", id, headImg, name);
        }

    }

    @Override
    protected void initializeNavigation() {
        setTitleName(name);
        znzToolBar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initializeView() {
        Bundle args = new Bundle();
        // Any type other than "single", including the empty default, yields chatType 2.
        if (type.equals("single")) {
            args.putInt("chatType", 1);
        } else {
            args.putInt("chatType", 2);
        }
        args.putString("userId", id);
        fragment.setArguments(args);
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);

    }

    @Override
    protected void loadDataFromServer() {
        if (!type.equals("single")) {
            getGroupInfoFromService(id);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String username = intent.getStringExtra("id");
        // A new intent for the same id keeps this screen; any other id, or none (null never equals
        // id), finishes it and starts a fresh one with that intent.
        if (id.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so closing is left to the fragment; the event with
        // code 553 is posted after it returns.
        fragment.onBackPressed();
        EventBus.getDefault().post(new EventRefresh<>(553));
    }


    private void getGroupInfoFromService(String id) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
