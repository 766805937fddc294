/*
 * Interface in the upload view package that declares no methods.
 */
package com.evrimex.oldsmartmedicinebox.http.upload.view;

public interface IUploadView {
}
