package com.welderio.college.gsrjc.permissionslip;

import Utils.Urls;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.welderio.college.gsrjc.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the photo whose server path comes as the extra "Image".
 */
public class ImageViewActivity extends AppCompatActivity {

    ImageView imgView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        imgView = (ImageView) findViewById(R.id.imgView);
        try {
            // Server paths like "~/x.jpg" or "../../x.jpg" become "/x.jpg" and spaces "%20", as the
            // timetable adapters do, before joining with the image base URL.
            String imgPath = getIntent().getStringExtra("Image").replace("~/", "/").replace("../../", "/");
            imgPath = imgPath.replaceAll(" ", "%20");
            Picasso.get()
                    .load(Urls.ImageUrl + imgPath)
                    .placeholder(R.drawable.profile_image)
                    .error(R.drawable.no_media)
                    .into(imgView);
        } catch (Exception e) {
            Log.e("exce", "" + e.toString());
        }
    }
}
