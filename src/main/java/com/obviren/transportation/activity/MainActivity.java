/*
 * Hosts the main screen, where a RadioGroup of three tabs swaps fragments in one container and a
 * Handler loop posts the user's coordinates to the server. onCreate binds the views, then initData
 * runs initView, initListener, initTitle and loadData in that order. initView loads the "user"
 * preferences, which showFragment and loadLocation both read. Each tab change goes through
 * onCheckedChanged to showFragment, which hides every created fragment and adds or shows the
 * chosen one in a single transaction. The location loop starts 60 seconds after creation, re-arms
 * itself after each response, and stops being queued when onDestroy clears the Handler.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.Fragment.AmbitusFragment;
import com.obviren.transportation.Fragment.PersonFragment;
import com.obviren.transportation.Fragment.StaffWayBillFragment;
import com.obviren.transportation.Fragment.WayBillFragment;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.CommonUtil;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.SystemUtils;
import com.obviren.transportation.Utils.XUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Description:主页
 */

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    // 运单
    private WayBillFragment wayBillFragment;
    // 周围
    private AmbitusFragment ambitusFragment;
    // 个人
    private PersonFragment personFragment;
    /**
     * Tab-one page for users whose user_type is "STAFF", while wayBillFragment serves "DRIVER".
     * Each fragment field stays null until its tab is first shown and is then reused.
     */
    private StaffWayBillFragment staffWayBillFragment;

    /**
     * Both are reassigned on every showFragment call, because a transaction can be committed only
     * once and each tab switch needs a new one.
     */
    private FragmentManager mFM = null;
    private FragmentTransaction ft;

    // Fragment 父控件
    @BindView(R.id.act_main_contain)
    LinearLayout actMainContain;

    // RadioButton 父控件
    @BindView(R.id.cgMain)
    RadioGroup cgMain;

    @BindView(R.id.act_main_di)
    RelativeLayout actMainDi;

    // 运单按钮
    @BindView(R.id.act_main_waybill)
    RadioButton actMainWaybill;

    // 周围按钮
    @BindView(R.id.act_main_ambitus)
    RadioButton actMainAmbitus;

    // 个人按钮
    @BindView(R.id.act_main_person)
    RadioButton actMainPerson;
    private SharedPreferences sharedPreferences;
    private CommonUtil commonUtil;
    private Timer timer;

    /**
     * Message code 100 is the only one handled. It triggers one location upload, and loadLocation
     * posts the next 100 itself, so a single chain of delayed messages keeps the loop going.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    loadLocation();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the shared BaseActivity instance before any view setup.
        BaseActivity.getInstance().add(this);

        setContentView(R.layout.act_main);
        // Binding must come before initData, since initListener and showFragment use the bound
        // RadioGroup and container.
        ButterKnife.bind(this);
        initData();
        // 推送启动时打开消息
        if (getIntent().getBundleExtra(SystemUtils.EXTRA_BUNDLE) != null) {
            // When the activity is started from a push, the launch intent's extra bundle supplies
            // a "push_id" string that is passed on to open the order detail screen.
            SystemUtils.startOrderDetailActivity(this, getIntent().getBundleExtra(SystemUtils.EXTRA_BUNDLE).getString("push_id"));
        }
        // 发送经纬度
        handler.sendEmptyMessageDelayed(100, 60000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, which drops the queued message
        // that would start the next upload.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the user id, the token and the latLocation/lngLocation values, which this class reads
     * but never assigns, as a POST. Both callbacks schedule the next run 60000 ms later, so a
     * failed upload is retried a minute after the error rather than ending the loop.
     */
    private void loadLocation() {
        Map map = new HashMap<String, Object>();
        // Becomes an empty string when no login is stored, and the request is still sent.
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("gps_lat", latLocation);
        map.put("gps_lng", lngLocation);
        XUtil.Post("https://transport.example/index.php/Api/Gps/setGps", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("上传经纬度成功", result);
                handler.sendEmptyMessageDelayed(100, 60000);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                handler.sendEmptyMessageDelayed(100, 60000);
            }
        });
    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        commonUtil = new CommonUtil();
        // 获取用户登录信息
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // 判断是否登入
        if (sharedPreferences.getString("user_id", "").equals("")) {
            // An empty user_id sends the user to LoginActivity, and execution still continues to
            // showFragment(1) below.
            commonUtil.gotoActivity(this, LoginActivity.class, true);
        }
        // Opens the default tab. It relies on sharedPreferences having been assigned just above.
        showFragment(1);
    }

    @Override
    protected void initListener() {
        cgMain.setOnCheckedChangeListener(this);
    }

    @Override
    protected void loadData() {
    }

    //显示Fragment
    public void showFragment(int position) {
        // Each call starts a fresh transaction and first hides every existing fragment, so only
        // the chosen one stays visible. For example, with the waybill tab already created,
        // showFragment(2) hides it and adds a new AmbitusFragment; a later showFragment(1) hides
        // that one and shows the stored waybill fragment without recreating it.
        mFM = getSupportFragmentManager();
        ft = mFM.beginTransaction();
        hideFragment(ft);
        switch (position) {
            case 1:
                Log.i("进入1", "进入1");
                // Which waybill fragment appears depends on user_type being "STAFF" or "DRIVER".
                // Any other value, including a missing one, leaves the container empty after the
                // hides.
                if (sharedPreferences.getString("user_type", "").equals("STAFF")) {
                    if (staffWayBillFragment == null) {
                        staffWayBillFragment = new StaffWayBillFragment();
                        ft.add(R.id.act_main_contain, staffWayBillFragment);
                    } else {
                        ft.show(staffWayBillFragment);
                    }
                } else if (sharedPreferences.getString("user_type", "").equals("DRIVER")) {
                    if (wayBillFragment == null) {
                        wayBillFragment = new WayBillFragment();
                        ft.add(R.id.act_main_contain, wayBillFragment);
                    } else {
                        ft.show(wayBillFragment);
                    }
                }
                break;
            case 2:
                Log.i("进入2", "进入2");
                if (ambitusFragment == null) {
                    ambitusFragment = new AmbitusFragment();
                    ft.add(R.id.act_main_contain, ambitusFragment);
                } else {
                    ft.show(ambitusFragment);
                }
                break;
            case 3:
                if (personFragment == null) {
                    personFragment = new PersonFragment();
                    ft.add(R.id.act_main_contain, personFragment);
                } else {
                    ft.show(personFragment);
                }
                break;
        }
        // Commits even if the activity state was already saved; in that case the change may be
        // lost on restore instead of throwing.
        ft.commitAllowingStateLoss();
    }

    /**
     * The null checks skip tabs that were never opened, since only fragments already added to the
     * manager can be hidden.
     */
    public void hideFragment(FragmentTransaction ft) {
        if (wayBillFragment != null) {
            ft.hide(wayBillFragment);
        }
        if (ambitusFragment != null) {
            ft.hide(ambitusFragment);
        }
        if (personFragment != null) {
            ft.hide(personFragment);
        }
        if (staffWayBillFragment != null) {
            ft.hide(staffWayBillFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the three radio ids to positions 1, 2 and 3; any other id is ignored.
        switch (checkedId) {
            case R.id.act_main_waybill:
                // 运单
                showFragment(1);
                break;
            case R.id.act_main_ambitus:
                // 周围
                showFragment(2);
                break;
            case R.id.act_main_person:
                // 个人
                showFragment(3);
                break;
        }
    }
}
