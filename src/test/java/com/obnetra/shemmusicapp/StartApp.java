/*
 * Runs the app under Robolectric on a 360x640dp xhdpi screen: starts the server before the
 * application, launches the launcher activity, follows it to the activity it starts next and waits
 * for Home's banner pager and category list to fill from the server. It then prints every shown
 * text and, only in native graphics mode, waits for images to replace the placeholder and draws
 * the window into a PNG.
 */
package com.obnetra.shemmusicapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app from its launcher against the replacement API server, prints the
 * texts shown on Home and, with -Drobolectric.graphicsMode=NATIVE, saves target/start-home.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Before the Application starts, so its Remote Config fetch reaches the server too. */
    @BeforeClass
    public static void server() {
        System.out.println("API server: " + TestSupport.server().baseUrl());
    }

    @Test
    public void start() throws Exception {
        ActivityController<Activity> splash = TestSupport.launch();
        System.out.println("Launched " + splash.get().getLocalClassName());
        // Waits for the splash to start another activity, then sets that one up while the server
        // holds its answers.
        ActivityController<Activity> main = TestSupport.follow(splash.get());
        // The splash is torn down only after the next activity is set up.
        splash.pause().stop().destroy();
        System.out.println("Started " + main.get().getLocalClassName());
        View root = main.get().getWindow().getDecorView();
        RecyclerView categories = root.findViewById(R.id.rvCategoryParent);
        ViewPager banners = root.findViewById(R.id.viewPager);
        // Both must hold: the banner adapter reports at least one page, and the category list
        // shows at least one non-empty text; waitFor gives up after 20 s of real time.
        if (!TestSupport.waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0
                && !TestSupport.texts(categories).isEmpty())) {
            throw new AssertionError("Home got no banners or categories from the server");
        }
        System.out.println("Shown on screen:");
        for (String text : TestSupport.texts(root)) {
            System.out.println("  " + text);
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("No screenshot: native graphics not selected (-Drobolectric.graphicsMode=NATIVE)");
            return;
        }
        // Glide loads the server's images on its own threads: wait until no shown image is the placeholder.
        Bitmap placeholder = BitmapFactory.decodeResource(main.get().getResources(), R.drawable.default_img);
        // The result is ignored, so after the 20 s limit the screenshot is taken even if some
        // placeholders remain.
        TestSupport.waitFor(() -> !showsPlaceholder(root, placeholder));
        // Sized from the laid-out window: w360dp at xhdpi (density 2) gives 720 px wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws when the target directory
        // does not exist.
        File png = new File("target/start-home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first search that is true as soon as any shown ImageView holds a BitmapDrawable whose
     * bitmap sameAs the placeholder, meaning equal size, config and pixels; other drawables count
     * as loaded.
     */
    private static boolean showsPlaceholder(View v, Bitmap placeholder) {
        if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().sameAs(placeholder)) {
            return true;
        }
        // The condition is checked each round, so a leaf view ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (showsPlaceholder(((ViewGroup) v).getChildAt(i), placeholder)) {
                return true;
            }
        }
        return false;
    }
}
