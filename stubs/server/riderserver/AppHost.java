package riderserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, standing in for the phone that runs the app: under Robolectric it boots the app
 * from its manifest against the stub rider server, keeps the activity stack as Android would (started
 * activities come up, finished ones go), taps, types and goes back, and prints what the screen shows.
 * The start ({@link AppStart}) and the app's tests drive the app through it.
 */
public class AppHost {
    private static final AtomicInteger BUSY = new AtomicInteger();
    private static RiderServer server;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String lastToast;

    /** Starts the stub server once (the app's Retrofit keeps its first base URL) and resets its data. */
    public static RiderServer server() {
        if (server == null) {
            server = RiderServer.start(0);
            System.setProperty("rider.api.url", server.url());
            RxJavaHooks.setOnScheduleAction(action -> {
                BUSY.incrementAndGet();
                return () -> {
                    try {
                        action.call();
                    } finally {
                        BUSY.decrementAndGet();
                    }
                };
            });
        }
        return server;
    }

    public AppHost() {
        server().reset();
    }

    /** Starts the MAIN/LAUNCHER activity the manifest names, as the launcher does. */
    public AppHost launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and waits for the app's requests until nothing is left to do. */
    public void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = follow();
            quiet = moved || BUSY.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets time pass on the app's clock (delayed posts, countdowns). */
    public void waitSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** Taps the view with this id name, or the visible view showing this text; dialogs first. */
    public void click(String idOrText) {
        View v = find(idOrText);
        if (v == null) {
            throw new IllegalArgumentException("nothing to tap: " + idOrText + "\n" + screen());
        }
        v.performClick();
        settle();
    }

    /** Taps row {@code position} of the list with this id name. */
    public void clickItem(String listId, int position) {
        AdapterView<?> list = (AdapterView<?>) find(listId);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        settle();
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
    }

    public void back() {
        current().onBackPressed();
        settle();
    }

    public View find(String idOrText) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = null;
        if (dialog != null && dialog.isShowing()) {
            found = find(dialog.getWindow().getDecorView(), idOrText);
        }
        return found != null ? found : find(current().getWindow().getDecorView(), idOrText);
    }

    /** The visible view under {@code v} with this id name or showing this text. */
    public static View find(View v, String idOrText) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (idOrText.equals(idName(v)) || v instanceof TextView
                && idOrText.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), idOrText);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The activity on top, its visible texts (with their id names), a dialog and a new toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + current().getClass().getSimpleName() + " ==\n");
        dump(current().getWindow().getDecorView(), sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("-- dialog --\n");
            dump(dialog.getWindow().getDecorView(), sb);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            sb.append("-- toast: ").append(toast).append('\n');
        }
        lastToast = toast;
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
                text = "(" + ((EditText) v).getHint() + ")";
            }
            if (text.length() > 0) {
                String id = idName(v);
                sb.append(id == null ? "" : "[" + id + "] ").append(text).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) {
            return null;
        }
        return v.getResources().getResourceEntryName(v.getId());
    }

    /** Brings up the activities the app started and takes down those that finished. */
    private boolean follow() {
        boolean moved = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("(the app asks the system: " + next + ")");
                continue;
            }
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    takeDown(0);
                }
            }
            start(next);
            moved = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                if (takeDown(i) && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                moved = true;
            }
        }
        return moved;
    }

    /** Destroys the activity at {@code i}; true when it was on top (then paused and stopped first). */
    private boolean takeDown(int i) {
        ActivityController<? extends Activity> gone = stack.remove(i);
        boolean top = i == stack.size();
        (top ? gone.pause().stop() : gone).destroy();
        return top;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
