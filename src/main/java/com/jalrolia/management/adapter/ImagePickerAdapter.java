/*
 * Shows picked photos in a RecyclerView grid followed by an add tile, and reports taps through one
 * listener. The constructor and setImages copy the caller's list into the adapter's own images
 * list, and getImages returns a fresh copy, so the list itself is never shared with outside code,
 * though the ImageItem objects are. getItemCount adds the extra tile only while images is below
 * maxImgCount, and onBindViewHolder turns every position past the images into -1 before handing it
 * to the listener.
 */
package com.jalrolia.management.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrolia.management.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid: the adapter's own copy of the images, then an add tile (position -1) while below the maximum.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {

    private final Activity activity;
    private final int maxImgCount;
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Activity activity, List<ImageItem> data, int maxImgCount) {
        this.activity = activity;
        this.maxImgCount = maxImgCount;
        images.addAll(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public List<ImageItem> getImages() {
        return new ArrayList<>(images);
    }

    public void setImages(List<ImageItem> data) {
        images.clear();
        images.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with maxImgCount 9, three images give 4 items (the fourth is the add tile) and
        // nine images give 9, so no tile appears.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any position at or past images.size() can only be the add tile, so the listener receives
        // -1 for it and the image index otherwise.
        final int clicked = position < images.size() ? position : -1;
        if (clicked == -1) {
            // Cancels any Glide load still pending on this recycled view, so a late image cannot
            // replace the add icon.
            Glide.clear(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.add);
        } else {
            Glide.with(activity).load(new File(images.get(position).path)).into(holder.ivImg);
        }
        // A new click listener is set on every bind because clicked is captured for this position.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, clicked);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
