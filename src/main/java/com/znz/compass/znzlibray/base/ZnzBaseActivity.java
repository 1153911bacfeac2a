package com.znz.compass.znzlibray.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Non-generic root of BaseActivity. The generic view lookups live here so that activities
 * extending the raw BaseActivity still get the typed result (a raw type erases only the members
 * its own generic class declares).
 */
public abstract class ZnzBaseActivity extends AppCompatActivity {
    @SuppressWarnings("unchecked")
    protected <T extends View> T bindViewById(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T bindViewById(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
