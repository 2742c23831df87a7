// Stand-in for the jOkHttpUtils2 class HttpJob (B4J generates it as b4j.taquilla.httpjob), on java.net.http.
package b4j.taquilla;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import javafx.application.Platform;

/**
 * Each download builds its own HttpClient, whereas jOkHttpUtils2 sends every job through the
 * single client held by HttpUtils2Service.
 */
public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    private BA target;
    private String body = "";
    private OkHttpClientWrapper.OkHttpRequest request;

    public String _initialize(BA ba, String name, Object target) {
        _jobname = name;
        this.target = BA.of(target);
        return "";
    }

    public OkHttpClientWrapper.OkHttpRequest _getrequest() {
        return request;
    }

    /** GET url; the request is sent once the current event ends (so _getrequest() settings apply), then JobDone(job). */
    public String _download(String url) {
        request = new OkHttpClientWrapper.OkHttpRequest();
        Platform.runLater(() -> {
            try {
                HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build()
                        .sendAsync(HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofMillis(request.timeoutMs)).build(),
                                HttpResponse.BodyHandlers.ofString())
                        .whenComplete((r, e) -> Platform.runLater(() -> done(r, e)));
            } catch (Exception e) {
                done(null, e);
            }
        });
        return "";
    }

    private void done(HttpResponse<String> r, Throwable e) {
        _success = e == null && r.statusCode() / 100 == 2;
        body = r == null ? "" : r.body();
        _errormessage = e != null ? String.valueOf(e) : _success ? "" : body;
        target.raiseEvent(this, "jobdone", this);
    }

    public String _getstring() {
        return body;
    }

    public String _release() {
        body = "";
        return "";
    }
}
