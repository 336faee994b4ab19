/*
 * Static helpers that read the media URI from a platform MediaDescription and set it on a builder
 * through MediaBuilderSupport.
 */
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

import compat.MediaBuilderSupport;

public abstract class m_2 {
    public static Uri a(MediaDescription description) {
        return description.getMediaUri();
    }

    public static void b(MediaDescription.Builder builder, Uri uri) {
        MediaBuilderSupport.setMediaUri(builder, uri);
    }
}
