package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

/** Stands in for the runtime class of that name: the launcher activity, which starts the project. */
public abstract class WDAbstractLanceur extends Activity {

    public abstract Class<? extends WDProjet> getClasseProjet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationManager.getInstance().setContext(getApplicationContext());
        ActivityHelper.setCurrentActivity(this);
        try {
            getClasseProjet().getDeclaredConstructor().newInstance().lancer();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
