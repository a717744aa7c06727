/*
 * Hosts two tab buttons over a pager of waybill pages, plus a text link that opens
 * WayBillYiJieActivity. onCreateView inflates and binds the layout, then initData runs initView,
 * which styles the tabs and attaches the pager adapter, and initListener, which routes all three
 * clicks to onClick. onClick restyles the tabs, stores the chosen page in index and moves the
 * pager to it; onDestroyView releases the bindings.
 */
package com.obviren.transportation.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.TabButton;
import com.obviren.transportation.View.UnSlideViewPager;
import com.obviren.transportation.activity.WayBillYiJieActivity;
import com.obviren.transportation.adapter.WayBillPagerAdapter;

public class WayBillFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tb_all)
    TabButton tbAll;
    @BindView(R.id.tb_offen)
    TabButton tbOffen;
    @BindView(R.id.vp_yd)
    UnSlideViewPager vpYd;
    @BindView(R.id.act_yijie_text)
    TextView act_yijie_text;

    Unbinder unbinder;
    private WayBillPagerAdapter pagerAdapter;
    /**
     * Page last chosen by a tab, 0 for tbAll and 1 for tbOffen; it keeps its value across clicks.
     */
    private int index=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_waybill, container, false);
        // Binding comes before initData because initView and initListener use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

        // Starts with tbAll selected: the selected tab gets white text and tab_color2, the other
        // gets blue and tab_color1, the same pattern onClick applies. setColor takes a resolved
        // color, while setTabColor takes the resource id.
        tbAll.setColor(getResources().getColor(R.color.white));
        tbOffen.setColor(getResources().getColor(R.color.blue));
        tbAll.showTab(true);
        tbOffen.showTab(true);
        tbAll.setTabColor(R.color.tab_color2);
        tbOffen.setTabColor(R.color.tab_color1);
        // The adapter is given the activity's fragment manager.
        pagerAdapter=new WayBillPagerAdapter(getActivity().getSupportFragmentManager());
        vpYd.setAdapter(pagerAdapter );
    }

    @Override
    protected void initData() {
        initView();
        initListener();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        tbOffen.setOnClickListener(this);
        tbAll.setOnClickListener(this);
        act_yijie_text.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so no view field may be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tb_all:
                tbAll.setColor(getResources().getColor(R.color.white ));
                tbOffen.setColor(getResources().getColor(R.color.blue));
                tbAll.showTab(true);
                tbOffen.showTab(true);
                tbAll.setTabColor(R.color.tab_color2);
                tbOffen.setTabColor(R.color.tab_color1);
                index=0;
                break;
            case R.id.tb_offen:
                index=1;
                tbOffen.setColor(getResources().getColor(R.color.white));
                tbAll.setColor(getResources().getColor(R.color.blue));
                tbAll.showTab(true);
                tbOffen.showTab(true);
                tbAll.setTabColor(R.color.tab_color1);
                tbOffen.setTabColor(R.color.tab_color2);
                break;
            case R.id.act_yijie_text:
                // Opens WayBillYiJieActivity without changing index.
                Intent intent=new Intent(getActivity(), WayBillYiJieActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Runs after every click, so a click on act_yijie_text sets the pager to the page it
        // already shows.
        vpYd.setCurrentItem(index);
    }
}
