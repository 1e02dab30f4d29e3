/*
 * MainActivity hosts four tab fragments in R.id.content and switches between them from a
 * RadioGroup. Each fragment is created and added the first time its tab is chosen, then shown by
 * hiding every other non-null fragment in one transaction. After recreation the fragment manager
 * already holds the added fragments, so their references are recovered instead of adding new ones.
 * At start it requests runtime permissions and registers a connectivity receiver that onDestroy
 * unregisters. Back must be pressed twice within two seconds to finish.
 */
package com.jaldelor.idrp.ui.activity;

import android.Manifest;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityMainBinding;
import com.jaldelor.idrp.model.MainModel;
import com.jaldelor.idrp.receiver.NetWorkReceiver;
import com.jaldelor.idrp.ui.fragment.DataFragment;
import com.jaldelor.idrp.ui.fragment.HomeFragment;
import com.jaldelor.idrp.ui.fragment.MineFragment;
import com.jaldelor.idrp.ui.fragment.TeachFragment;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainModel> implements RadioGroup.OnCheckedChangeListener {




    /**
     * Each tab fragment stays null until its tab is first chosen or it is recovered after
     * recreation; showFragment hides only the non-null ones.
     */
    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;
    private TeachFragment mTeachFragment;
    private DataFragment mDataFragment;

    private FragmentManager mFragmentManager;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;
    private NetWorkReceiver netWorkReceiver;
    private SettingService mSettingService;
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        checkPermissions();
        netWorkReceiver = new NetWorkReceiver();
        mBinding.rg.setOnCheckedChangeListener(this);
        initFragment(savedInstanceState);
        // The same receiver object is passed to unregisterReceiver in onDestroy, so this field
        // must not be replaced between the two calls.
        registerReceiver(netWorkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    private void checkPermissions() {
        mSettingService = AndPermission.permissionSetting(this);
        AndPermission.with(this)
                .permission(needPermissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                            // 权限被永久拒绝时打开权限设置
                            mSettingService.execute();
                        }
                    }
                })
                .start();
    }


    /*************************************************************Fragment部分*****************************************************************************************/
    private void initFragment(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        // A null bundle means a fresh start; otherwise the fragment manager has restored earlier
        // fragments and their hidden or shown state.
        if (savedInstanceState == null) {
            initHomeFragment();
            RadioButton rb = findViewById(R.id.rb_home);
            // The listener was set in init before this runs, so checking rb_home calls
            // onCheckedChanged, whose initHomeFragment finds mHomeFragment set and only shows it
            // again.
            rb.setChecked(true);
        } else {
            // Recovering these references keeps the init methods from adding a second copy of a
            // restored fragment and lets showFragment hide it.
            List<Fragment> fragments = mFragmentManager.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HomeFragment) {
                        mHomeFragment = (HomeFragment) fragment;
                    } else if (fragment instanceof TeachFragment) {
                        mTeachFragment = (TeachFragment) fragment;
                    } else if (fragment instanceof DataFragment) {
                        mDataFragment = (DataFragment) fragment;
                    } else if (fragment instanceof MineFragment) {
                        mMineFragment = (MineFragment) fragment;
                    }
                }
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netWorkReceiver);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // Ids other than the four tabs fall through without any change.
        switch (checkedId) {
            case R.id.rb_home:
                initHomeFragment();
                break;
            case R.id.rb_teach:
                initTeachFragment();
                break;
            case R.id.rb_data:
                initDataFragment();

                break;
            case R.id.rb_mine:
                initMineFragment();
                break;
        }
    }

    private void initDataFragment() {
        // The fragment is added once; later selections of the same tab only run showFragment.
        if (null == mDataFragment) {
            mDataFragment = new DataFragment();
            addFragment(mDataFragment);
        }
        showFragment(mDataFragment);
    }

    private void initMineFragment() {
        if (null == mMineFragment) {
            mMineFragment = new MineFragment();
            addFragment(mMineFragment);
        }
        showFragment(mMineFragment);
    }

    private void initTeachFragment() {
        if (null == mTeachFragment) {
            mTeachFragment = new TeachFragment();
            addFragment(mTeachFragment);
        }
        showFragment(mTeachFragment);
    }

    private void initHomeFragment() {
        if (null == mHomeFragment) {
            mHomeFragment = new HomeFragment();
            addFragment(mHomeFragment);
        }
        showFragment(mHomeFragment);
    }

    /**
     * The add is committed in its own transaction ahead of the show transaction that follows it in
     * each init method.
     */
    public void addFragment(Fragment f) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.content, f);
        transaction.commit();
    }

    public void showFragment(Fragment f) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The target is hidden along with the others, then shown; the later show leaves it
        // visible. Choosing Data after Home hides Home and Data, then shows Data.
        if (null != mHomeFragment)
            transaction.hide(mHomeFragment);
        if (null != mTeachFragment)
            transaction.hide(mTeachFragment);
        if (null != mDataFragment)
            transaction.hide(mDataFragment);
        if (null != mMineFragment)
            transaction.hide(mMineFragment);
        transaction.show(f);
        // commitAllowingStateLoss does not throw if state was already saved; such a tab change can
        // be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }
    /**
     * 双击退出
     */

    @Override
    public void onBackPressed() {
        // Presses 1500 ms apart finish the activity; presses 2500 ms apart show the toast again
        // and restart the two-second window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
