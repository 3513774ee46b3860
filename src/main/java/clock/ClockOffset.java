package clock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * The offset of the device clock to an SNTP server's, loaded once.
 */
public class ClockOffset {
    public static final Object loaderLock = new Object();
    public static final Object valueLock = new Object();
    public static boolean isInitialized;
    public static long offset;
    /** The SNTP server; runs and tests point it at 127.0.0.1. */
    public static String host = "time.android.com";
    public static int port = 123;

    /** Asks the server once and returns its time minus the local time, in ms. */
    public static long loadOffset() throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            // receive gives up after 10 s with SocketTimeoutException, an IOException.
            socket.setSoTimeout(10000);
            // 48 bytes is the NTP header without extensions. The reply overwrites the request in
            // the same array.
            byte[] data = new byte[48];
            data[0] = 0x1b; // version 3, client mode
            long sent = System.currentTimeMillis();
            socket.send(new DatagramPacket(data, 48, InetAddress.getByName(host), port));
            socket.receive(new DatagramPacket(data, 48));
            long received = System.currentTimeMillis();
            // Offset = ((server receive - sent) + (server transmit - received)) / 2. Example: sent
            // 1000, server 1600 and 1610, received 1210 gives (600 + 400) / 2 = 500 ms.
            return (ntpTime(data, 32) - sent + ntpTime(data, 40) - received) / 2;
        }
    }

    private static long ntpTime(byte[] data, int at) {
        long seconds = 0, fraction = 0;
        for (int i = 0; i < 4; i++) {
            // Bytes are masked to 0..255, so both 32-bit fields are read unsigned.
            seconds = seconds << 8 | (data[at + i] & 0xff);
            fraction = fraction << 8 | (data[at + 4 + i] & 0xff);
        }
        // NTP counts seconds from 1900, and 2208988800 s moves them to the Unix epoch. The
        // fraction is in units of 1/2^32 s, e.g. 0x80000000 is 500 ms.
        return (seconds - 2208988800L) * 1000 + fraction * 1000 / 0x100000000L;
    }
}
