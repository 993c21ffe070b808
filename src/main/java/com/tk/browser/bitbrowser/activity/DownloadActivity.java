/*
 * Shows a two-tab download screen with a bar for device storage, and its view fields are filled by
 * ButterKnife.bind. onCreate sets the layout and then calls setupViews. setupViews binds the views
 * and adds the Download and File tabs. It then registers listeners on both the pager and the tab
 * layout and writes the storage label and bar. onClick handles the back and settings buttons, and
 * the settings button opens DownloadSettingActivity. The class is marked deprecated.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.adapter.PagerTabAdapter;

import java.io.File;
import java.math.BigDecimal;

@Deprecated
public class DownloadActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.imbBack)
    ImageButton imBack;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.sizeProgress)
    ProgressBar sizeProgress;
    @BindView(R.id.sizeText)
    TextView statusText;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.imbDownloadSetting)
    ImageButton settingBtn;

    private PagerTabAdapter pagerAdapter;

    int pagePosition, pageOffsetPixels;

    Context context;

    /**
     * Needs the content view already set, since ButterKnife.bind looks the views up in it;
     * onCreate keeps that order.
     */
    public void setupViews() {
        ButterKnife.bind(this);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.download)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.file)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        imBack.setOnClickListener(this);
        this.context = getApplicationContext();

        pagerAdapter = new PagerTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new DownloadTabSelectedListener(this));

        //获取剩余存储大小
        StatFs freeStat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Free space is read from external storage. The product of two longs stays in long range
        // before the division by 2^30 turns bytes into GB: 2,000,000 blocks × 4096 bytes =
        // 8,192,000,000 bytes ≈ 7.6294 GB.
        long availableBlocks = freeStat.getAvailableBlocks();
        long blockSize = freeStat.getBlockSize();
        float freeSize = (availableBlocks * blockSize) / 1073741824.00f;

        // Rounds to two decimals, half-even, so 7.6294 becomes 7.63 for the label.
        BigDecimal roundedFree = new BigDecimal(freeSize).setScale(2,BigDecimal.ROUND_HALF_EVEN);

        //获取内部存储总大小
        File file = Environment.getDataDirectory();
        // The total is read from the data directory, which is a different path from the one the
        // free figure uses.
        StatFs statFs = new StatFs(file.getPath());
        long blockCount = statFs.getBlockCount();
        blockSize = statFs.getBlockSize();
        float totalSize = (blockCount * blockSize) / 1073741824.00f;
        BigDecimal roundedTotal = new BigDecimal(totalSize).setScale(2,BigDecimal.ROUND_HALF_EVEN);

        statusText.setText(context.getString(R.string.download_avaiable) + roundedFree.doubleValue() + "GB" + "/" + context.getString(R.string.download_total) + roundedTotal.doubleValue() + "GB");
        // The casts truncate, so 25.9 GB total and 7.63 GB free give max 25 and progress 7, and a
        // total under 1 GB gives max 0. Here the bar shows free space.
        sizeProgress.setMax((int) totalSize);
        sizeProgress.setProgress((int) freeSize);
        Drawable dr = ContextCompat.getDrawable(context, R.drawable.progressbar_horizotal);
        sizeProgress.setProgressDrawable(dr);

        // Only from this point do both buttons route to onClick.
        settingBtn.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imbBack:
                onBackPressed();
                break;
            case R.id.imbDownloadSetting:
                Intent intent = new Intent(DownloadActivity.this, DownloadSettingActivity.class);
                // Request code 3 tags the result that comes back from the settings screen.
                startActivityForResult(intent, 3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        setupViews();

        // Added after setupViews, so this listener runs alongside the TabLayout sync listener
        // registered there.
        viewPager.addOnPageChangeListener(new DownloadPageChangeListener(this));
    }

}
