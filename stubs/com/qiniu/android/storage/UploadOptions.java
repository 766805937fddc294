// Stand-in for the Qiniu SDK's UploadOptions: not the real library. The app passes null; no
// option is used.
package com.qiniu.android.storage;

public final class UploadOptions {
}
