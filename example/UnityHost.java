/*
 * Stands in for Unity: it starts XUnityPlayerActivity and runs a script of requests against one
 * Unity2Android instance. Each line is either a call by method name, a jump of the main-looper
 * clock, or a faked answer to the last screen started for result. Every answer Unity2Android sends
 * to the shared callback is printed as "<- code msg". After each request, all tasks now due on the
 * main looper are run.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galderen.XUnityPlayerActivity;
import com.galderen.sdk.Unity2Android;
import com.galderen.sdk.UnityCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Plays Unity's part: launches XUnityPlayerActivity and calls Unity2Android's methods by name, one
 * request per line of the file named by -Drequests (example/requests.txt by default):
 * "METHOD JSON", "idle SECONDS" or "result CODE JSON".
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        XUnityPlayerActivity activity = Robolectric.buildActivity(XUnityPlayerActivity.class).setup().get();
        Unity2Android unity2Android = new Unity2Android();
        UnityCallback callback = (code, msg) -> System.out.println("<- " + code + " " + msg);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("requests", "example/requests.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("-> " + line);
            // Splits at the first space only, so a JSON argument may hold spaces; for example
            // "idle 5" gives ["idle", "5"], and a line with no space leaves arg null.
            String[] parts = line.split(" ", 2);
            String arg = parts.length > 1 ? parts[1] : null;
            if (parts[0].equals("idle")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg)));
                continue;
            }
            if (parts[0].equals("result")) {
                String[] result = arg.split(" ", 2);
                Intent data = new Intent();
                // For example "result -1 {"id":"g-1"}" delivers result code -1 with the string
                // extra id=g-1; with no JSON the extras are empty.
                JSONObject extras = JSON.parseObject(result.length > 1 ? result[1] : "{}");
                for (String key : extras.keySet()) data.putExtra(key, extras.getString(key));
                ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
                shadowOf(activity).receiveResult(started.intent, Integer.parseInt(result[0]), data);
            } else {
                // Every public method with that name runs, inherited ones too, so an overloaded
                // name runs once per overload, and an unknown name does nothing.
                for (Method method : Unity2Android.class.getMethods()) {
                    if (!method.getName().equals(parts[0])) continue;
                    // The argument list depends only on the parameter count: none, just the text
                    // argument, or the text argument and the printing callback.
                    Object[] args = method.getParameterCount() == 0 ? new Object[0]
                            : method.getParameterCount() == 1 ? new Object[]{arg} : new Object[]{arg, callback};
                    Object returned = method.invoke(unity2Android, args);
                    if (method.getReturnType() != void.class) System.out.println("<- " + returned);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
