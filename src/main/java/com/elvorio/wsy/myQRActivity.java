/*
 * Screen that shows the current user's name, portrait and up to two QR images, all taken from
 * myglobal.user. onCreate inflates the layout and then calls initView, which binds the views,
 * sizes both QR images to equal squares and shows or hides the Weixin row. initData then loads the
 * images into the fields that initView assigned, so initView must run first. The back button is
 * the only click it handles.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {

	RoundedImageView iv_photo;
	TextView tvName;
	ImageView ivQR1, ivQR2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_qr);

		initView();
		initData();
	}

	void initView() {
		((TextView) findViewById(R.id.tvTitle)).setText("我的二维码");
		findViewById(R.id.btnBack).setOnClickListener(this);
		iv_photo = (RoundedImageView) findViewById(R.id.iv_photo);
		tvName = (TextView) findViewById(R.id.tvName);
		ivQR1 = (ImageView) findViewById(R.id.ivQR1);
		ivQR2 = (ImageView) findViewById(R.id.ivQR2);
		// Half of what remains after taking 40dp from the screen width, so the two square images
		// fit side by side. For example, 1080 px at 3x density gives (1080 - 120) / 2 = 480.
		int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40.0F)) / 2;
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)ivQR1.getLayoutParams();
		if(lp1 != null){
			lp1.width = width;
			lp1.height = width;
			ivQR1.setLayoutParams(lp1);
		}
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)ivQR2.getLayoutParams();
		if(lp2 != null){
			lp2.width = width;
			lp2.height = width;
			ivQR2.setLayoutParams(lp2);
		}
		// The Weixin row is shown only when the user has a valid Weixin value. initData checks the
		// same condition before it loads ivQR1.
		if(MyUtil.isValid(myglobal.user.getWeixin())) {
			findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.llWeixin).setVisibility(View.GONE);
		}
	}

	void initData() {
		tvName.setText(myglobal.user.getUserName());
		showImageByLoader(NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true,
						(int) getResources().getDimension(R.dimen.potraitSize),
						(int) getResources().getDimension(R.dimen.potraitSize)),
				iv_photo, optionsPortrait, 0);
		if(MyUtil.isValid(myglobal.user.getWeixin())) {
			showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);
		}
		// Unlike ivQR1, ivQR2 is always loaded, from the kind 0 checkQRCodeUrl request for the
		// current user's index.
		showImageByLoader(UtilsMe.BASE_URL + "checkQRCodeUrl?platformId=" + ConfigInfo.platformId
				+ "&kind=0&idx=" + myglobal.user.getUserIdx(), ivQR2, optionsBanner, 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnBack: {
				finish();
			} break;
		}
	}
}
