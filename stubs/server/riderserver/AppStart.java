package riderserver;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * The start: the stub rider server plus the app booted from its manifest under Robolectric (the
 * Application, then the launcher activity). It prints each screen that shows, then takes a user's
 * steps from standard input, one a line, printing the screen after each:
 * {@code click <id or text>}, {@code item <list id> <row>}, {@code type <id> <text>}, {@code back},
 * {@code wait <seconds>}, {@code code <phone> [<id>]} (the SMS code the server sent, typed into the
 * field with that id when given),
 * {@code push <messageType>} (a push notification), {@code allow} (grants the permissions the app last
 * asked for), {@code pick <image file>} (answers its last request for an image), {@code date <yyyy-mm-dd>}
 * (sets the showing date picker and presses OK), {@code pull <view id> down|up}, {@code quit}.
 * When the app closes, by its own exit or with no screen left, the start says so and ends with status 0.
 */
public class AppStart {

    private static volatile boolean ended;

    public static void main(String[] args) {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!ended) {
                System.out.println("(the app has closed)");
            }
        }));
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        ended = true;
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            AppHost host = new AppHost().launch();
            System.out.println("Stub server at " + AppHost.server().url());
            System.out.print(host.screen());
            host.waitSeconds(3);
            System.out.print(host.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                String[] words = line.trim().split(" ", 3);
                try {
                    switch (words[0]) {
                        case "click": host.click(line.trim().substring(6)); break;
                        case "item": host.clickItem(words[1], Integer.parseInt(words[2])); break;
                        case "type": host.type(words[1], words.length > 2 ? words[2] : ""); break;
                        case "back": host.back(); break;
                        case "wait": host.waitSeconds(Long.parseLong(words[1])); break;
                        case "code":
                            String code = AppHost.server().lastCode(words[1]);
                            System.out.println("code: " + code);
                            if (words.length < 3) continue;
                            host.type(words[2], code);
                            break;
                        case "allow": host.allow(); break;
                        case "pick": host.pick(new File(line.trim().substring(5))); break;
                        case "date": host.date(LocalDate.parse(words[1])); break;
                        case "pull": host.pull(host.find(words[1]), "down".equals(words[2])); break;
                        case "push":
                            String pkg = RuntimeEnvironment.getApplication().getPackageName();
                            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                                    .addCategory(pkg).setPackage(pkg)
                                    .putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageType\":\"" + words[1] + "\"}"));
                            host.settle();
                            break;
                        default: if (!words[0].isEmpty()) System.out.println("?"); continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                System.out.print(host.screen());
                if (host.current() == null) {
                    return;
                }
            }
        }
    }
}
