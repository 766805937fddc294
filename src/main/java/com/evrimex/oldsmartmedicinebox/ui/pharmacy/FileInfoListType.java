package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.FileInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the "fileInfos" list the upload screen returns.
 */
class FileInfoListType extends TypeToken<List<FileInfo>> {
    final AddPharmacyActivity activity;

    FileInfoListType(AddPharmacyActivity activity) {
        this.activity = activity;
    }
}
