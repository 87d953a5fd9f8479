/*
 * Shows one row per PlayerEntry from the list given to the constructor and reports taps through a
 * MemberClickListener. onCreateViewHolder inflates item_player into a PlayerViewHolder that caches
 * its views. onBindViewHolder fills them from the entry at that position and installs a click
 * handler that passes the tapped entry's tag to the listener. The list is kept by reference, so it
 * has to stay in step with what the RecyclerView was last notified of.
 */
package com.milevio.chesttrackerforcr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<PlayerEntry> players;
    MemberClickListener listener;

    public PlayerAdapter(Context context, ArrayList<PlayerEntry> players, MemberClickListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    public void bindPlayer(final PlayerViewHolder holder, final int position) {
        // The image address is CardRepository.apiHost with the arena's title appended; a null
        // arena throws here before Glide is reached.
        Glide.with(context).load(CardRepository.apiHost + players.get(position).getArena().getTitle()).into(holder.arenaImage);
        // The shown rank comes from list order rather than a stored value: position 0 shows "1",
        // position 4 shows "5".
        holder.rankText.setText("" + (position + 1));
        holder.nameText.setText(players.get(position).getName());
        // Each text view takes a specific getter: trophiesText from getRank, roleText from
        // getNote, crownsText from getWarDays, donationsText from getReceived and expText from
        // getDonations.
        holder.trophiesText.setText("" + players.get(position).getRank());
        holder.roleText.setText(players.get(position).getNote());
        holder.crownsText.setText("" + players.get(position).getWarDays());
        holder.donationsText.setText("" + players.get(position).getReceived());
        holder.expText.setText("" + players.get(position).getDonations());

        // A new click handler is set on every bind, replacing the one from the row's earlier
        // entry; listener is called without a null check, so it must be non-null.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is read from players when the row is tapped, using getAdapterPosition()
                // rather than the position captured at bind time.
                listener.onMemberClicked(players.get(holder.getAdapterPosition()).getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public PlayerViewHolder createPlayerHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlayer((PlayerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlayerHolder(parent, viewType);
    }

    /**
     * The casts require item_player to hold a LinearLayout with id main, an ImageView with id
     * imgArena and a CustomTextView at each txt id.
     */
    class PlayerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        ImageView arenaImage;
        CustomTextView rankText,
                nameText,
                trophiesText,
                roleText,
                crownsText,
                donationsText,
                expText,
                tagText;

        PlayerViewHolder(View itemView) {
            super(itemView);

            root = (LinearLayout) itemView.findViewById(R.id.main);
            arenaImage = (ImageView) itemView.findViewById(R.id.imgArena);
            rankText = (CustomTextView) itemView.findViewById(R.id.txtRank);
            nameText = (CustomTextView) itemView.findViewById(R.id.txtName);
            trophiesText = (CustomTextView) itemView.findViewById(R.id.txtTrophies);
            roleText = (CustomTextView) itemView.findViewById(R.id.txtRole);
            crownsText = (CustomTextView) itemView.findViewById(R.id.txtCrowns);
            donationsText = (CustomTextView) itemView.findViewById(R.id.txtDonations);
            expText = (CustomTextView) itemView.findViewById(R.id.txtExp);
            tagText = (CustomTextView) itemView.findViewById(R.id.txtPlayerTag);
        }
    }
}
