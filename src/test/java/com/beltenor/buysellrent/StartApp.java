package com.beltenor.buysellrent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.beltenor.buysellrent.ui.activities.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The README's start command (not part of the test run): starts the stand-in server and the app
 * from its launcher activity, follows the screens it opens, then says which screen shows and saves
 * a screenshot to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + server.baseUrl());
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Activity splash = current;
        waitFor(splash::isFinishing, 15000);
        Activity next;
        for (int hops = 0; hops < 5 && (next = follow(current)) != null; hops++) {
            current = next;
            waitFor(() -> false, 3000);
        }
        View root = current.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String line = "Screen showing: " + current.getClass().getSimpleName() + " (screenshot: target/screenshot.png)";
        System.out.println(line);
        try (PrintWriter w = new PrintWriter("target/start-screen.txt")) {
            w.println(line);
        }
    }
}
