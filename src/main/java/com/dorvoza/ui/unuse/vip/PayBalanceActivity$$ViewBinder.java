/*
 * Connects the recharge screen's views to a PayBalanceActivity. bind looks up each required view
 * by id in source and casts it into the matching target field. For the four amount buttons and the
 * confirm view, it also attaches a debouncing click listener that passes the clicked view to
 * target.onClick. unbind clears the same nine fields, so the target holds no views afterwards.
 * bind must run before the target touches any of these fields.
 */
package com.dorvoza.ui.unuse.vip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class PayBalanceActivity$$ViewBinder<T extends PayBalanceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws if an id is missing, and
        // the description string names the field and method in that error.
        View view;
        view = finder.findRequiredView(source, R.id.rbMoney1, "field 'rbMoney1' and method 'onClick'");
        target.rbMoney1 = finder.castView(view, R.id.rbMoney1, "field 'rbMoney1'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbMoney2, "field 'rbMoney2' and method 'onClick'");
        target.rbMoney2 = finder.castView(view, R.id.rbMoney2, "field 'rbMoney2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbMoney3, "field 'rbMoney3' and method 'onClick'");
        target.rbMoney3 = finder.castView(view, R.id.rbMoney3, "field 'rbMoney3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbMoney4, "field 'rbMoney4' and method 'onClick'");
        target.rbMoney4 = finder.castView(view, R.id.rbMoney4, "field 'rbMoney4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two payment-method buttons get no click listener here. Their choice reaches the
        // activity through the checked-change listener it sets on radioGroup1.
        view = finder.findRequiredView(source, R.id.rbPayWX, "field 'rbPayWX'");
        target.rbPayWX = finder.castView(view, R.id.rbPayWX, "field 'rbPayWX'");
        view = finder.findRequiredView(source, R.id.rbPayAli, "field 'rbPayAli'");
        target.rbPayAli = finder.castView(view, R.id.rbPayAli, "field 'rbPayAli'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.radioGroup1, "field 'radioGroup1'");
        target.radioGroup1 = finder.castView(view, R.id.radioGroup1, "field 'radioGroup1'");
        // The confirm view shares one onClick with the amount buttons, and the activity tells them
        // apart by view id.
        view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay attached to the views.
        target.rbMoney1 = null;
        target.rbMoney2 = null;
        target.rbMoney3 = null;
        target.rbMoney4 = null;
        target.rbPayWX = null;
        target.rbPayAli = null;
        target.radioGroup = null;
        target.radioGroup1 = null;
        target.tvConfirm = null;
    }
}
