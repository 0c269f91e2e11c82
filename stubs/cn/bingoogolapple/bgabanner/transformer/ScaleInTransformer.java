// Stand-in for a page transformer of this name that no served bga-banner version has: the page in the
// middle shows at full size, its neighbours shrink towards MIN_SCALE as they move out.
package cn.bingoogolapple.bgabanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.abs(position) >= 1 ? MIN_SCALE : 1 - (1 - MIN_SCALE) * Math.abs(position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
