package dornevel.mercis_magazijn;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's example (not a test): starts the app from its launcher as Android does,
 * follows to the window that it opens, and prints its title, controls and menu options.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity venster = Gebruiker.start();
        System.out.println("Window: " + venster.getTitle().toString().replace("\r\n", " | "));
        ViewGroup inhoud = (ViewGroup) ((ViewGroup) venster.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < inhoud.getChildCount(); i++) {
            View v = inhoud.getChildAt(i);
            System.out.printf("Control: %s \"%s\" at %d,%d size %dx%d%n", v.getClass().getSimpleName(),
                    ((TextView) v).getText(), v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
        }
        Menu menu = Gebruiker.menu(venster);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu option: " + menu.getItem(i).getTitle());
        }
    }
}
