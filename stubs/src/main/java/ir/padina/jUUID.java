// Stand-in for the jUUID library (ir.padina.jUUID): this machine's ids on Linux; null when not readable.
package ir.padina;

import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

public class jUUID {
    private static String read(String path) {
        try {
            String s = new String(Files.readAllBytes(Paths.get(path))).trim();
            return s.isEmpty() ? null : s;
        } catch (Exception e) {
            return null;
        }
    }

    public static String Get_MotherboardSN() {
        return read("/sys/class/dmi/id/board_serial");
    }

    public static String Get_CPUID() {
        String s = read("/proc/cpuinfo");
        if (s != null) for (String l : s.split("\n")) if (l.startsWith("Serial")) return l.substring(l.indexOf(':') + 1).trim();
        return null;
    }

    public static String Get_MachineID() {
        return read("/etc/machine-id");
    }

    public static String Get_MachineID2() {
        return read("/var/lib/dbus/machine-id");
    }

    public static String Get_HddID1() {
        return read("/sys/class/dmi/id/product_uuid");
    }

    public static String Get_HddID2() {
        return read("/sys/block/sda/device/serial");
    }

    public static String Get_MacId() {
        try {
            for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = n.getHardwareAddress();
                if (mac == null || n.isLoopback()) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) sb.append(sb.length() > 0 ? "-" : "").append(String.format("%02X", b));
                return sb.toString();
            }
        } catch (Exception e) {
        }
        return null;
    }
}
