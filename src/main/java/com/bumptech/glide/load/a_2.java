/*
 * Detects an image's type from a file descriptor: it wraps the descriptor in a buffered stream
 * whose buffer comes from the array pool and hands that stream to the header parser. The
 * descriptor is rewound before the read and again afterwards, on success and on failure, so the
 * next reader starts at the beginning of the file.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 {
   
   public final ParcelFileDescriptorRewinder a;
   
   public final ArrayPool b;
   
   public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
      this.a = rewinder;
      this.b = arrayPool;
   }
   
   public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
      ParcelFileDescriptorRewinder rewinder = this.a;
      RecyclableBufferedInputStream stream = null;
      ImageHeaderParser.ImageType type;
      try {
         stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), this.b);
         type = parser.getType(stream);
      } catch (Throwable e) {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException closeError) {
            }
         }
         rewinder.rewindAndGet();
         throw e;
      }
      try {
         stream.close();
      } catch (IOException closeError) {
      }
      rewinder.rewindAndGet();
      return type;
   }
}
