/*
 * Reads an image's type and its orientation from the header, from either a ByteBuffer or an
 * InputStream. The orientation reads also take an ArrayPool, and every method may throw
 * IOException.
 */
package app.imaging;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import recycle.ArrayPool;

public interface ImageHeaderParser {
    ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    int getOrientationFromBuffer(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException;

    int getOrientationFromStream(InputStream inputStream, ArrayPool arrayPool) throws IOException;

    ImageHeaderParser$ImageType getTypeFromStream(InputStream inputStream) throws IOException;
}
