// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 API), not the real library:
// every request is answered "granted"; no dialog is shown.
package com.tbruyelle.rxpermissions;

import android.app.Activity;

import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true once (all permissions granted), then completes. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(Boolean.TRUE);
    }
}
