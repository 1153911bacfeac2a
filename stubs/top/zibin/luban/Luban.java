// Stand-in for Luban (top.zibin.luban, 1.0.x RxJava API), not the real library: no compression is
// done; the stream hands back the file it was given.
package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

import rx.Observable;

public class Luban {
    private File file;

    private Luban() {
    }

    public static Luban get(Context context) {
        return new Luban();
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** Emits the loaded file, or errors when it is missing. */
    public Observable<File> asObservable() {
        final File f = file;
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                if (f == null || !f.exists()) {
                    throw new FileNotFoundException(String.valueOf(f));
                }
                return f;
            }
        });
    }
}
