/*
 * Wires UploadServiceActivity to its layout: the constructor sets gridLayout and gives add_image
 * and upload_done click listeners that call into the target, and unbind clears both again.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;

/**
 * Binds the image grid and routes the add and done views to the activity's onClick.
 */
public class UploadServiceActivity_ViewBinding implements Unbinder {
    private UploadServiceActivity target;

    private View addImageView;

    private View uploadDoneView;

    public UploadServiceActivity_ViewBinding(UploadServiceActivity target, View source) {
        this.target = target;
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
        // Both views share the activity's onClick, which tells them apart by view id.
        addImageView = Utils.findRequiredView(source, R.id.add_image, "method 'onClick'");
        addImageView.setOnClickListener(new ViewBindingClickListener(this, target));
        uploadDoneView = Utils.findRequiredView(source, R.id.upload_done, "method 'onClick'");
        uploadDoneView.setOnClickListener(new ViewBindingClickListener(this, target));
    }

    @Override
    public void unbind() {
        UploadServiceActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.gridLayout = null;
        // Clearing the listeners removes the views' path back to the activity.
        addImageView.setOnClickListener(null);
        addImageView = null;
        uploadDoneView.setOnClickListener(null);
        uploadDoneView = null;
    }
}
