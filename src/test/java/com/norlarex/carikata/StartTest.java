package com.norlarex.carikata;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/**
 * The start: MainActivity_ shows the title, the hint count, the score and the completion. Run alone
 * (mvn test -Dtest=StartTest) it is the app's start, and writes the screen to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void startScreenShowsTitleHintsScoreAndCompletion() throws Exception {
        // Printed before any assertion, so the values show even when one of them fails.
        System.out.println("title: " + title() + ", hints: " + text(R.id.badgeCount) + ", score: "
                + text(R.id.scoreText) + ", completion: " + text(R.id.complitionText));
        View screen = activity.getWindow().getDecorView();
        // Needs the decor view laid out; setup() made it visible, so its width and height are not
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // target/ is the Maven build directory; the file is overwritten on every run.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("CARI KATA", title());
        // 20 is the hint count expected on a fresh start.
        assertEquals("20", text(R.id.badgeCount));
        assertEquals("0", text(R.id.scoreText));
        assertEquals("0%", text(R.id.complitionText));
    }
}
