/*
 * Shows the download screen as a draggable activity. A swipeable pager holds a Download page and a
 * File page under a SmartTabLayout, above a label and bar for storage. onCreate runs it all in
 * order: it sets the layout, binds the views, applies the font to the root layout and builds the
 * pager. It then works out free, total and used sizes in GB, each rounded to two decimals.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.fragment.DownloadFragment;
import com.tk.browser.bitbrowser.fragment.FileCategoryFragment;
import com.tk.browser.bitbrowser.util.FileUtils;
import com.tk.browser.bitbrowser.util.FontUtils;

import java.io.File;
import java.math.BigDecimal;

public class DownloadActivity2 extends BaseDraggerActivity {

    @BindView(R.id.sizeText)
    TextView statusText;
    @BindView(R.id.sizeProgress)
    ProgressBar sizeProgress;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    Context context;


    @OnClick(R.id.imbBack)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_function);
        ButterKnife.bind(this);
        FontUtils.applyFont(parentLayout, 0);
        // The activity itself, not the application context, serves for strings and the bar
        // drawable.
        context = this;

        // Page order sets tab order, Download first and File second, and the titles come from
        // string resources.
        FragmentPagerItemAdapter pageAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.download, DownloadFragment.class)
                .add(R.string.file, FileCategoryFragment.class)
                .create());

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pageAdapter);

        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        // Binding the tabs to the pager keeps tab selection and page swipes in step.
        viewPagerTab.setViewPager(viewPager);

        //获取可用存储空间
        float freeSize = FileUtils.getFreeSpace()/1073741824.00f;
        // Free space comes from FileUtils and is divided by 2^30 like the total.
        BigDecimal roundedFree = new BigDecimal(freeSize).setScale(2, BigDecimal.ROUND_HALF_EVEN);

        //获取内部存储总大小
        File file = Environment.getDataDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blockCount = statFs.getBlockCount();
        long blockSize = statFs.getBlockSize();
        float totalSize = (blockCount * blockSize) / 1073741824.00f;
        BigDecimal roundedTotal = new BigDecimal(totalSize).setScale(2, BigDecimal.ROUND_HALF_EVEN);

        //获取已用存储空间
        double useSize = roundedTotal.doubleValue() - roundedFree.doubleValue();
        // Used space is taken from the already rounded figures, as in 25.90 − 7.63 = 18.27. The
        // double subtraction may leave a tail such as 18.2699…, which setScale rounds again.
        BigDecimal roundedUsed = new BigDecimal(useSize).setScale(2, BigDecimal.ROUND_HALF_EVEN);



        // The label shows available and total sizes, each with two decimals; the bar shows the used size.
        statusText.setText(context.getString(R.string.download_avaiable) + roundedFree.doubleValue() + "GB" + "/" + context.getString(R.string.download_total) + roundedTotal.doubleValue() + "GB");
        sizeProgress.setMax((int) totalSize);
        // Both casts truncate, so 25.9 GB total and 18.27 GB used give the bar max 25 and progress
        // 18.
        sizeProgress.setProgress((int) useSize);
        Drawable dr = ContextCompat.getDrawable(context, R.drawable.progressbar_horizotal);
        sizeProgress.setProgressDrawable(dr);

    }
}
