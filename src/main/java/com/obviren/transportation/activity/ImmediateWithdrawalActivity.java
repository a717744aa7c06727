/*
 * Shows the user's withdrawable balance records in a list and lets the user tick rows to build a
 * running total and a string of selected record ids. The next-step button is enabled only while
 * the total is positive. onCreate calls init, then binds views, then initData, which shows a
 * progress dialog and runs initView, initListener, initTitle and loadData in that order. loadData
 * reads sharedPreferences, which initView sets. The selection string, the id list and the two
 * views are static fields shared by every instance, and onDestroy clears only the string.
 */
package com.obviren.transportation.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.Entity.MyYesBalance;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.JsonUtil;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.ProgressHUD;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.adapter.MyYesBalanceAdapter;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImmediateWithdrawalActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    private SharedPreferences sharedPreferences;
    private MyYesBalance myYesBalance;
    @BindView(R.id.balance_listview)
    ListView balance_listView;
    /**
     * Holds one flag per returned record, indexed by list position. It is created in loadData's
     * success path before the row click listener is attached.
     */
    private boolean[] isSelect;
    private int k = 0;
    public static Button nextStep;
    public static TextView allMoneyTxt;
    /**
     * Holds the sum of the selected rows' amounts, rounded to two decimals after each change.
     */
    private float allMoney =0;
    private List<MyYesBalance.DataBean> dataBeenList;//可提现余额数据源
    public static StringBuffer allMoneryString;//存放提现余额记录id
    /**
     * Ids from each successful load are appended to whatever the list already holds, because it is
     * static and only created when null.
     */
    public static List<String> record_idList;
    private ProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_immediate_withdrawal);
        activities2.add(this);
        // init runs before ButterKnife.bind, so it looks up nextStep and allMoneyTxt itself with
        // findViewById. simpleTitleView and balance_listView are usable only after bind, which is
        // why initData comes next.
        init();
        ButterKnife.bind(this);
        initData();
    }

    private void init() {
        if (record_idList == null) {
            record_idList = new ArrayList<>();
        }
        nextStep = (Button) findViewById(R.id.nextStep);
        allMoneyTxt = (TextView) findViewById(R.id.all_txt2);
        allMoneyTxt.setText("0.00");
        nextStep.setEnabled(false);
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("可提现余额");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // This must run before loadData, which reads user_id and user_token from this file. A
        // missing key is sent as an empty string.
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
    }

    @Override
    protected void initListener() {
        nextStep.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        XUtil.Post("https://transport.example/index.php/Api/BankRecode/viewAllowWithdraw", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The string is reset for each response, so selections made before a reload are
                // dropped.
                allMoneryString = new StringBuffer();
                Log.v("可提现余额", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.getString("data");
                    String errCode = jsonObject.getString("error_code");
                    CustomTokenDialog.show(errCode);
                    // An empty data string means there are no withdrawable records. The else
                    // branch then dismisses the dialog and shows a zero-balance toast.
                    if (!"".equals(data)) {
                        myYesBalance = JsonUtil.analysis(result, MyYesBalance.class);
                        // Only error code "0000" goes on to fill the list. Any other code
                        // dismisses the dialog, shows the server's message and returns before an
                        // adapter or click listener is set.
                        if (myYesBalance.getError_code().equals("0000")) {
                            if (!myYesBalance.getData().equals("")) {
                                isSelect = new boolean[myYesBalance.getData().size()];
                                progressHUD.dismiss();
                                for (int i = 0; i < myYesBalance.getData().size(); i++) {
                                    record_idList.add(myYesBalance.getData().get(i).getRecode_id());
                                    isSelect[i] = false;
                                }
                            }
                        } else {
                            progressHUD.dismiss();
                            Toast.makeText(ImmediateWithdrawalActivity.this, myYesBalance.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        balance_listView.setAdapter(new MyYesBalanceAdapter(myYesBalance, ImmediateWithdrawalActivity.this));
                        balance_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                ImageView imageView = (ImageView) view.findViewById(R.id.yuanquan);
                                TextView text = (TextView) view.findViewById(R.id.jine);
                                String txt = text.getText().toString();
                                // Each click toggles the row's flag. Selecting adds the row's
                                // amount and its "@id". Deselecting subtracts the amount and
                                // removes that id.
                                if (isSelect[i] == false) {
                                    imageView.setImageResource(R.drawable.yes);
                                    isSelect[i] = true;
                                    // The total is summed from the amount text shown in the row,
                                    // rounded to the fen, and displayed as a float. For example,
                                    // 10.00 plus 2.50 shows "12.5".
                                    allMoney = Math.round((allMoney + Float.parseFloat(txt)) * 100) / 100f;
                                    allMoneyTxt.setText(allMoney + "");
                                    allMoneryString.append("@" + myYesBalance.getData().get(i).getRecode_id());
                                } else {
                                    imageView.setImageResource(R.drawable.no);
                                    isSelect[i] = false;
                                    allMoney = Math.round((allMoney - Float.parseFloat(txt)) * 100) / 100f;
                                    allMoneyTxt.setText(allMoney + "");
                                    String res = "@" + myYesBalance.getData().get(i).getRecode_id();
                                    // Deselecting removes the "@id" that is followed by the next "@" or the end, which
                                    // undoes the append made when that row was selected.
                                    int at = (allMoneryString + "@").indexOf(res + "@");
                                    // For example, with "@3@12", deselecting row 3 searches
                                    // "@3@12@" for "@3@", finds index 0, and deletes two
                                    // characters, which leaves "@12". Because the search key ends
                                    // with "@", a selected "@34" is not matched.
                                    allMoneryString.delete(at, at + res.length());
                                }
                                // The button state follows the total, so unticking every row
                                // disables the button again and restores the lanlan background.
                                if (allMoney > 0) {
                                    nextStep.setEnabled(true);
                                    nextStep.setBackground(getResources().getDrawable(R.drawable.green));
                                } else {
                                    nextStep.setEnabled(false);
                                    nextStep.setBackground(getResources().getDrawable(R.drawable.lanlan));
                                }
                                Log.v("allMoneryString", allMoneryString.toString());
                            }
                        });
                    } else {
                        progressHUD.dismiss();
                        Toast.makeText(ImmediateWithdrawalActivity.this, "您的可提现余额为0.00元！", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    @Override
    protected void initData() {
        // The dialog is created before loadData, so the success callback always has a dialog to
        // dismiss.
        progressHUD = ProgressHUD.show(this, "请稍后", true, true, null);
        initView();
        initListener();
        initTitle();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // record_idList, nextStep and allMoneyTxt keep their static values after this.
        allMoneryString = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextStep:
                // No extras go with the call, and the selection stays in the static fields.
                commonUtil.gotoActivity(this, WithdrawActivity.class, false);
                break;
        }
    }
}
