/*
 * Binds each Session in a list to an item_session row and forwards the row's load and delete
 * buttons to a Listener, which SessionsActivity implements. The list is stored by reference rather
 * than copied, so remove changes the caller's list as well. Each bind reads the character, game
 * time and money fresh from the session.
 */
package com.zalmerio.zero2hero.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.zero2hero.databinding.ItemSessionBinding;
import com.zalmerio.zero2hero.engine.model.Time;
import com.zalmerio.zero2hero.engine.session.Character;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.List;

/**
 * The saved lives of SessionsActivity, one item_session each: character, name, age, game date and
 * money, with the load button and the trash can.
 */
class SessionsAdapter extends RecyclerView.Adapter<SessionsAdapter.SessionViewHolder> {

    /**
     * Both callbacks receive the Session bound to the row whose button was tapped.
     */
    interface Listener {
        void onLoadSession(Session session);

        void onDeleteSession(Session session);
    }

    private final Context context;
    private final List<Session> sessions;
    private final Listener listener;

    SessionsAdapter(Context context, List<Session> sessions, Listener listener) {
        this.context = context;
        this.sessions = sessions;
        this.listener = listener;
    }

    /**
     * indexOf matches by equals and removes only the first match; an unknown session, at index -1,
     * changes nothing. For example, removing B from A, B, C finds position 1, drops it and tells
     * the RecyclerView that only row 1 went, so C shifts up.
     */
    void remove(Session session) {
        int position = sessions.indexOf(session);
        if (position != -1) {
            sessions.remove(position);
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SessionViewHolder(ItemSessionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
        // Holders are recycled, so both click listeners are set again on every bind to capture the
        // session now at this position.
        Session session = sessions.get(position);
        Character character = session.getCharacter();
        holder.binding.character.setImageResource(ResourceHelper.getDrawableResource(context, session.getCharacterImageName(context)));
        holder.binding.name.setText(character.getName());
        holder.binding.age.setText(String.valueOf(character.age()));
        holder.binding.date.setText(Time.formattedDate(session.getTime().getTimestamp()));
        // The text starts with the literal <ic_coins> marker, followed by the money string of the
        // character.
        holder.binding.money.setText(String.format("<ic_coins> %s", character.money(context)));
        holder.binding.loadButton.setOnClickListener(v -> listener.onLoadSession(session));
        holder.binding.trashCan.setOnClickListener(v -> listener.onDeleteSession(session));
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    /**
     * The holder keeps the whole binding, so bind reaches the row's views without looking them up.
     */
    static class SessionViewHolder extends RecyclerView.ViewHolder {
        final ItemSessionBinding binding;

        SessionViewHolder(ItemSessionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
