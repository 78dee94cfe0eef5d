package net.my.lib.base;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

/**
 * Base page of the lib module. Pages set their own content (through data binding) in onCreate and
 * name themselves in the title bar with initToolbar.
 */
public class LibBaseActivity extends AppCompatActivity {

    /**
     * Set by initToolbarBack. When it is null, the up button finishes the page.
     */
    private View.OnClickListener backListener;

    public Context getContext() {
        return this;
    }

    /**
     * Shows the title with a back button that closes the page.
     */
    protected void initToolbar(String title) {
        initToolbarBack(title, null, true);
    }

    /**
     * Shows the title; showBack adds a back button, which runs backListener when one is given and
     * closes the page otherwise.
     */
    protected void initToolbarBack(String title, View.OnClickListener backListener, boolean showBack) {
        this.backListener = backListener;
        // The window title and the action bar, when there is one, get the same title. showBack
        // decides whether the up arrow is drawn.
        setTitle(title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (backListener != null) {
                // The up button is a menu item, not a view, so the listener gets null and must not
                // use its argument.
                backListener.onClick(null);
            } else {
                finish();
            }
            // Returning true consumes the event so no default up navigation runs as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
