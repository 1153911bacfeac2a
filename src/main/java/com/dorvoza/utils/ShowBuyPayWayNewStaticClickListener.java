/*
 * Supplies one shared click handler that forwards each click to the static
 * PopupWindowManager._lambda$showBuyPayWayNew$14.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowBuyPayWayNewStaticClickListener implements View.OnClickListener {


    private ShowBuyPayWayNewStaticClickListener() {
    }

    /**
     * Built once at class load; with no fields, create returns this one object to every caller.
     */
    private static final ShowBuyPayWayNewStaticClickListener instance = new ShowBuyPayWayNewStaticClickListener();

    public static View.OnClickListener create() {
        return instance;
    }

    @Override
    public void onClick(View v) {
        PopupWindowManager._lambda$showBuyPayWayNew$14(v);
    }
}
