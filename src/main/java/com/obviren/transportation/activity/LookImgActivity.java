/*
 * Shows one image under a title bar whose left button closes the screen. onCreate picks the image
 * from static fields of CarProcessLoadActivity. If either timei or tuoyun is empty, a fixed remote
 * image is loaded; otherwise k chooses between the two. Picasso fetches the chosen address into
 * the ImageView in the background.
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

public class LookImgActivity extends AppCompatActivity {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.img)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_img);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        simpleTitleView.setTitle("图片");
        // A null first argument gives the button no text, only the back icon.
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View btn) {
                finish();
            }
        },null);
        // The fixed image is used when either string is empty, even if the other one holds an
        // address.
        if(CarProcessLoadActivity.timei.equals("")||CarProcessLoadActivity.tuoyun.equals(""))
        {

            Picasso.with(this)
                    .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495105853016&di=cf8bf3b7f9214db0de0ce8d07348e817&imgtype=0&src=http%3A%2F%2Fwww.btesi.com%2Fstatics%2Fimages%2Ftimmy%2FZWCPTP.gif")
                    .into(imageView);
        }
        else
        {
            // Only k equal to 1 selects tuoyun; any other value, 0 included, selects timei.
            if(CarProcessLoadActivity.k==1)
            {
                Picasso.with(this)
                        .load(CarProcessLoadActivity.tuoyun)
                        .into(imageView);
            }
            else
            {
                Picasso.with(this)
                        .load(CarProcessLoadActivity.timei)
                        .into(imageView);
            }
        }

    }

}
