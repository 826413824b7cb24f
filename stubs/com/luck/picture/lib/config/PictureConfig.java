// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureConfig (PictureSelector is served
// only on AndroidX): the request code a pick comes back with.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
