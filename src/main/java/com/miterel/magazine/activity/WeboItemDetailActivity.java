/*
 * Shows the full text of one microblog entry. The SurveryWebo passed as the serializable
 * 'weboItem' extra is read in initComp, and its text is placed in a single text view.
 */
package com.miterel.magazine.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.SurveryWebo;

public class WeboItemDetailActivity extends BasicActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webo_item_details);
	}
	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("微博详情");
		
		// The caller must put a SurveryWebo under 'weboItem', because the cast fails for any other
		// type.
		SurveryWebo webo =(SurveryWebo) getIntent().getSerializableExtra("weboItem");
		TextView weboText=(TextView) findViewById(R.id.webo_d_d_record);
		String weboValue=webo.getWbText();
		weboText.setText(weboValue);
	}
}
