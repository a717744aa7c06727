/*
 * Shows the signed-in member's regular routes in a list, fetched from the server with the user id
 * and token kept in the "user" preferences. onCreate binds the views and runs initData, which
 * shows a progress dialog, wires the list and the add image, sets the title and starts loadData.
 * onResume calls loadData again, so every return to the screen refreshes the list. The parsed
 * response is kept in offenWay, which both the adapter and the row click handler read, so list
 * positions index straight into its data. Tapping a row or the add image opens AddRouteActivity
 * with a different tag.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.Entity.OffenWay;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.JsonUtil;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.ProgressHUD;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.adapter.AddRouteAdapter;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OffenWayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.add_Img)
    ImageView imageView;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Shown in initData and again in onRestart; each result branch of the load callback dismisses
     * the current instance, but a response that fails to parse leaves it shown.
     */
    private ProgressHUD progressHUD;
    private SharedPreferences sharedPreferences;
    private AddRouteAdapter addRouteAdapter;
    /**
     * Last parsed route list; it stays null until the first successful load, and the row click
     * handler indexes into it by list position.
     */
    OffenWay offenWay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_offenway);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so on first launch the list is
        // requested from both initData and here.
        loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A returning user sees a fresh progress dialog while the reload that onResume starts is
        // in flight.
        progressHUD = ProgressHUD.show(OffenWayActivity.this, "请稍后", true, true, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The dialog is created before loadData so that the response callback has an instance to
        // dismiss.
        progressHUD = ProgressHUD.show(OffenWayActivity.this, "请稍后", true, true, null);
        initView();
        initListener();
        initTitle();
        loadData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("常跑路线");
        simpleTitleView.setLeftButton(
                null,
                R.drawable.back,
                new SimpleTitleView.OnLeftButtonClickListener() {

                    @Override
                    public void onLeftBtnClick(View button) {
                        finish();
                    }
                }, null);

    }

    @Override
    protected void initView() {

        // Must be set here, before loadData reads the user id and token from it; initData keeps
        // that order.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);


       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Tag "1" carries every id and name of the tapped route, while the add image sends
               // tag "2" with none of them.
               Intent intent=new Intent(OffenWayActivity.this,AddRouteActivity.class);
               intent.putExtra("tag","1");
               // The position maps straight into offenWay's data because the adapter was built
               // from that same object.
               intent.putExtra("source_city_id",offenWay.getData().get(position).getSource_city_id());
               intent.putExtra("source_city_name",offenWay.getData().get(position).getSource_city_name());
               intent.putExtra("end_city_id",offenWay.getData().get(position).getEnd_city_id());
               intent.putExtra("end_city_name",offenWay.getData().get(position).getEnd_city_name());
               intent.putExtra("route_id",offenWay.getData().get(position).getRoute_id());
               intent.putExtra("source_prov_id",offenWay.getData().get(position).getSource_prov_id());
               intent.putExtra("source_prov_name",offenWay.getData().get(position).getSource_prov_name());
               intent.putExtra("end_prov_id",offenWay.getData().get(position).getEnd_prov_id());
               intent.putExtra("end_prov_name",offenWay.getData().get(position).getEnd_prov_name());
               startActivity(intent);

           }
       });

    }

    @Override
    protected void initListener() {
        imageView.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Missing preferences fall back to empty strings, and the request is sent with them
        // anyway.
        params.put("m_id", sharedPreferences.getString("user_id", ""));
        params.put("token", sharedPreferences.getString("user_token", ""));
        Log.e("长跑路线", sharedPreferences.getString("user_id", ""));
        XUtil.Post("https://api.transport.example/index.php/Api/Member/regularRouteList", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("长跑路线", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when data, message or error_code is absent;
                    // the catch below only prints the trace, so the progress dialog stays shown.
                    String data = jsonObject.getString("data");
                    jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    //token 异常 弹出dialog
                    CustomTokenDialog.show(errCode);
                    // An empty data string means there are no routes: the list is cleared and the
                    // add image shown so the user can create one.
                    if (!data.equals("")) {
                        offenWay = JsonUtil.analysis(result.toString(), OffenWay.class);
                        // "0000" is the success code; any other code shows the server's message
                        // and leaves the list as it was.
                        if (offenWay.getError_code().equals("0000")) {

                            // Exactly three routes hide the add image; two or four routes, for
                            // example, leave it visible.
                            if (offenWay.getData().size() == 3) {
                                imageView.setVisibility(View.GONE);
                            } else {
                                imageView.setVisibility(View.VISIBLE);
                            }

                            // A new adapter is built for each response rather than updating the
                            // old one, so setAdapter below is what refreshes the rows.
                            addRouteAdapter = new AddRouteAdapter(offenWay, OffenWayActivity.this);
                            addRouteAdapter.notifyDataSetChanged();
                            listView.setAdapter(addRouteAdapter);
                            progressHUD.dismiss();
                        } else {
                            progressHUD.dismiss();
                            ToastCommonUtils.showCommonToast(OffenWayActivity.this, offenWay.getMessage());
                        }

                    } else {
                        progressHUD.dismiss();
                        // Clearing the adapter drops rows left over from an earlier load.
                        listView.setAdapter(null);
                        imageView.setVisibility(View.VISIBLE);
                        ToastCommonUtils.showCommonToast(OffenWayActivity.this, "暂无长跑路线，快去添加吧！");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The add image is the only view registered with this listener, in initListener.
            case R.id.add_Img:
                Intent intent = new Intent(OffenWayActivity.this, AddRouteActivity.class);
                intent.putExtra("tag","2");
                startActivity(intent);
                break;

        }
    }
}
