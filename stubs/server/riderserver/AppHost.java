package riderserver;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, standing in for the phone that runs the app: under Robolectric it boots the app
 * from its manifest against the stub rider server, keeps the activity stack as Android would (started
 * activities come up, finished ones go), taps, types, drags and presses back, answers what the app asks
 * the system for (permissions, an image, a date), and prints what the screen shows.
 * The start ({@link AppStart}) and the app's tests drive the app through it.
 */
public class AppHost {
    private static final AtomicInteger BUSY = new AtomicInteger();
    private static RiderServer server;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String lastToast;
    /** The app's last unanswered request for permissions and for an image, with the activity that asked. */
    private Intent permissionRequest;
    private Activity permissionAsker;
    private Intent imageRequest;
    private Activity imageAsker;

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
        tap(v);
    }

    /** A finger tap on this view: as on a phone, it lands on the nearest view that takes clicks. */
    public void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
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

    /** Presses the back key as the phone does: down and up, to the newest window showing. */
    public void back() {
        List<View> windows = windowsOnTop();
        View target = windows.isEmpty() ? current().getWindow().getDecorView() : windows.get(0);
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * A finger drag on the view: down pulls the header, up pulls the footer. A list that is not at
     * that end scrolls instead, as under a finger.
     */
    public void pull(View v, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        float to = down ? y + 300 : y - 300;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (y + to) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, to, 0));
        settle();
    }

    /** Grants the permissions the app last asked for and answers its request, as the system's prompt does. */
    public void allow() {
        if (permissionRequest == null) {
            throw new IllegalStateException("the app asks for no permission");
        }
        String[] names = permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        shadowOf(permissionAsker).receiveResult(permissionRequest, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        permissionRequest = null;
        settle();
    }

    /** Answers the app's last request for an image with this file, as a gallery or picker does. */
    public void pick(File image) {
        if (imageRequest == null) {
            throw new IllegalStateException("the app asks for no image");
        }
        shadowOf(imageAsker).receiveResult(imageRequest, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        imageRequest = null;
        settle();
    }

    /** Sets the newest showing date picker to this day and presses its OK. */
    public void date(LocalDate day) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof DatePickerDialog && dialogs.get(i).isShowing()) {
                DatePickerDialog picker = (DatePickerDialog) dialogs.get(i);
                picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                settle();
                return;
            }
        }
        throw new IllegalStateException("no date picker shows");
    }

    /**
     * The view with this id name or showing this text: in the showing dialogs and popups, newest
     * first, then in the activity.
     */
    public View find(String idOrText) {
        for (View window : windowsOnTop()) {
            View found = find(window, idOrText);
            if (found != null) {
                return found;
            }
        }
        return find(current().getWindow().getDecorView(), idOrText);
    }

    /** The windows showing over the top activity (its dialogs and popups), newest first. */
    private List<View> windowsOnTop() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View base = current().getWindow().getDecorView();
        List<View> on = new ArrayList<>();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root == base) {
                on.clear();
            } else if (root.isShown()) {
                on.add(0, root);
            }
        }
        return on;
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

    /**
     * The activity on top, its visible texts and images (with their id names), its dialogs and popups
     * and a new toast.
     */
    public String screen() {
        if (current() == null) {
            return "(the app has closed)\n";
        }
        StringBuilder sb = new StringBuilder("== " + current().getClass().getSimpleName() + " ==\n");
        dump(current().getWindow().getDecorView(), sb);
        for (View window : windowsOnTop()) {
            sb.append("-- dialog --\n");
            dump(window, sb);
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
        } else if (v instanceof ImageView && idName(v) != null && ((ImageView) v).getDrawable() != null) {
            Drawable image = ((ImageView) v).getDrawable();
            sb.append("[").append(idName(v)).append("] (image ").append(image.getIntrinsicWidth()).append('x')
                    .append(image.getIntrinsicHeight()).append(")\n");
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
                asked(next);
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

    /** Prints what the app asked the system for, and keeps a request for permissions or an image to answer. */
    private void asked(Intent request) {
        Intent inner = request.getParcelableExtra(Intent.EXTRA_INTENT);
        String type = (inner != null ? inner : request).getType();
        String answer = "";
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
            permissionRequest = request;
            permissionAsker = current();
            answer = " for " + String.join(", ", request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                    + "; answer: allow";
        } else if (type != null && type.startsWith("image/")) {
            imageRequest = request;
            imageAsker = current();
            answer = "; answer: pick <image file>";
        }
        System.out.println("(the app asks the system: " + describe(request) + answer + ")");
    }

    /** The intent's action, data and type, and those of the intent it wraps. */
    private static String describe(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return intent.getAction() + (intent.getDataString() == null ? "" : " " + intent.getDataString())
                + (intent.getType() == null ? "" : " " + intent.getType()) + (inner == null ? "" : " [" + describe(inner) + "]");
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
