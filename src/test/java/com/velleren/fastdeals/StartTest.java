package com.velleren.fastdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velleren.fastdeals.ui.activity.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1: the launcher's start, splash to the main screen; also writes the README's screenshot. The
 * device is in Arabic, the app's default language, so the screen reads as a person there sees it.
 */
@Config(qualifiers = "+ar-rEG")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void splashLeadsToHomeWithCategoriesSliderAndLinks() throws Exception {
        MainActivity main = startApp();
        RecyclerView categories = main.findViewById(R.id.recycler_categories);
        RecyclerView links = main.findViewById(R.id.recycler_links);
        waitFor("home", () -> categories.getAdapter().getItemCount() > 0
                && links.getAdapter() != null && links.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ads_slider).getVisibility());
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        assertEquals(5, nav.getMenu().size());
        assertTrue(nav.getMenu().findItem(R.id.navigation_home).isChecked());
        assertEquals("الرئيسية", nav.getMenu().findItem(R.id.navigation_home).getTitle().toString());
        assertEquals("الرئيسية", ((TextView) main.findViewById(R.id.txtview_title_toolbar_title)).getText().toString());
        assertEquals("اختر الدولة", ((TextView) main.findViewById(R.id.edittxt_country)).getHint().toString());
        RecyclerView sideMenu = main.findViewById(R.id.recycler_sidemenu);
        assertTrue(sideMenu.getAdapter().getItemCount() > 0);

        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main_screen.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
