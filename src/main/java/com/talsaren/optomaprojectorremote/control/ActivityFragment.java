package com.talsaren.optomaprojectorremote.control;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talsaren.optomaprojectorremote.R;
import com.talsaren.optomaprojectorremote.stubs.InterstitialAd;

/**
 * Hosts the remote pages to try, one after another, in a ViewPager. The pages' "not working"
 * buttons move it on, or open the ad on a page that has no next one.
 */
public class ActivityFragment extends FragmentActivity {

    ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new OptomaProjector07();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mPager.setCurrentItem(item, smoothScroll);
    }

    public void openAd() {
        new InterstitialAd(this).show();
    }
}
