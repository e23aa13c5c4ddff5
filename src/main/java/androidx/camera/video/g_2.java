/*
 * Comparator that ranks sizes by the sum of the absolute width and height differences from the
 * rect, so smaller totals sort first.
 */
package androidx.camera.video;

import android.graphics.Rect;
import android.util.Size;

import java.util.Comparator;

/** Orders sizes by the summed width and height distance to the rect. */
public final class g_2 implements Comparator {
    public final Rect p0;

    public g_2(Rect p0) {
        this.p0 = p0;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        VideoCapture.Defaults defaults = VideoCapture.y;
        // With a 1920x1080 rect, 1920x1088 scores 8 and 1280x720 scores 640+360=1000. The result
        // is 8-1000=-992, so 1920x1088 sorts first.
        return (Math.abs(size.getHeight() - this.p0.height()) + Math.abs(size.getWidth() - this.p0.width())) - (Math.abs(size2.getHeight() - this.p0.height()) + Math.abs(size2.getWidth() - this.p0.width()));
    }
}
