/*
 * Shows two pages of users in a ViewPager under a sliding tab strip: one AtUsersFragment built
 * with FOLLOWERS and one with FANS. The check button opens a user search instead. When that search
 * returns a user, the user is passed back to this screen's own caller under "user" and the screen
 * closes. The pager adapter reads mFragments and titles by the same index, so both must keep the
 * same length and order.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.fragment.AtUsersFragment;
import com.cyvidex.ne.new_project_demo.view.SlidingTabLayout;

import java.util.ArrayList;

//@联系人列表
public class AtUsersActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    /**
     * Tab titles by page index; they must follow the order in which initView adds the fragments.
     */
    private static String[] titles = {"我的关注", "我的粉丝"};
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private AtUsersFragment myFollowsFrament;
    private AtUsersFragment myFansFrament;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_at_users;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow, which onOptionsItemSelected handles by finishing.
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myFollowsFrament = AtUsersFragment.newInstance(AtUsersFragment.FOLLOWERS);
        myFansFrament = AtUsersFragment.newInstance(AtUsersFragment.FANS);

        // Added in this order, so page 0 is FOLLOWERS and page 1 is FANS, matching titles.
        mFragments.add(myFollowsFrament);
        mFragments.add(myFansFrament);

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);

    }

    @OnClick(R.id.btn_check)
    public void onViewClicked() {
        // Type 1 searches users; the pick comes back under the request code TopicSearchActivity.SEARCH.
        TopicSearchActivity.start(this, 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so no menu item reaches the default handling.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a result other than RESULT_OK, or a null data Intent is ignored,
        // and the screen stays open.
        if (requestCode == TopicSearchActivity.SEARCH && resultCode == RESULT_OK) {
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtra("user", data.getSerializableExtra("user"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * A non-static inner class, so it can read mFragments. FragmentPagerAdapter calls getItem only
     * when the manager holds no fragment for that position.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
