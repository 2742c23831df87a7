// Stand-in for B4J's anywheresoftware.b4j.objects.Shell (jShell) on ProcessBuilder.
package anywheresoftware.b4j.objects;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Only the asynchronous Run is offered here; jShell also has RunSynchronous and KillProcess.
 */
public class Shell {
    private String event;
    private final ArrayList<String> command = new ArrayList<String>();
    private File dir;

    public void Initialize(String eventName, String exe, List args) {
        event = eventName + "_processcompleted";
        command.clear();
        command.add(exe);
        for (int i = 0; args != null && i < args.getSize(); i++) command.add(BA.ObjectToString(args.Get(i)));
    }

    public void setWorkingDirectory(String d) {
        dir = new File(d);
    }

    /** Starts the process here (a program that can't start throws to the caller), waits for it in the background and
     *  raises <event>_ProcessCompleted(Success, ExitCode, StdOut, StdErr). timeout -1 = none. */
    public void Run(BA ba, long timeout) throws java.io.IOException {
        Process p = new ProcessBuilder(command).directory(dir).start();
        Thread t = new Thread(() -> {
            try {
                CompletableFuture<byte[]> out = CompletableFuture.supplyAsync(() -> read(p.getInputStream()));
                CompletableFuture<byte[]> err = CompletableFuture.supplyAsync(() -> read(p.getErrorStream()));
                if (timeout < 0) p.waitFor();
                boolean done = timeout < 0 || p.waitFor(timeout, TimeUnit.MILLISECONDS);
                if (!done) p.destroyForcibly();
                Charset cs = Charset.defaultCharset();
                ba.raiseEventFromUI(this, event, done, done ? p.exitValue() : -1, new String(out.get(), cs), new String(err.get(), cs));
            } catch (Exception e) {
                ba.setLastException(e);
                ba.raiseEventFromUI(this, event, false, -1, "", String.valueOf(e.getMessage()));
            }
        }, "shell");
        t.setDaemon(true);
        t.start();
    }

    private static byte[] read(java.io.InputStream in) {
        try {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }
}
