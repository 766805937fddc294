/*
 * Keeps the activity's upload bookkeeping in step with the image grid. indexToPath maps a grid
 * slot, taken from the view's Integer tag, to the storage key it was uploaded under, and fileInfos
 * holds a FileInfo for each uploaded image. A successful upload records both; a delete removes the
 * view and, if its upload had finished, drops both entries. Failures change nothing.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.FileInfo;
import com.evrimex.oldsmartmedicinebox.ui.widget.ImageUploadLayout;
import com.evrimex.oldsmartmedicinebox.ui.widget.upload.StateUpload;

class UploadListener implements ImageUploadLayout.OnUploadListener {
    final UploadServiceActivity activity;

    UploadListener(UploadServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFailed(String path, ImageUploadLayout v) {

    }

    @Override
    public void onDelete(ImageUploadLayout v) {
        this.activity.gridLayout.removeView(v);
        // Only finished uploads have entries to drop; views still uploading or failed are just
        // taken out of the grid.
        if (v.getState() == StateUpload.UploadState.STATE_UPLOADED) {
            int index = ((Integer) v.getTag()).intValue();
            String path = this.activity.indexToPath.remove(Integer.valueOf(index));
            // The tag is the image's grid slot, not its place in fileInfos, so the slot's file is
            // found by the storage key it was uploaded under.
            for (int i = 0; i < this.activity.fileInfos.size(); i++) {
                if (this.activity.fileInfos.get(i).getId().equals(path)) {
                    this.activity.fileInfos.remove(i);
                    break;
                }
            }
        }
        this.activity.refreshMargins();
    }

    @Override
    public void onUploadSuccess(String path, String filePath, ImageUploadLayout v) {
        FileInfo info = new FileInfo();
        info.setId(path);
        // Drops earlier entries that carry the same storage key before the new FileInfo is added.
        for (int i = 0; i < this.activity.fileInfos.size(); i++) {
            if (info.getId().equals(this.activity.fileInfos.get(i).getId())) {
                this.activity.fileInfos.remove(i);
            }
        }
        int index = ((Integer) v.getTag()).intValue();
        // A later upload into the same slot overwrites that slot's key.
        this.activity.indexToPath.put(index, info.getId());
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFilePath(filePath);
        fileInfo.setId(info.getId());
        fileInfo.setPosition(index);
        this.activity.fileInfos.add(fileInfo);
    }

}
