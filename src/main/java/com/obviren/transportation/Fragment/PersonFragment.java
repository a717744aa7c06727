/*
 * Shows the user's profile summary and sends taps on its rows either to other activities or to a
 * version check. onCreateView binds views and runs initData, which reads the "user"
 * SharedPreferences in initView and sets the listeners. loadData is not called there but from
 * onResume, so the profile is fetched on first display and again each time the fragment resumes.
 * loadData posts the stored id and token; a success response is drawn by showMine, and any other
 * code shows the server's message. The update row instead fetches the server version and compares
 * it with the installed versionName through compareVersion.
 */
package com.obviren.transportation.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.activity.MyCardActivity;
import com.obviren.transportation.activity.MyMessageActivity;
import com.obviren.transportation.activity.MyWalletActivity;
import com.obviren.transportation.activity.MycarActivity;
import com.obviren.transportation.activity.OffenWayActivity;
import com.obviren.transportation.activity.PersonDataActivity;
import com.obviren.transportation.activity.RealNameActivity;
import com.obviren.transportation.activity.SttingActivity;
import com.obviren.transportation.api.Api;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人
 */
public class PersonFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.fg_person_name)
    TextView fgPersonName;
    @BindView(R.id.fg_person_realIcon)
    ImageView fgPersonRealIcon;
    @BindView(R.id.fg_person_realpass)
    TextView fgPersonRealpass;
    @BindView(R.id.fg_person_mycar)
    RelativeLayout fgPersonMycar;
    @BindView(R.id.fg_person_mycard)
    RelativeLayout fgPersonMycard;
    @BindView(R.id.fg_person_offenway)
    RelativeLayout fgPersonOffenway;
    @BindView(R.id.fg_person_update)
    RelativeLayout fgPersonUpdate;
    @BindView(R.id.fg_person_setting)
    RelativeLayout fgPersonSetting;
    @BindView(R.id.fg_person_icon)
    ImageView fgPersonIcon;
    @BindView(R.id.fg_person_real)
    RelativeLayout fgPersonReal;
    @BindView(R.id.fg_person_staff)
    TextView fgPersonStaff;
    @BindView(R.id.fg_person_driver)
    TextView fgPersonDriver;
    @BindView(R.id.fg_person_star1)
    ImageView fgPersonStar1;
    @BindView(R.id.fg_person_star2)
    ImageView fgPersonStar2;
    @BindView(R.id.fg_person_star3)
    ImageView fgPersonStar3;
    @BindView(R.id.fg_person_star4)
    ImageView fgPersonStar4;
    @BindView(R.id.fg_person_star5)
    ImageView fgPersonStar5;
    @BindView(R.id.fg_person_money)
    RelativeLayout fg_person_money;
    @BindView(R.id.fg_message)
    RelativeLayout fg_message;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.fore)
    TextView fore;
    @BindView(R.id.fives)
    TextView fives;
    @BindView(R.id.fg_person_Icon1)
    ImageView fgPersonIcon1;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.fg_person_item1)
    ImageView fgPersonItem1;
    @BindView(R.id.fg_person_item2)
    ImageView fgPersonItem2;
    @BindView(R.id.fg_person_mycar_txt)
    TextView fgPersonMycarTxt;
    @BindView(R.id.fg_person_item3)
    ImageView fgPersonItem3;
    @BindView(R.id.fg_person_item5)
    ImageView fgPersonItem5;
    @BindView(R.id.fg_person_item4)
    ImageView fgPersonItem4;
    @BindView(R.id.fg_person_bankCard_txt)
    TextView fgPersonBankCardTxt;
    @BindView(R.id.fg_person_starlinear)
    LinearLayout fgPersonStarlinear;

    Unbinder unbinder;
    /**
     * This is assigned in initView during onCreateView, before onResume first runs, so loadData
     * finds it already set.
     */
    private SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData runs after binding because initView writes to the bound staff and driver
        // labels.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从实名认证、个人资料等页面返回时刷新
        loadData();
    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The "user" preferences file supplies user_type here, and user_id and user_token in
        // loadData.
        sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        // 员工 / 司机
        boolean staff = sharedPreferences.getString("user_type", "").equals("STAFF");
        // Only the exact string STAFF shows the staff label; any other value, including a missing
        // key read as "", shows the driver label. This choice is made once per view creation and
        // is not refreshed in onResume.
        fgPersonStaff.setVisibility(staff ? View.VISIBLE : View.GONE);
        fgPersonDriver.setVisibility(staff ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // The icon and the name lead to the same place in onClick; the star and text views get no
        // listener.
        fgPersonIcon.setOnClickListener(this);
        fgPersonName.setOnClickListener(this);
        fgPersonMycar.setOnClickListener(this);
        fgPersonMycard.setOnClickListener(this);
        fgPersonOffenway.setOnClickListener(this);
        fgPersonUpdate.setOnClickListener(this);
        fgPersonSetting.setOnClickListener(this);
        fgPersonReal.setOnClickListener(this);
        fg_person_money.setOnClickListener(this);
        fg_message.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // A missing id or token is sent as an empty string rather than left out.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        XUtil.Post(Api.URL_API_MINE, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("我的", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws if error_code is absent, which ends in the catch below and
                    // leaves the screen unchanged.
                    String errCode = jsonObject.getString("error_code");
                    // CustomTokenDialog.show is passed every code, including 0000, before the
                    // branch.
                    CustomTokenDialog.show(errCode);
                    // Only 0000 counts as success; any other code shows the server's message as a
                    // toast.
                    if (errCode.equals("0000")) {
                        showMine(jsonObject.getJSONObject("data"));
                    } else {
                        ToastCommonUtils.showCommonToast(getActivity(), jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    // Parse errors, including those thrown inside showMine, are only printed, and
                    // views set before the failure keep their new values.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the profile views from data in order. Each getString throws JSONException on a missing
     * key, and that exception goes to loadData's catch, so a key missing partway leaves the later
     * views untouched.
     */
    private void showMine(JSONObject data) throws Exception {
        fgPersonName.setText(data.getString("name"));
        // An empty head_pic skips the image load, so the icon keeps whatever it already shows.
        if (!data.getString("head_pic").equals("")) {
            Picasso.with(getActivity()).load(data.getString("head_pic")).into(fgPersonIcon);
        }
        // 评分星级
        ImageView[] stars = {fgPersonStar1, fgPersonStar2, fgPersonStar3, fgPersonStar4, fgPersonStar5};
        // An empty star counts as 0, while a non-numeric one throws NumberFormatException into
        // loadData's catch. For example, star "3" sets stars 0 to 2 to yes and stars 3 and 4 to
        // no; any value above 5 lights all five, and a negative value lights none.
        int star = data.getString("star").equals("") ? 0 : Integer.parseInt(data.getString("star"));
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < star ? R.drawable.yes : R.drawable.no);
        }
        // 实名认证状态
        String state = data.getString("real_name_state");
        // Only PASS gets the yes icon. The text maps PASS to certified and WAIT to under review,
        // and every other value, including empty, to not certified.
        fgPersonRealIcon.setImageResource(state.equals("PASS") ? R.drawable.yes : R.drawable.no);
        fgPersonRealpass.setText(state.equals("PASS") ? "已认证" : state.equals("WAIT") ? "审核中" : "未认证");
        // An empty car_number shows the not-bound text in place of a plate.
        fgPersonMycarTxt.setText(data.getString("car_number").equals("") ? "未绑定" : data.getString("car_number"));
        String card = data.getString("account_number");
        // A card number shorter than four characters, including an empty one, shows not-bound;
        // otherwise only the last four are shown, so "12345678" becomes 尾号5678.
        fgPersonBankCardTxt.setText(card.length() < 4 ? "未绑定" : "尾号" + card.substring(card.length() - 4));
    }

    //检查更新
    private void checkVersion() {
        // Posts with a null parameter map; on 0000 the server's data.version is compared with this
        // app's versionName.
        XUtil.Post(Api.URL_API_VERSION, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("检查更新", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("error_code");
                    CustomTokenDialog.show(errCode);
                    if (errCode.equals("0000")) {
                        String version = jsonObject.getJSONObject("data").getString("version");
                        // getPackageInfo can throw NameNotFoundException, which is caught and
                        // printed just like the JSON errors.
                        String now = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                        // Only a strictly greater server version reports a new one; an equal or
                        // older server version both give the up-to-date text.
                        ToastCommonUtils.showCommonToast(getActivity(), compareVersion(version, now) > 0 ? "发现新版本" + version : "已是最新版本");
                    } else {
                        ToastCommonUtils.showCommonToast(getActivity(), jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //按段比较版本号，如 1.10 > 1.9
    private int compareVersion(String a, String b) {
        // Splits on literal dots; the escape is needed because split takes a regular expression,
        // in which a bare dot matches any character.
        String[] x = a.split("\\."), y = b.split("\\.");
        // Loops to the longer length and pads the shorter version with zeros, so 1.2 and 1.2.0
        // compare equal.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Every segment must be a plain integer, so a segment like 2-beta throws
            // NumberFormatException into checkVersion's catch and no toast appears. For 1.10
            // against 1.9, the first segments give 0 and the second give 10 - 9 = 1, so a is
            // newer.
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                // The first nonzero difference is returned, so callers should read only its sign,
                // not its size.
                return d;
            }
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping either the avatar or the name opens the same profile activity.
            case R.id.fg_person_icon:
            case R.id.fg_person_name:
                startActivity(new Intent(getActivity(), PersonDataActivity.class));
                break;
            case R.id.fg_person_mycar:
                startActivity(new Intent(getActivity(), MycarActivity.class));
                break;
            case R.id.fg_person_mycard:
                startActivity(new Intent(getActivity(), MyCardActivity.class));
                break;
            case R.id.fg_person_offenway:
                startActivity(new Intent(getActivity(), OffenWayActivity.class));
                break;
            case R.id.fg_person_money:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.fg_message:
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
                break;
            case R.id.fg_person_real:
                startActivity(new Intent(getActivity(), RealNameActivity.class));
                break;
            case R.id.fg_person_setting:
                startActivity(new Intent(getActivity(), SttingActivity.class));
                break;
            // The update row stays on this screen and runs the version check instead of opening an
            // activity.
            case R.id.fg_person_update:
                checkVersion();
                break;
            default:
                break;
        }
    }
}
