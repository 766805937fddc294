/*
 * Runs as the create action of the Observable built in UpgradeUploader.saveVersionInfo and writes
 * the record that uploadVersionInfo later reads. The stream completes without a value when there
 * is no version directory or the file cannot be created. An IOException is logged and passed to
 * onError, which SaveVersionErrorHandler turns into an empty stream.
 */
package com.evrimex.oldsmartmedicinebox.upload;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.skyeye.model.VersionInfo;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;
import com.evrimex.oldsmartmedicinebox.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import rx.Emitter;
import rx.functions.Action1;

/**
 * Serialises the version info to "version.dat" and emits true on success.
 */
final class VersionSaveAction implements Action1<Emitter<Boolean>> {
    final VersionInfo versionInfo;
    VersionSaveAction(VersionInfo versionInfo){
        this.versionInfo = versionInfo;
    }

    @Override
    public void call(Emitter<Boolean> emitter) {
        try {
            String versionDir = StorageUtils.getVersionDir(AppLike.getContext());
            // Without a version directory nothing is saved and the stream completes empty.
            if(StringUtils.isEmpty(versionDir)){
                emitter.onCompleted();
                return;
            }
            File newVersionFile = new File(versionDir, "version.dat");
            if (!newVersionFile.exists()){
                if(!newVersionFile.createNewFile()){
                    emitter.onCompleted();
                    return;
                }
            }
            // Opening with append set to false truncates any earlier record, so the file holds a
            // single object that readObject reads back whole.
            ObjectOutputStream pos = new ObjectOutputStream(new FileOutputStream(newVersionFile, false));
            try {
                pos.writeObject(versionInfo);
                pos.flush();
            } finally {
                pos.close();
            }
            emitter.onNext(true);
            emitter.onCompleted();
        } catch (IOException e) {
            e.printStackTrace();
            AppLike.log("failed to save new version info :" + e);
            emitter.onError(e);
        }
    }
}
