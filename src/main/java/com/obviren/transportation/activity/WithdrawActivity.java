/*
 * Runs a balance-withdrawal screen. On start it posts the user id, token and a shared record-id
 * string to fetch the bank account, phone and total amount, and fills the form from the reply. The
 * code button requests an SMS code and starts a one-second countdown on the handler. The submit
 * button checks for a six-character code and posts the withdrawal. loadData and startWithdrawals
 * each remove the first character of ImmediateWithdrawalActivity.allMoneryString to send as
 * recode_id and insert "@" back afterwards (startWithdrawals only when it fails). A successful
 * withdrawal finishes every activity from getInstance2() and then this one.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.Entity.CashWithdrawal;
import com.obviren.transportation.Entity.Withdrawals;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.JsonUtil;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.ProgressHUD;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_withdraw_bankCard)
    EditText backCard;
    @BindView(R.id.act_withdraw_money)
    EditText money;
    @BindView(R.id.act_withdraw_phone)
    EditText phone;
    @BindView(R.id.act_withdraw_vted)
    EditText card;
    @BindView(R.id.act_withdraw_vtbtn)
    Button getCard;
    @BindView(R.id.act_withdraw_btn)
    Button commit;
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;

    /**
     * Opened in initView from the "user" preferences file. loadData, getphonecard and
     * startWithdrawals read user_id and user_token from it, each defaulting to an empty string.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created in onClick just before startWithdrawals and dismissed on each reply path of its
     * callback.
     */
    private ProgressHUD progressHUD;
    /**
     * Holds the decoded loadData reply whose account, phone and amount fill the form.
     */
    private CashWithdrawal cashWithdrawal;
    private Withdrawals withdrawals;
    /**
     * Seconds left in the code countdown; the handler shows this value and decrements it once per
     * tick.
     */
    private int miao =60;
    /**
     * Drives the verification-code button countdown with message 100, which reschedules itself one
     * second later while miao is positive. Trace: the first tick shows "60秒后" and leaves miao at
     * 59, and the sixtieth shows "1秒后" and leaves 0. The sixty-first tick re-enables the button,
     * restores its cyan background and label, and sends no further message.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    if(miao>0){
                        // Postfix decrement: the label shows the value before it drops by one.
                        getCard.setText(miao--+"秒后");
                        WithdrawActivity.this.handler.sendEmptyMessageDelayed(100,1000);
                    }else{
                        getCard.setEnabled(true);
                        getCard.setBackgroundColor(getResources().getColor(R.color.cyan));
                        getCard.setText("获取验证码");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw);
        ButterKnife.bind(this);
        // initData needs the views bound first, since initListener and initTitle act on bound
        // fields.
        initData();

    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("余额提现");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // Must run before loadData, which initData ensures by calling initView first; otherwise
        // sharedPreferences is null when the request map is built.
        sharedPreferences=getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Override
    protected void initListener() {
        getCard.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String,Object> map=new HashMap<>();
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token",sharedPreferences.getString("user_token",""));
        // delete(0,1) strips the leading character of the shared builder, and the result is sent
        // as recode_id. For example, "@7" is sent as "7", and the callback later inserts "@" again
        // to give "@7".
        map.put("recode_id",ImmediateWithdrawalActivity.allMoneryString.delete(0,1));
        XUtil.Post("https://api.transport.example/index.php/Api/BankRecode/bankAndTotalMoney", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("余额提现页面",result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");
                    String errCode=jsonObject.getString("error_code");
                    // The error code goes to CustomTokenDialog before any check, whatever its
                    // value.
                    CustomTokenDialog.show(errCode);
                    if(errCode.equals("0000")){
                        // The "@" is restored on every branch of this callback, the JSON error
                        // path included, so the builder again starts with "@" before a withdrawal
                        // strips it.
                        ImmediateWithdrawalActivity.allMoneryString.insert(0,"@");
                        cashWithdrawal=JsonUtil.analysis(result.toString(), CashWithdrawal.class);
                        if(!data.equals("")){
                            // If the account number, phone or total money is empty, the three
                            // fields are enabled for manual entry and none is filled. Otherwise
                            // all three are filled from the reply.
                            if(cashWithdrawal.getData().getAccount_number().equals("")||cashWithdrawal.getData().getPhone().equals("")||cashWithdrawal.getData().getTotal_money().equals("")){
                                backCard.setEnabled(true);
                                money.setEnabled(true);
                                phone.setEnabled(true);
                            }else{
                                backCard.setText(cashWithdrawal.getData().getAccount_number());
                                money.setText(cashWithdrawal.getData().getTotal_money());
                                phone.setText(cashWithdrawal.getData().getPhone());
                            }
                        }else{
                            ToastCommonUtils.showCommonToast(WithdrawActivity.this,message);
                        }
                    }else{
                        ImmediateWithdrawalActivity.allMoneryString.insert(0,"@");
                        ToastCommonUtils.showCommonToast(WithdrawActivity.this,message);
                    }

                } catch (JSONException e) {
                    ImmediateWithdrawalActivity.allMoneryString.insert(0,"@");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.act_withdraw_vtbtn:
                getphonecard();
                break;
            case R.id.act_withdraw_btn:
                // The code must be exactly six characters: "12345" or an empty field shows an
                // error toast and sends no request. An empty field also fails the length test.
                if(card.getText().toString().equals("")||card.getText().toString().length()!=6){
                    Toast.makeText(this,"您输入的验证码有误",Toast.LENGTH_SHORT).show();
                }else{
                    // The progress dialog is shown before the request and is dismissed only from
                    // its callback.
                    progressHUD = ProgressHUD.show(this, "请稍后", true, true, null);
                    startWithdrawals();
                }
                break;
        }
    }
    /**
     * Posts the user id and token to request an SMS code. Only error code "0000" disables and
     * greys the button and starts the handler's countdown, whose first tick comes one second
     * later; any other code shows the server message. recode_id is not sent here, so the shared
     * builder is untouched.
     */
    private void getphonecard(){
        Map<String,Object> map=new HashMap<>();
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token",sharedPreferences.getString("user_token",""));
            XUtil.Post("https://api.transport.example/index.php/Api/BankRecode/getWithdrawCode", map, new MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Log.v("获取提现验证码",result);
                    try {
                        // The reply is parsed once per field. A missing key throws JSONException,
                        // which is only printed and leaves the button enabled.
                        Object errorCode=new JSONObject(result).get("error_code");
                        Object message=new JSONObject(result).get("message");
                        if(errorCode.toString().equals("0000")){
                            ToastCommonUtils.showCommonToast(WithdrawActivity.this,"验证码已发送到您的手机，请注意查收！");

                            getCard.setEnabled(false);
                            getCard.setBackgroundColor(Color.GRAY);

                            handler.sendEmptyMessageDelayed(100,1000);
                        }else{
                            ToastCommonUtils.showCommonToast(WithdrawActivity.this,message.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

    }

    //提现
    private void startWithdrawals() {
        // The typed code is trimmed, and the shared builder loses its first character as in
        // loadData.
        Map<String,Object> map=new HashMap<>();
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token",sharedPreferences.getString("user_token",""));
        map.put("code",card.getText().toString().trim());
        map.put("recode_id",ImmediateWithdrawalActivity.allMoneryString.delete(0,1));
        XUtil.Post("https://api.transport.example/index.php/Api/BankRecode/withdraw", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("提现",result);
                try {
                    Object errorCode=new JSONObject(result).get("error_code");
                    Object message=new JSONObject(result).get("message");
                    if(errorCode.toString().equals("0000")){
                        // On success the builder is not restored; the screens are closed instead.
                        progressHUD.dismiss();
                        withdrawals=JsonUtil.analysis(result, Withdrawals.class);
                        Toast.makeText(WithdrawActivity.this,"提现成功！",Toast.LENGTH_SHORT).show();
                          // Finishes each activity in the list from getInstance2(), then this one.
                          // getInstance2() is called on every pass, so the loop bound follows the
                          // list's current size.
                          for(int i=0;i<getInstance2().size();i++){
                              getInstance2().get(i).finish();
                          }
                        finish();
                    }else{
                        progressHUD.dismiss();
                        // On failure the "@" goes back, so a retry strips it again and sends the
                        // same record ids.
                        ImmediateWithdrawalActivity.allMoneryString.insert(0,"@");
                        ToastCommonUtils.showCommonToast(WithdrawActivity.this,message.toString());
                    }
                } catch (JSONException e) {
                    progressHUD.dismiss();
                    ImmediateWithdrawalActivity.allMoneryString.insert(0,"@");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // initView must come first because it loads sharedPreferences, which loadData uses to
        // build its request.
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
