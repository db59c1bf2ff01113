/*
 * Lists the saved sessions from the shared LifeEngine in a RecyclerView and acts on the adapter's
 * two callbacks. Loading asks the engine to load the session by identifier and opens the game
 * screen only when that call returns true. Deleting waits for the alert's accept, then removes the
 * session from the engine and from the adapter's list, so the row disappears without rebuilding
 * the list.
 */
package com.zalmerio.zero2hero.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.ActivitySessionsBinding;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.view.base.activity.BaseActivity;
import com.zalmerio.zero2hero.view.game.GameActivityKt;

/**
 * The saved lives: each can be loaded into the game screen or deleted after a warning. The game
 * screen's "exit" result is passed on to the menu.
 */
public class SessionsActivity extends BaseActivity implements SessionsAdapter.Listener {

    private ActivitySessionsBinding binding;
    private SessionsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySessionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // One listener serves all four views: both toolbar controls and both side back areas close
        // the screen.
        View.OnClickListener back = v -> finish();
        binding.toolbar.backButton.setOnClickListener(back);
        binding.toolbar.backTapArea.setOnClickListener(back);
        binding.toolbarBack.setOnClickListener(back);
        binding.backTapAreaSide.setOnClickListener(back);

        // The adapter keeps this list itself, so a delete removes the entry from the very list the
        // engine returned here.
        adapter = new SessionsAdapter(this, LifeEngine.getSharedEngine(this).savedSessions(this), this);
        binding.sessionRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.sessionRecycler.setAdapter(adapter);
    }

    @Override
    public void onLoadSession(Session session) {
        // When loadSession returns false, nothing opens and the user stays on the list.
        if (LifeEngine.getSharedEngine(this).loadSession(this, session.identifier)) {
            startActivityForResult(new Intent(this, GameActivityKt.class), 0);
        }
    }

    @Override
    public void onDeleteSession(Session session) {
        // The final true gives the alert a cancel button; cancelling deletes nothing.
        showAlert(getString(R.string.alert_title_warning), getString(R.string.alert_message_delete_session),
                getString(R.string.button_title_ok), () -> {
                    // The engine delete runs first, then the row is removed by matching the same
                    // Session object in the adapter's list.
                    LifeEngine.getSharedEngine(this).deleteSession(this, session.identifier);
                    adapter.remove(session);
                }, true);
    }

    /**
     * The game screen's "exit" unwinds this screen too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result with exit set to true passes the data up
        // to the menu and closes this screen.
        if (data != null && data.getBooleanExtra("exit", false)) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
