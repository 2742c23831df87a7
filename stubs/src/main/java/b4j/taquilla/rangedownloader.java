// Stand-in for the B4X class RangeDownloader (b4j.taquilla.rangedownloader): HTTP download with progress tracking.
package b4j.taquilla;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Fetches the whole file with one plain GET on a daemon thread, whereas the library's
 * RangeDownloader downloads it in byte ranges.
 */
public class rangedownloader {
    private BA ba;

    public static class _rangedownloadtracker {
        public volatile boolean Completed;
        public volatile int CurrentLength, TotalLength;
    }

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    public _rangedownloadtracker _createtracker() {
        return new _rangedownloadtracker();
    }

    /** Downloads url into dir/file on a background thread; then raises Complete(success) with the returned object as sender. */
    public Object _download(String dir, String file, String url, _rangedownloadtracker tracker) {
        Common.ResumableSubWrapper rs = new Common.ResumableSubWrapper();
        Thread t = new Thread(() -> {
            boolean ok = false;
            try {
                HttpResponse<InputStream> r = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build()
                        .send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofInputStream());
                tracker.TotalLength = (int) r.headers().firstValueAsLong("Content-Length").orElse(0);
                try (InputStream in = r.body(); OutputStream out = Files.newOutputStream(Paths.get(dir, file))) {
                    byte[] buf = new byte[65536];
                    for (int n; (n = in.read(buf)) > 0; tracker.CurrentLength += n) out.write(buf, 0, n);
                }
                ok = r.statusCode() / 100 == 2;
            } catch (Exception e) {
                ba.setLastException(e);
            }
            tracker.Completed = true;
            ba.raiseEventFromUI(rs, "complete", ok);
        }, "rangedownloader");
        t.setDaemon(true);
        t.start();
        return rs;
    }
}
