package co.evrato.fancompanion.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Carousel look for a padded ViewPager: the centred page is full size and opaque, its neighbours
 * shrink and fade with their distance from the centre.
 */
public class VotePagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.7f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        ViewPager pager = (ViewPager) page.getParent();
        // With side padding the centred page sits at paddingLeft, so the raw position is offset.
        float offset = pager == null || pager.getMeasuredWidth() == 0 ? 0f
                : (float) pager.getPaddingLeft() / (pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight());
        float distance = Math.min(1f, Math.abs(position - offset));
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - distance);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1f - MIN_ALPHA) * (1f - distance));
    }
}
