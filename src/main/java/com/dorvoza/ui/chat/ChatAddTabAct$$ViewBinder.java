/*
 * Binds ChatAddTabAct's tab layout and view pager fields by view id on bind, and sets both back to
 * null on unbind.
 */
package com.dorvoza.ui.chat;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class ChatAddTabAct$$ViewBinder<T extends ChatAddTabAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks the id instead of leaving the field null,
        // and castView checks the view's type before assignment.
        view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
        view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
        target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    }

    @Override public void unbind(T target) {
        target.commonTabLayout = null;
        target.commonViewPager = null;
    }
}
