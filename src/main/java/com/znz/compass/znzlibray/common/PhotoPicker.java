/*
 * Hands one image path back through either callback form: the IPhotoSelectCallback overload wraps
 * that callback in a Result and then calls the Result overload. The Result overload first checks
 * that some app can handle the picker intent. It then adds a retained headless fragment, which
 * launches the picker in onCreate. In onActivityResult the fragment removes itself and maps the
 * outcome to onPicked or onNone. A picked image is first copied by copy into the cache directory,
 * so the caller receives a local file path rather than a content Uri.
 */
package com.znz.compass.znzlibray.common;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Picks one image with the system picker (ACTION_GET_CONTENT) through a headless fragment, kept
 * across a configuration change, and copies it into the app's cache directory. With no picker
 * installed the result is a failure.
 */
final class PhotoPicker {
    private static final String TAG = "znz_photo_picker";
    /**
     * onActivityResult compares against this code, so results for any other request are ignored.
     */
    private static final int REQUEST = 0x2f1;

    interface Result {
        void onPicked(String path);

        /** cancelled: the user backed out; otherwise picking failed (message says why). */
        void onNone(String message, boolean cancelled);
    }

    private PhotoPicker() {
    }

    /**
     * The callback order is onStart, then onSuccess, onCancel or onError, and then onFinish on
     * every path that reaches the Result.
     */
    static void pick(Activity activity, final IPhotoSelectCallback callback) {
        callback.onStart();
        pick(activity, new Result() {
            @Override
            public void onPicked(String path) {
                callback.onSuccess(new ArrayList<>(Collections.singletonList(path)));
                callback.onFinish();
            }

            @Override
            public void onNone(String message, boolean cancelled) {
                if (cancelled) {
                    callback.onCancel();
                } else {
                    callback.onError();
                }
                callback.onFinish();
            }
        });
    }

    static void pick(Activity activity, Result result) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // A null activity, or no app that can take the intent, shows a toast (only when a
        // DataManager already exists) and reports a failure with cancelled false.
        if (activity == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            DataManager dm = DataManager.peekInstance();
            if (dm != null) {
                dm.showToast("没有可用的相册");
            }
            result.onNone("没有可用的相册", false);
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.result = result;
        fragment.intent = intent;
        // Retaining the fragment keeps the same instance, with its result and intent fields,
        // across a configuration change.
        fragment.setRetainInstance(true);
        // commitAllowingStateLoss lets the transaction go through even after the activity has
        // saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that receives the picker's result. */
    public static class PickFragment extends Fragment {
        Result result;
        Intent intent;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // These fields are never written to the saved state, so a fragment the system
            // recreates has both of them null.
            if (intent == null || result == null) {
                // recreated after process death: the caller is gone
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST) {
                return;
            }
            Activity activity = getActivity();
            // The fragment removes itself before it dispatches, so each launch leaves no fragment
            // behind in the manager.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Uri uri = data == null ? null : data.getData();
            // A cancel is checked first, so it counts as a cancellation even when no data or Uri
            // came back.
            if (resultCode == Activity.RESULT_CANCELED) {
                result.onNone("已取消", true);
            } else if (resultCode != Activity.RESULT_OK || uri == null || activity == null) {
                result.onNone("读取图片失败", false);
            } else {
                try {
                    result.onPicked(copy(activity, uri));
                } catch (IOException e) {
                    result.onNone("读取图片失败", false);
                }
            }
        }
    }

    private static String copy(Activity activity, Uri uri) throws IOException {
        // The name comes from the current time in milliseconds, so two copies made in the same
        // millisecond share one file. The .jpg suffix is used whatever the real image type is.
        File out = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // openInputStream can return null, and that case is turned into the IOException path,
            // which callers report as a read failure.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buf = new byte[8192];
            // Copying stops at the first read that returns 0 or -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        }
        return out.getAbsolutePath();
    }
}
