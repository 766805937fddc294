/*
 * Binds one page of the prescription list to grid cells, so several grids can share one list and
 * each shows its own slice. Every position is turned into an index into the whole list by adding
 * page * AddPharmacyActivity.pageSize. Each cell loads its image through the shared ImageLoader.
 * The image and its delete button both report to the same listener, which tells them apart by the
 * view it receives.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.AddPharmacyActivity;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.FileInfo;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Shows page `page` of the prescriptions, pageSize a page. A tap on an image or on its delete
 * mark goes to the listener with the prescription's index in the whole list and its url (a loaded
 * one) or file path (a new upload).
 */
public class PrescriptionGridAdapter extends BaseAdapter {
    private final List<FileInfo> list;
    private final int page;
    private final Context context;
    private final AddPharmacyActivity.ImageActionListener listener;
    private final ImageLoader imageLoader;

    public PrescriptionGridAdapter(List<FileInfo> list, int page, Context context, AddPharmacyActivity.ImageActionListener listener, ImageLoader imageLoader) {
        this.list = list;
        this.page = page;
        this.context = context;
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        // Takes whatever is left after the earlier pages, capped at one page. For example, if
        // pageSize were 4 and the list held 10 items, page 2 would get min(4, 10 - 8) = 2 cells.
        return Math.min(AddPharmacyActivity.pageSize, list.size() - page * AddPharmacyActivity.pageSize);
    }

    @Override
    public Object getItem(int position) {
        return list.get(page * AddPharmacyActivity.pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's index in the whole list, not its position on this page, so it
        // matches the index passed to the listener.
        return page * AddPharmacyActivity.pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is rebound in full below, including its click listeners, so it
        // never keeps the index of the item it showed before.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_prescription, parent, false);
        int index = page * AddPharmacyActivity.pageSize + position;
        FileInfo info = list.get(index);
        // An item with no url has not been uploaded yet and is shown from its local file path.
        boolean local = StringUtils.isEmpty(info.getUrl());
        String source = local ? info.getFilePath() : info.getUrl();
        ImageView image = view.findViewById(R.id.image);
        imageLoader.displayImage(local ? "file://" + source : source, image);
        image.setOnClickListener(v -> listener.onItemAction(v, index, source));
        view.findViewById(R.id.bt_delete).setOnClickListener(v -> listener.onItemAction(v, index, source));
        return view;
    }
}
