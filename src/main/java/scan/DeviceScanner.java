/*
 * Probes each address with an HTTP GET on a 16-thread pool and stores each answer in the slot
 * matching the address's index. It then waits for the pool or one minute and rebuilds the device
 * list from the slots that answered, in input order.
 */
package scan;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Asks each address and keeps, in the given order, those that answer. */
public class DeviceScanner {
    /**
     * Short connect and read timeouts make unreachable addresses fail within a few seconds.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.SECONDS).readTimeout(2, TimeUnit.SECONDS).build();
    public final List<String> devices = new CopyOnWriteArrayList<>();

    public void scan(List<String> addresses) {
        ExecutorService executor = Executors.newFixedThreadPool(16);
        // A slot stays null if its probe hadn't finished when the wait ended; Boolean.TRUE.equals
        // treats that as no answer.
        Boolean[] answered = new Boolean[addresses.size()];
        for (int i = 0; i < answered.length; i++) {
            int index = i;
            executor.execute(() -> answered[index] = answers(addresses.get(index)));
        }
        executor.shutdown();
        try {
            executor.awaitTermination(1, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, then builds the list from whatever slots are filled.
            Thread.currentThread().interrupt();
        }
        devices.clear();
        for (int i = 0; i < answered.length; i++) if (Boolean.TRUE.equals(answered[i])) devices.add(addresses.get(i));
    }

    private boolean answers(String address) {
        try (Response response = client.newCall(new Request.Builder().url(address).build()).execute()) {
            // Only a 2xx status counts; any other status or exception gives false.
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
