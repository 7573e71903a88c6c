package support;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clock, log, launcher and local-server helpers shared by the tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper's clock forward. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Waits (up to 10 s of real time) for the condition, while work on other threads goes on and
     * the main looper runs its clock forward as fast.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The messages logged under the tag, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Starts the manifest's launcher entry whose class name starts with the prefix. */
    public static Activity launch(String classPrefix) throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (android.content.pm.ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
            .queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.startsWith(classPrefix)) {
                Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
                return Robolectric.buildActivity(cls, new Intent(launcher).setClassName(
                    RuntimeEnvironment.getApplication(), info.activityInfo.name)).setup().get();
            }
        }
        throw new AssertionError("no launcher entry " + classPrefix);
    }

    /**
     * A server on this machine's port 80, which the hosts file of the tests names for the hosts
     * that the code names. It answers a request with the body kept for its path and query, or for
     * its path; other requests get 404. The request lines and bodies are kept.
     */
    public static HttpServer serve(Map<String, String> answers, List<String> requests) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                requests.add(exchange.getRequestURI() + " " + body.toString(StandardCharsets.UTF_8));
            }
            String answer = answers.getOrDefault(exchange.getRequestURI().toString(),
                answers.get(exchange.getRequestURI().getPath()));
            byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
