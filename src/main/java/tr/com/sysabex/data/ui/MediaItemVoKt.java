/*
 * Derives a key for a media item by joining its uuid, modified date, length and stored hash into
 * one string and taking its MD5 through FileUtils, so a change in any of the four changes the
 * input string.
 */
package tr.com.sysabex.data.ui;

import unnamed.FileUtils;
import unnamed.Intrinsics;

public final class MediaItemVoKt {
    public static final String computeHash(MediaItemVo mediaItemVo) {
        Intrinsics.checkNotNullParameter(mediaItemVo, "<this>");
        return FileUtils.INSTANCE.md5(mediaItemVo.getUuid() + mediaItemVo.getModifiedDate() + mediaItemVo.getLength() + mediaItemVo.getHash());
    }
}
