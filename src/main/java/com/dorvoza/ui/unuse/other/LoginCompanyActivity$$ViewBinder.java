/*
 * Connects LoginCompanyActivity's six annotated view fields to views looked up by id in the
 * source. Clicks on the login and disclaimer views both go to the activity's single onViewClicked
 * handler. bind must run before the fields are used, and unbind clears the same six fields to null
 * so the activity no longer holds the views.
 */
package com.dorvoza.ui.unuse.other;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class LoginCompanyActivity$$ViewBinder<T extends LoginCompanyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and its message names both the field and
        // the click method that depend on that view.
        view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so one tap cannot start two logins; the handler branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // These lookups only assign fields; checkBox and cbEye get their listeners later in the
        // activity's initializeView.
        view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.etPsd, "field 'etPsd'");
        target.etPsd = finder.castView(view, R.id.etPsd, "field 'etPsd'");
        view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.cbEye, "field 'cbEye'");
        target.cbEye = finder.castView(view, R.id.cbEye, "field 'cbEye'");
        view = finder.findRequiredView(source, R.id.tvDisclaimer, "field 'tvDisclaimer' and method 'onViewClicked'");
        target.tvDisclaimer = finder.castView(view, R.id.tvDisclaimer, "field 'tvDisclaimer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, but the click listeners stay attached to the views
        // themselves.
        target.tvLogin = null;
        target.etPhone = null;
        target.etPsd = null;
        target.checkBox = null;
        target.cbEye = null;
        target.tvDisclaimer = null;
    }
}
