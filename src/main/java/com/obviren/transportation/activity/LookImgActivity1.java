/*
 * Shows an image whose address the caller passes in, under a title bar titled "支付凭证" whose left
 * button closes the screen. onCreate reads the "tupian" string extra. When that string is not
 * empty, Picasso loads it into the ImageView; an empty string leaves the view blank.
 */
package com.obviren.transportation.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class LookImgActivity1 extends AppCompatActivity {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.img)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_img);
        ButterKnife.bind(this);
        simpleTitleView.setTitle("支付凭证");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View btn) {
                finish();
            }
        },null);
       // The caller must put this extra, since getStringExtra returns null for an absent key and
       // the check below calls equals on the result.
       String tupian=getIntent().getStringExtra("tupian");
       if(!tupian.equals(""))
       {
           Picasso.with(this)
                   .load(tupian)
                   .into(imageView);
       }
    }

}
