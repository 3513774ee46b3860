/*
 * On run, fetches the URL with a shared OkHttp client and appends the body text to the
 * FetchRequest's result list. The finally block always counts the latch down.
 */
package runner;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import fetch.FetchRequest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A runnable picked by kind; 12 fetches a URL into the request's result list and counts the latch down. */
public class TaskRunnable implements Runnable {
    /**
     * One client for every instance, so they share its connection pool and threads.
     */
    static final OkHttpClient client = new OkHttpClient();
    public final Object target;
    public final CountDownLatch latch;
    public final String url;
    public final int kind;

    public TaskRunnable(Object target, CountDownLatch latch, String url, int kind) {
        this.target = target;
        this.latch = latch;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        FetchRequest request = (FetchRequest) target;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body().string();
            // Several runnables may append to the same request's list at once, so each adds under
            // the request's lock.
            synchronized (request) {
                ((List<Object>) request.result).add(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally so a failed fetch still counts down; otherwise a thread waiting on the
            // latch would block.
            latch.countDown();
        }
    }
}
