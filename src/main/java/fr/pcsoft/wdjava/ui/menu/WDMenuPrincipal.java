/*
 * Main menu type whose static initializer runs once, when the class loads. It gets the
 * ViewConfiguration for the application context and uses reflection to set to false a declared
 * boolean field whose name the z helpers build. A failure is logged through Trace and does not
 * stop class loading, and the menu reports no sub-options.
 */
package fr.pcsoft.wdjava.ui.menu;

import android.view.ViewConfiguration;

import fr.pcsoft.wdjava.api.WDAPIMenu;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.annotations.ApiFunctions;

import java.lang.reflect.Field;

@ApiFunctions(WDAPIMenu.class)
public class WDMenuPrincipal extends WDMenu {
    @Override
    public int getNbSousOptions() {
        return 0;
    }

    static {
        try {
            final ViewConfiguration viewConfig = ViewConfiguration.get(ApplicationManager.getInstance().getContext());
            final Field declaredField = ViewConfiguration.class.getDeclaredField(z(z("")));
            if (declaredField != null) {
                try {
                    declaredField.setAccessible(true);
                    declaredField.setBoolean(viewConfig, false);
                } catch (Exception ee) {
                    // The rethrow lands in the outer catch, so this error is logged like any
                    // other.
                    throw ee;
                }
            }
        } catch (final Exception e) {
            Trace.logError(z(z("")), e);
        }
    }

    // Code de gestion de l'obfuscation
    private static String z(final char[] chars) {
        // Each character is XORed in place with one of five masks picked by its index modulo 5;
        // for example, index 7 gives 7 % 5 = 2 and mask 0x47.
        for (int i = 0, taille = chars.length; taille > i; i++) {
            // Masque XOR selon la position du caractère
            final int rang = i % 5;
            chars[i] = (char) (chars[i] ^ (rang == 0 ? 0x6 : rang == 1 ? 0x4d : rang == 2 ? 0x47 : rang == 3 ? 0x7b : 0x43));
        }
        return new String(chars).intern();
    }

    // Code de gestion de l'obfuscation
    private static char[] z(final String chaine) {
        final char[] chars = chaine.toCharArray();
        // Only a one-character array is changed, XORed with 0x43; longer or empty input comes back
        // unchanged.
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 0x43);
        }
        return chars;
    }
}
