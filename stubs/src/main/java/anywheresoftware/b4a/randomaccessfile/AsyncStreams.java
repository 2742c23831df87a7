// Stand-in for B4J's anywheresoftware.b4a.randomaccessfile.AsyncStreams (jRandomAccessFile), prefix mode only.
package anywheresoftware.b4a.randomaccessfile;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import anywheresoftware.b4a.BA;

public class AsyncStreams {
    private static final byte[] CLOSE = new byte[0];
    private InputStream in;
    private OutputStream out;
    private ByteOrder order;
    private BlockingQueue<byte[]> queue;
    private volatile boolean closed;

    /** Frames are a 4-byte length (big or little endian) followed by the payload. */
    public void InitializePrefix(BA ba, Object in, boolean bigEndian, Object out, String eventName) {
        this.in = (InputStream) in;
        this.out = (OutputStream) out;
        order = bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
        queue = new ArrayBlockingQueue<byte[]>(100);
        closed = false;
        start(() -> {
            DataInputStream din = new DataInputStream(this.in);
            byte[] head = new byte[4];
            try {
                while (true) {
                    din.readFully(head);
                    int len = ByteBuffer.wrap(head).order(order).getInt();
                    if (len < 0 || len > 100000000) throw new java.io.IOException("Message size too large: " + len);
                    byte[] data = new byte[len];
                    din.readFully(data);
                    ba.raiseEventFromUI(this, eventName + "_newdata", (Object) data);
                }
            } catch (EOFException e) { // the other side closed the connection: so is this stream
                if (closed) return;
                Close();
                ba.raiseEventFromUI(this, eventName + "_terminated");
            } catch (Exception e) {
                fail(ba, eventName, e);
            }
        });
        start(() -> {
            try {
                while (true) {
                    byte[] data = queue.take();
                    if (data == CLOSE) break;
                    this.out.write(ByteBuffer.allocate(4).order(order).putInt(data.length).array());
                    this.out.write(data);
                    this.out.flush();
                }
                Close();
            } catch (InterruptedException e) {
            } catch (Exception e) {
                fail(ba, eventName, e);
            }
        });
    }

    private void fail(BA ba, String eventName, Exception e) {
        if (closed) return;
        Close();
        ba.setLastException(e);
        ba.raiseEventFromUI(this, eventName + "_error");
    }

    private static void start(Runnable r) {
        Thread t = new Thread(r, "asyncstreams");
        t.setDaemon(true);
        t.start();
    }

    public boolean IsInitialized() {
        return in != null;
    }

    public boolean Write(byte[] data) {
        return !closed && queue.offer(data);
    }

    public boolean SendAllAndClose() {
        return !closed && queue.offer(CLOSE);
    }

    public void Close() {
        if (closed) return;
        closed = true;
        queue.clear();
        queue.offer(CLOSE);
        try {
            in.close();
        } catch (Exception e) {
        }
        try {
            out.close();
        } catch (Exception e) {
        }
    }
}
