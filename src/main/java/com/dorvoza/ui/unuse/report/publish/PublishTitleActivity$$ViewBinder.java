/*
 * Binds the etTitle and tvHine fields of a PublishTitleActivity: each is a required view found by
 * its id in the source and cast to the field's type, and unbind sets both fields back to null.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;

public class PublishTitleActivity$$ViewBinder<T extends com.dorvoza.ui.unuse.report.publish.PublishTitleActivity> implements butterknife.ButterKnife.ViewBinder<T> { 
@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {  
		View view;
		view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'"); 
		target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'"); 
		view = finder.findRequiredView(source, R.id.tvHine, "field 'tvHine'"); 
		target.tvHine = finder.castView(view, R.id.tvHine, "field 'tvHine'"); 
} 
 
@Override public void unbind(T target) {  
		target.etTitle = null; 
		target.tvHine = null; 
} 
}
