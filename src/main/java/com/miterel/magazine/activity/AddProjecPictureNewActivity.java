/*
 * Collects four images and a note, then sends them in one upload. Each slot's index in picIds is
 * also the request code of that slot's picker, so onActivityResult knows which entry of picTexts
 * to fill and which ImageView shows the preview. submit sends nothing until every entry of
 * picTexts holds text. The account it sends is the UserName that LoginActivity saves. Only the
 * reply text "true" counts as success, and only then does confirming the dialog close the screen.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.entity.StaticString;
import com.miterel.magazine.entity.SurveryCodeResponse;
import com.miterel.magazine.http.SurveryRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.SharedPrefenceUtil;
import com.miterel.magazine.widget.AlertDialog;

import org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The assistant's screen for an inner code: four site pictures, each chosen with the system's
 * picker, and a note, uploaded for the logged-in account. The pictures travel as Base64 text.
 */
public class AddProjecPictureNewActivity extends BasicActivity {

	/**
	 * Order matters: position i here is entry i of picTexts and the request code of that slot's
	 * picker, so adding a slot means growing picTexts too.
	 */
	private final int[] picIds = { R.id.add_pic_01, R.id.add_pic_02, R.id.add_pic_03, R.id.add_pic_04 };
	/**
	 * An entry stays null until an image has been read for its slot; submit looks for null to find
	 * missing pictures.
	 */
	private final String[] picTexts = new String[4];
	private EditText noteEdit;
	private SurveryCodeResponse codeResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_project_pic_main);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("上传现场图片");
		navigationBar.displayRightText();
		navigationBar.tv_rightText.setText("提交");
		noteEdit = (EditText) findViewById(R.id.add_pic_note_edit);
		// submit reads the survey id from this object, so the screen needs the "survery" extra.
		codeResponse = (SurveryCodeResponse) getIntent().getSerializableExtra("survery");
	}

	@Override
	protected void initListener() {
		super.initListener();
		navigationBar.rl_bar_right_text.setOnClickListener(this);
		for (int id : picIds) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.rl_bar_right_text) {
			submit();
		}
		// The slot index is the request code: for example, a tap on add_pic_03 starts the picker
		// with code 2.
		for (int i = 0; i < picIds.length; i++) {
			if (v.getId() == picIds[i]) {
				Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
				pick.setType("image/*");
				startActivityForResult(pick, i);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results without a URI are ignored, and so are codes at or above
		// picIds.length, so picTexts is never indexed out of range.
		if (resultCode != RESULT_OK || data == null || data.getData() == null || requestCode >= picIds.length) {
			return;
		}
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Reads the whole stream into memory in 8 KB chunks; the same bytes feed both the
			// Base64 text and the preview decode.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			byte[] bytes = out.toByteArray();
			// Picking a slot again overwrites its entry, so only the latest choice is uploaded.
			picTexts[requestCode] = Base64.encodeBase64String(bytes);
			// The preview is decoded at about 240 pixels, so a large photo does not fill memory.
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// This first pass only fills outWidth and outHeight and does not allocate pixels.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
			// Integer division gives the step: a 4000 by 3000 photo gives 4000 / 240 = 16, and
			// anything under 480 pixels on its longer side gives 0 or 1, which decodes at full
			// size.
			opts.inSampleSize = Math.max(1, Math.max(opts.outWidth, opts.outHeight) / 240);
			opts.inJustDecodeBounds = false;
			((ImageView) findViewById(picIds[requestCode]))
					.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts));
		} catch (IOException e) {
			// The entry is assigned only after a complete read, so on failure the slot keeps any
			// earlier picture.
			Toast.makeText(this, "图片读取失败!", Toast.LENGTH_SHORT).show();
		}
	}

	private void submit() {
		for (String pic : picTexts) {
			if (pic == null) {
				Toast.makeText(this, "请选择四张现场图片!", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// The account is whatever UserName was last saved; this screen does not check the login
		// state.
		String account = SharedPrefenceUtil.getStringFromShares(getApplicationContext(), StaticString.UserFile,
				StaticString.UserName);
		new SurveryRequest().addProjectPic(account, codeResponse.getSurvey().getSurveyId(),
				noteEdit.getText().toString().trim(), picTexts[0], picTexts[1], picTexts[2], picTexts[3],
				new RequestCallback() {
					@Override
					public void onSuccess(String msg) {
						// Any reply other than the exact text "true" is shown as a failure.
						showNotice("true".equals(msg));
					}

					@Override
					public void onFailure(String errorCode, String errorMsg, String data) {
						showNotice(false);
					}
				});
	}

	private void showNotice(final boolean done) {
		// The dialog is not cancelable, so the user must press its button; after a failure the
		// screen stays open with its pictures for another try.
		new AlertDialog(this).builder().setMsg(done ? "上传成功!" : "上传失败，请稍后再试!").setCancelable(false)
				.setNegativeButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (done) {
							finish();
						}
					}
				}).show();
	}
}
