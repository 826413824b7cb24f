// Stand-in for Qiniu's com.qiniu.android.storage.UploadOptions (the Qiniu SDK only talks to its own
// cloud): callers pass null, the defaults.
package com.qiniu.android.storage;

public final class UploadOptions {
}
