package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.content.Intent;
import android.view.View;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.base.ImageFileViewActivity;
import com.evrimex.oldsmartmedicinebox.ui.base.ImagePreViewActivity;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.FileInfo;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

/**
 * The delete mark asks to delete the prescription; the image opens it in a viewer, a loaded one
 * by its url and a new upload by its file.
 */
class ItemClickListener implements AddPharmacyActivity.ImageActionListener {
    final AddPharmacyActivity activity;

    ItemClickListener(AddPharmacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(View view, int position, String source) {
        FileInfo fileInfo = this.activity.prescriptions.get(position);
        if (view.getId() == R.id.bt_delete) {
            this.activity.showDeleteConfirm(fileInfo);
            return;
        }
        Intent intent = new Intent(this.activity, StringUtils.isEmpty(fileInfo.getUrl()) ? ImageFileViewActivity.class : ImagePreViewActivity.class);
        intent.putExtra("images", new String[]{source});
        this.activity.startActivity(intent);
    }
}
