package unnamed;

import android.graphics.Bitmap;

public final class j11 implements bA0 {
    @Override
    public boolean a(Object o, Xl0 options) {
        return this.d((Bitmap) o, options);
    }

    @Override
    public Yz0 b(Object o, int width, int height, Xl0 options) {
        return this.c((Bitmap) o, width, height, options);
    }

    /**
     * Width and height are ignored, and every Bitmap is accepted and wrapped unchanged.
     */
    public Yz0 c(Bitmap bitmap, int width, int height, Xl0 options) {
        return new a(bitmap);
    }

    public boolean d(Bitmap bitmap, Xl0 options) {
        return true;
    }

    private static final class a implements Yz0 {
        private final Bitmap a;

        a(Bitmap bitmap) {
            this.a = bitmap;
        }

        @Override
        public Class a() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return this.a;
        }

        @Override
        public int getSize() {
            return y41.i(this.a);
        }

        /**
         * Does nothing, so the wrapped bitmap is never recycled through this resource.
         */
        @Override
        public void recycle() {
        }
    }
}
