package androidx.camera.video;

import android.util.Size;

import androidx.camera.core.internal.utils.SizeUtil;

import java.util.Comparator;
import java.util.HashMap;

/** Orders sizes by how close their area is to the target area. */
public final class a_2 implements Comparator {
    /**
     * Target the distances are measured from; values on both sides of it count by absolute
     * distance.
     */
    public final int p0;

    public a_2(int p0) {
        this.p0 = p0;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        HashMap hashMap = QualityRatioToResolutionsTable.b;
        return Math.abs(SizeUtil.a(size) - this.p0) - Math.abs(SizeUtil.a(size2) - this.p0);
    }
}
