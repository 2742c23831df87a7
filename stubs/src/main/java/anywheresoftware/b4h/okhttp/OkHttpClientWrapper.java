// Stand-in for B4J's anywheresoftware.b4h.okhttp.OkHttpClientWrapper (jOkHttp): only the request's timeout.
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {
    public static class OkHttpRequest {
        public int timeoutMs = 30000;

        public void setTimeout(int ms) {
            timeoutMs = ms;
        }
    }
}
