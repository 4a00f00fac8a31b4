/*
 * Shows the app's version name and a list of about-us entries loaded from the server, and opens a
 * tapped entry's link in one of two web screens. init wires the views, sends one request tagged
 * with type 1 through RetrofitUtils, and shows the waiting view. The reply arrives at handler,
 * which checks the network state, parses the JSON, appends entries to arrItems and refreshes the
 * adapter. arrItems is shared by MyAdapter, the click listener and handler.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends UIBaseActivity {
	private TextView versionCodeTextView;
	private ListView listView;
	private MyAdapter adapter;
	/**
	 * Created in init before the adapter is attached, so getCount never sees null; the handler
	 * only appends to it.
	 */
	private List<UsDetailItem> arrItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		init();
	}

	private void init() {
		// Starts hidden; showWaitingView runs after the request is sent, and the first handler
		// message hides it whatever the outcome.
		waitingBox = (RelativeLayout) findViewById(R.id.section_progress);
		waitingBox.bringToFront();
		waitingBox.setVisibility(View.GONE);

		arrItems = new ArrayList<UsDetailItem>();
		findViewById(R.id.btnBack).setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(R.string.label_about_us);

		versionCodeTextView = (TextView) findViewById(R.id.version_code_aboutus_tv);
		versionCodeTextView.setText("" + Utils.getVersionName(this));

		listView = (ListView) findViewById(R.id.detail_us_lv);
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// position indexes arrItems directly, which holds because each adapter row is
				// arrItems.get(position).
				String linkPath = arrItems.get(position).toUrl;
				Intent it = null;
				// Links on the shop host ("scheme://host") open in the tab web page
				String linkStart = "https://shop.example/weixinpl/mshop/".split("/")[0] + "//"
						+ "https://shop.example/weixinpl/mshop/".split("/")[2];
				if (linkPath.startsWith(linkStart)) {
					it = new Intent(mContext, WebviewTabPageActivity.class);
					it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					it.putExtra(GlobalConst.WEB_IF_NOHOME, true);
					it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
				} else {
					// Other links open webviewActivity, which gets no WEB_IF_NOHOME extra.
					it = new Intent(mContext, webviewActivity.class);
					it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
				}
				startActivity(it);
			}
		});
		// The request type 1 must match the case 1 branch in handler, or the reply is dropped by
		// the default branch.
		CallUtils.getAboutUs callInfo = RetrofitUtils.createApi(AboutUsActivity.this,
				CallUtils.getAboutUs.class);
		RetrofitUtils.Request(mContext, 1, callInfo.getCall(ConfigInfo.platformId), handler);
		showWaitingView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}

	private class ViewHolder {
		TextView name;
	}

	private class MyAdapter extends BaseAdapter {
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		public MyAdapter() {
		}

		@Override
		public int getCount() {
			return arrItems.size();
		}

		@Override
		public UsDetailItem getItem(int position) {
			return arrItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			UsDetailItem item = getItem(position);
			ViewHolder holder = null;
			// Rows are recycled: only a fresh inflation builds a ViewHolder, stores it as the tag
			// and runs AutoUtils.autoSize; reused views reuse the tag.
			if (convertView == null) {
				convertView =mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name_aboutusdetail_tv);
				convertView.setTag(holder);
				AutoUtils.autoSize(convertView);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Concatenation with "" shows a null title as the text "null" instead of throwing.
			holder.name.setText("" + item.title);			

			return convertView;
		}

	}

	/**
	 * Messages carry "type", "state" and "content" in their data bundle.
	 */
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (mContext == null) {
				return;
			}
			hideWaitingView();
			int type = msg.getData().getInt("type");
			int state = msg.getData().getInt("state");
			String response = msg.getData().getString("content");
			JSONObject jsContentObj = null;
			// Any state but NET_RESULT_ERROR_SERVER counts as success only if the body parses as a
			// JSON object; otherwise it becomes NET_RESULT_ERROR_CONTENT.
			if (state != NetConfiguration.NET_RESULT_ERROR_SERVER) {
				// Assumes failure first, so an unparseable body leaves the content-error state.
				state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
				try {
					jsContentObj = new JSONObject(response);
					if (jsContentObj != null)
						state = NetConfiguration.NET_RESULT_OK;
					else
						state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
				} catch (Exception e) {
				}
			}
			if (state == NetConfiguration.NET_RESULT_ERROR_SERVER) {
				Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
			} else if (state == NetConfiguration.NET_RESULT_ERROR_CONTENT) {
				Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
			} else {
				switch (type) {
				case 1: {
					try {
						// getString throws JSONException when the key is absent, which falls to
						// the content-error toast below.
						String result = jsContentObj.getString(GlobalConst._STATUS);
						if (result == null || !result.equals(GlobalConst.RESULT_OK)) {
							String message = jsContentObj.getString(GlobalConst._MSG);
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

							break;
						} else {
							// Entries are appended to arrItems, not swapped in, so a second reply
							// would add to the list.
							JSONArray array = jsContentObj.getJSONArray("aboutUsList");
							int length = array.length();
							for (int i = 0; i < length; i++) {

								JSONObject obj = array.getJSONObject(i);
								UsDetailItem item = new UsDetailItem();
								item.setPropertys(obj);
								arrItems.add(item);
							}
							adapter.notifyDataSetChanged();
						}
					} catch (JSONException e) {
						Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}

					break;
				}

				// Replies with any other type are ignored.
				default:
					break;
				}
			}
		}
	};
}
