// Stand-in for B4J's anywheresoftware.b4a.objects.SocketWrapper (jNetwork Socket): TCP client on java.net.Socket.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
    private String event;
    private volatile Socket socket;

    public static class ServerSocketWrapper {
    }

    public void Initialize(String eventName) {
        Close();
        event = eventName;
    }

    /** Connects on a background thread, then raises <event>_connected(success) on the JavaFX thread. */
    public void Connect(BA ba, String host, int port, int timeoutMs) {
        Thread t = new Thread(() -> {
            Socket s = new Socket();
            boolean ok;
            try {
                s.connect(new InetSocketAddress(host, port), timeoutMs);
                socket = s;
                ok = true;
            } catch (IOException e) {
                ba.setLastException(e);
                ok = false;
            }
            ba.raiseEventFromUI(this, event + "_connected", ok);
        }, "socket-connect");
        t.setDaemon(true);
        t.start();
    }

    public boolean getConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public Object getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public Object getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void Close() {
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
        }
        socket = null;
    }
}
