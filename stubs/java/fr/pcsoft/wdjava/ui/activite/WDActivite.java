package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ui.menu.WDMenu;

import java.util.List;

/** Stands in for the runtime class of that name: the activity that shows one window. */
public abstract class WDActivite extends Activity {
    private WDFenetre fenetre;

    protected abstract WDFenetre getFenetre();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setCurrentActivity(this);
        fenetre = getFenetre();
        setContentView(fenetre.ouvrir(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityHelper.setCurrentActivity(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        WDMenu menuPrincipal = fenetre.getMenuPrincipal();
        if (menuPrincipal == null) {
            return false;
        }
        List<WDOptionMenu> options = menuPrincipal.getOptions();
        for (int i = 0; i < options.size(); i++) {
            menu.add(Menu.NONE, i, i, options.get(i).getLibelle());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        fenetre.getMenuPrincipal().getOptions().get(item.getItemId()).selectionner();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ActivityHelper.getCurrentActivity() == this) {
            ActivityHelper.setCurrentActivity(null);
        }
        fenetre.fermer(this);
        if (isFinishing() && fenetre.getProjet().isPremiereFenetre(fenetre)) {
            fenetre.getProjet().terminer();
        }
    }
}
