/*
 * Binds the rvCommonRefresh field of a PublishThemeActivity: bind looks up the required view by
 * its id in the source and casts it to the field's type, and unbind sets the field back to null.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class PublishThemeActivity$$ViewBinder<T extends com.dorvoza.ui.unuse.report.publish.PublishThemeActivity> implements butterknife.ButterKnife.ViewBinder<T> { 
@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {  
		View view;
		view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'"); 
		target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'"); 
} 
 
@Override public void unbind(T target) {  
		target.rvCommonRefresh = null; 
} 
}
