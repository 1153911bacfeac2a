/*
 * Looks up the twelve views of a favourite-meeting row by resource ID and assigns them to the
 * matching fields of a FavMeetingListAdapter, and unbind clears those same fields. bind has to run
 * before the adapter reads any of these fields. Every lookup is required, so a row layout that
 * lacks one of these IDs makes bind fail, and the quoted description names the field in the error.
 * unbind sets each field to null, so the adapter stops holding the row's views.
 */
package com.dorvoza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class FavMeetingListAdapter$$ViewBinder<T extends FavMeetingListAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup. Each found view is kept in it only
        // until castView assigns it to its typed field.
        View view;
        // findRequiredView searches source, the view or activity passed to bind. castView converts
        // the result to the field's declared type, so a view of the wrong class in the layout
        // fails here and not later in convert.
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tvVip, "field 'tvVip'");
        target.tvVip = finder.castView(view, R.id.tvVip, "field 'tvVip'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvTag1, "field 'tvTag1'");
        target.tvTag1 = finder.castView(view, R.id.tvTag1, "field 'tvTag1'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvTag2, "field 'tvTag2'");
        target.tvTag2 = finder.castView(view, R.id.tvTag2, "field 'tvTag2'");
        view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
        target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
        view = finder.findRequiredView(source, R.id.tvSignStatus, "field 'tvSignStatus'");
        target.tvSignStatus = finder.castView(view, R.id.tvSignStatus, "field 'tvSignStatus'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the twelve fields that bind set. tvPeopleNumber is not among them because
        // the adapter writes it through the view holder instead of a field.
        target.ivImage = null;
        target.tvStatus = null;
        target.tvVip = null;
        target.tvTitle = null;
        target.tvTag1 = null;
        target.tvName = null;
        target.tvTag2 = null;
        target.tvDate = null;
        target.tvTime = null;
        target.llContainer = null;
        target.llDelete = null;
        target.tvSignStatus = null;
    }
}
