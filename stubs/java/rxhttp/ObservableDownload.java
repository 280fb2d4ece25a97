// Stand-in for RxHttp (not served): a download to a file; emits the file's path when it is
// written, and reports the progress to a consumer on the main thread.
package rxhttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.Progress;

public class ObservableDownload extends Observable<String> {
    private final RxHttp<?, ?> rxHttp;
    private final String destPath;
    private Consumer<Progress> progressConsumer;

    ObservableDownload(RxHttp<?, ?> rxHttp, String destPath) {
        this.rxHttp = rxHttp;
        this.destPath = destPath;
    }

    public ObservableDownload onMainProgress(Consumer<Progress> progressConsumer) {
        this.progressConsumer = progressConsumer;
        return this;
    }

    @Override
    protected void subscribeActual(Observer<? super String> observer) {
        Observable.<String>create(emitter -> {
            File file = new File(destPath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (Response response = rxHttp.executeRaw()) {
                ResponseBody body = response.body();
                long total = body == null ? -1 : body.contentLength();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (emitter.isDisposed()) {
                            return;
                        }
                        out.write(buf, 0, n);
                        done += n;
                        Progress progress = new Progress(done, total);
                        if (progress.getProgress() != lastPercent) {
                            lastPercent = progress.getProgress();
                            report(progress);
                        }
                    }
                }
            }
            emitter.onNext(destPath);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    private void report(Progress progress) {
        final Consumer<Progress> consumer = progressConsumer;
        if (consumer == null) return;
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            try {
                consumer.accept(progress);
            } catch (Throwable e) {
                RxHttpPlugins.log("progress consumer failed: " + e);
            }
        });
    }
}
