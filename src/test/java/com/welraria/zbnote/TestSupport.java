package com.welraria.zbnote;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.LoginOneActivity;
import com.welraria.zbnote.mvp.ui.activity.RegisterActivity;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared steps of the job tests: the server replacement, waiting, and a user made through the app. */
public final class TestSupport {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    private TestSupport() {
    }

    /** Starts the server replacement (once per JVM) and keeps a copy of what it prints. */
    public static synchronized void startServer() {
        if (!(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
        backend.Server.start();
    }

    /** Runs the main looper until the condition holds; background requests finish meanwhile. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The last SMS code the server printed for the phone, waiting for it to appear. */
    public static String smsCode(String phone) {
        Pattern p = Pattern.compile("SMS code for " + Pattern.quote(phone) + ": (\\d+)");
        String[] code = new String[1];
        waitUntil("the SMS code for " + phone, () -> {
            Matcher m = p.matcher(log());
            while (m.find()) {
                code[0] = m.group(1);
            }
            return code[0] != null;
        });
        return code[0];
    }

    static synchronized String log() {
        return LOG.toString();
    }

    public static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one started, built and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitUntil("an activity started by " + from.getLocalClassName(), () -> {
            intent[0] = shadowOf(from).getNextStartedActivity();
            return intent[0] != null;
        });
        if (!expected.getName().equals(intent[0].getComponent().getClassName())) {
            fail("expected " + expected.getName() + " but " + intent[0].getComponent().getClassName() + " was started");
        }
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /**
     * Registers a new user through the app's own screens (LoginOne, Register with the SMS code the
     * server printed) and returns the HomeActivity the app opens.
     */
    public static HomeActivity registerNewUser(String phone, String password) {
        startServer();
        LoginOneActivity loginOne = Robolectric.buildActivity(LoginOneActivity.class).setup().get();
        setText(loginOne, R.id.et_mobile, phone);
        ((android.widget.CheckBox) loginOne.findViewById(R.id.checkbox)).setChecked(true);
        click(loginOne, R.id.btn_login);
        RegisterActivity register = next(loginOne, RegisterActivity.class);
        setText(register, R.id.et_mobile, phone);
        click(register, R.id.tv_code);
        setText(register, R.id.et_code, smsCode(phone));
        setText(register, R.id.et_pwd, password);
        setText(register, R.id.et_pwd_two, password);
        ((android.widget.CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.btn_login);
        return next(register, HomeActivity.class);
    }

    private static final class Tee extends PrintStream {
        Tee(OutputStream out) {
            super(out, true);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            super.write(buf, off, len);
            synchronized (TestSupport.class) {
                LOG.write(buf, off, len);
            }
        }
    }
}
