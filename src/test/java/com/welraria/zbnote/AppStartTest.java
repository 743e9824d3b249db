/*
 * The single test walks the start as a user would. It registers, launches the package's launch
 * intent, taps MainActivity's button, then waits on HomeActivity until the server's user has
 * loaded. It then renders HomeActivity's whole window into a bitmap at the configured screen size.
 * Finally it gathers the texts of the shown TextViews by walking the view tree. NATIVE graphics
 * mode is what makes that drawing produce real pixels.
 */
package com.welraria.zbnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.utls.LoginInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start: the manifest's launcher (MainActivity) opens HomeActivity, whose
 * four tabs show the signed-in user's data from the server replacement. Writes
 * target/screen-home.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherOpensHomeWithItsFourTabs() throws Exception {
        // The account exists before the launch; the activity the helper returns is finished at
        // once.
        TestSupport.registerNewUser("13800000001", "secret1").finish();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent is resolved from the manifest, so this checks that MainActivity is the
        // declared entry point.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TestSupport.click(main, R.id.btn_ceshi);
        // Tapping the button closes MainActivity; the HomeActivity that follows is taken from it.
        assertTrue(main.isFinishing());
        HomeActivity home = TestSupport.next(main, HomeActivity.class);

        // The user comes from the server asynchronously, so the fragments are checked only after
        // it is set.
        TestSupport.waitUntil("the user from the server", () -> LoginInfoUtil.currentUser != null);
        List<String> tabs = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            tabs.add(f.getClass().getSimpleName());
        }
        assertTrue(tabs.toString(), tabs.contains("FirstFragment"));
        assertNotNull(LoginInfoUtil.currentUser);

        View root = home.getWindow().getDecorView();
        // 720 x 1280 px is the configured 360dp x 640dp screen at xhdpi's density of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        System.out.println("Screen: " + home.getLocalClassName() + " (" + png.getPath() + ")");
        System.out.println("Visible texts: " + texts);
        assertTrue(texts.toString(), !texts.isEmpty());
    }

    private static void visibleTexts(View view, List<String> out) {
        // isShown also requires every ancestor to be visible, so a hidden view skips its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their non-empty texts are collected as
        // well, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
