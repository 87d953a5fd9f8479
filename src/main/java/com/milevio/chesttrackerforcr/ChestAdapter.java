/*
 * Feeds a RecyclerView with one row per ChestEntry from the list given to the constructor.
 * onCreateViewHolder inflates item_chest and wraps it in a ChestViewHolder that looks up its image
 * and text views once. onBindViewHolder then casts the holder back and fills those views from the
 * entry at that position. The list is kept by reference, so the row count and contents follow
 * whatever the caller later does to it.
 */
package com.milevio.chesttrackerforcr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ChestAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored as passed in, not copied; after changing it, the owner has to notify the adapter for
     * rows to redraw.
     */
    private ArrayList<ChestEntry> chests;

    public ChestAdapter(Context context, ArrayList<ChestEntry> chests) {
        this.context = context;
        this.chests = chests;
    }

    @SuppressLint("SetTextI18n")
    public void bindChest(ChestViewHolder holder, final int position) {
        Glide.with(context).load(chests.get(position).getImage()).into(holder.chestImage);
        // Prefixing "" turns the int into text, so 3 becomes "3"; passing the bare int to setText
        // would be taken as a string resource id.
        holder.positionText.setText("" + chests.get(position).getPosition());
    }

    @Override
    public int getItemCount() {
        return chests.size();
    }

    /**
     * viewType is ignored, so every row uses the same item_chest layout; attachToRoot false leaves
     * attaching the view to the RecyclerView.
     */
    public ChestViewHolder createChestHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chest, parent, false);
        return new ChestViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ChestViewHolder.
        bindChest((ChestViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChestHolder(parent, viewType);
    }

    /**
     * The casts require item_chest to hold an ImageView with id imgChest and a CustomTextView with
     * id txtPosition.
     */
    class ChestViewHolder extends RecyclerView.ViewHolder {
        ImageView chestImage;
        CustomTextView positionText;

        ChestViewHolder(View itemView) {
            super(itemView);

            chestImage = (ImageView) itemView.findViewById(R.id.imgChest);
            positionText = (CustomTextView) itemView.findViewById(R.id.txtPosition);
        }
    }
}
