/*
 * Shows a full-screen, swipeable gallery of images whose URLs come from the launching intent,
 * opening at a given index. startAction packs the URL list, a title and the start position into
 * the intent. initView colours the status bar, builds one ImageView per URL inside a ViewPager,
 * and keeps a "current/total" counter in tagText in step with page changes. Tapping an image or
 * the back text closes the activity, and the activity also closes at once if the intent carries no
 * URL list.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotosShowActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPage;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.tag_text)
    TextView tagText;
    @BindView(R.id.title_parent_view)
    LinearLayout titleParent;

    /**
     * The start page read from the intent, with 0 as the default; page-change events do not update
     * it.
     */
    int position = 0;
    ArrayList<String> urList;
    public static void startAction(Context mContext, ArrayList<String> urList, int position, String title) {
        Intent intent = new Intent(mContext, PhotosShowActivity.class);
        // NEW_TASK lets a non-activity context start this activity, and CLEAR_TOP finishes any
        // activities above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putStringArrayListExtra("urList", urList);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_photo;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.black).init();
        initViewPage();
        // mutate() gives tagText its own copy of the background, so setting the alpha to 80 out of
        // 255 does not change other views that share the drawable.
        tagText.getBackground().mutate().setAlpha(80);
    }

    private void initViewPage() {
        // One view per URL, in URL order, so a page index equals an index into urList.
        List<View> list=new ArrayList<>();
        urList =getIntent().getStringArrayListExtra("urList");
        position = getIntent().getIntExtra("position", 0);
        if (urList != null) {
            for (int i = 0; i < urList.size(); i++) {
                ImageView iv = new ImageView(mContext);
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Tapping any image closes the gallery; VdsAgent.onClick reports the click to the
                // analytics SDK first.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        finish();
                    }
                });
                list.add(iv);
                ImageLoaderUtils.display(mContext, iv, urList.get(i), R.drawable.image_default_bg);
            }
            viewPage.setAdapter(new ViewPageAdapter(list));
            // With 5 URLs and position 2, the pager opens on the third image and the counter below
            // reads "3/5".
            viewPage.setCurrentItem(position);
            // The counter is hidden when there is only one image, since "1/1" gives no
            // information.
            if (urList.size() == 1) {
                tagText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tagText, View.GONE);
            }
            // Pages are counted from 0 but shown from 1, so the counter adds one.
            tagText.setText(String.valueOf(position + 1) + "/" + urList.size());


            viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // This position parameter hides the field of the same name, so the field keeps
                    // the start index while the counter follows the selected page.
                    tagText.setText(String.valueOf(position + 1) + "/" + urList.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }else {
            // Without a URL list there is nothing to show, so the activity closes.
            finish();
        }
    }

    @OnClick(R.id.back_text)
    public void onViewClicked() {
        finish();
    }
}
