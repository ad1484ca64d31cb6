/*
 * Runs the first step of registration: it asks the server to text a code to the entered phone
 * number and keeps the code that comes back. On submit, RegisterPassActivity opens with the phone
 * number only when the typed code and number both equal the stored ones. A 60-second MyCount timer
 * disables the get-code text while a request is pending. A failed request or a closed screen stops
 * the timer.
 */
package com.miterel.magazine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;
import com.miterel.magazine.http.ForgetPassRequest;
import com.miterel.magazine.http.basic.RequestCallback;
import com.miterel.magazine.utils.PatternUtil;
import com.miterel.magazine.widget.AlertDialog;

public class RegisterCodeActivity extends BasicActivity {

	private EditText regUserNameeEdit,regPhoneCodeEdit;
	private TextView getPhoneCodeText;
	private Button regSubmitButton;
	
	/**
	 * resultCode and resultPhone hold the code the server returned and the number it was sent to,
	 * and they stay null until a send succeeds.
	 */
	private String phoneNumber,phoneCode, resultCode, resultPhone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_main);
	}

	@Override
	protected void initComp() {
		super.initComp();
		navigationBar.display();
		navigationBar.setTitle("注册新用户");

		regUserNameeEdit = (EditText) findViewById(R.id.register_phone_edit);
		regPhoneCodeEdit = (EditText) findViewById(R.id.register_phone_code_edit);
		getPhoneCodeText = (TextView) findViewById(R.id.register_get_phone_code);
		regSubmitButton = (Button) findViewById(R.id.register_submit);
		// no code has been received yet, so nothing can match
		resultCode = null;
	}

	@Override
	protected void initListener() {
		super.initListener();
		getPhoneCodeText.setOnClickListener(this);
		regSubmitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.register_get_phone_code:
			phoneNumber = regUserNameeEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(phoneNumber)){
                if (PatternUtil.isMobile(phoneNumber)){

                    // The timer starts before the request so the get-code text cannot be tapped
                    // again while it is pending; onFailure resets it.
                    mCount = new MyCount(60000, 1000);
                    mCount.start();
                    getCode(phoneNumber);
                }else {
                    Toast.makeText(getActivity(), " ", Toast.LENGTH_SHORT).show();
                }
            }else {
            	
                Toast.makeText(getActivity(), " ", Toast.LENGTH_SHORT).show();
            } 
			break;
		case R.id.register_submit:
			phoneNumber = regUserNameeEdit.getText().toString().trim();
			phoneCode = regPhoneCodeEdit.getText().toString().trim();
			
			if (!TextUtils.isEmpty(phoneCode)){
				
                if (PatternUtil.isMobile(phoneNumber)){
                	
                	// equals against a null resultCode is false, so a submit before any code
                	// arrives always shows the error. Requiring resultPhone also rejects a number
                	// edited after the code was sent.
                	if(phoneCode.equals(resultCode) && phoneNumber.equals(resultPhone)){
                		
                		Intent intent = new Intent(getActivity(), RegisterPassActivity.class);

                        intent.putExtra("phone",phoneNumber);

                        startActivity(intent);
                		
                	}else{
                		Toast.makeText(getActivity(), "验证码错误!", Toast.LENGTH_SHORT).show();
                	}
                }else {
                	
                    Toast.makeText(getActivity(), "手机号码格式不正确!", Toast.LENGTH_SHORT).show();
                }
            }else{
            	Toast.makeText(getActivity(), "验证码不能为空!", Toast.LENGTH_SHORT).show();
            } 
			
			break;
		}
	}
	private MyCount mCount;

    /**
     * Counts down 60000 ms in 1000 ms ticks. While it runs the get-code text is grey and not
     * clickable, and onFinish restores the blue clickable prompt.
     */
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        	getPhoneCodeText.setTextColor(getResources().getColor(R.color.text_default));
        	// Integer division floors, so 59400 ms left shows "59秒".
        	getPhoneCodeText.setText((millisUntilFinished / 1000) + "秒");
        	getPhoneCodeText.setClickable(false);
        }

        @Override
        public void onFinish() {
        	getPhoneCodeText.setTextColor(getResources().getColor(R.color.text_blue));
        	getPhoneCodeText.setText("获取验证码");
        	getPhoneCodeText.setClickable(true);
        }
    }
    
    
    public void getCode(String phone) {
        ForgetPassRequest registerRequest = new ForgetPassRequest();
        registerRequest.registerSmsCode(phone, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
            	
            	// The server reply is "false" when the send failed, "exist" when the account
            	// already exists, and anything else is taken as the code itself.
            	if("false".equals(data)){
            		 new AlertDialog(getActivity()).builder()
                     .setTitle("温馨提示").setMsg("验证码发送失败,稍后再试!").setCancelable(false)
                     .setNegativeButton("确定", new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                        	 // The dialog cannot be cancelled, so its button is the only way out,
                        	 // and that leaves this screen entirely.
                        	 finish();
                         }
                     })
                     .show();
            	}else if("exist".equals(data)){
            		new AlertDialog(getActivity()).builder()
                    .setTitle("温馨提示").setMsg("账号已存在!").setCancelable(true)
                    .setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
           	}else{
           		resultCode = data;
           		resultPhone = phone;
           		new AlertDialog(getActivity()).builder()
                    .setTitle("温馨提示").setMsg("验证码发送成功!").setCancelable(true)
                    .setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        	
                        }
                    })
                    .show();
           	}
            	
            }
            @Override
            public void onFailure(String errorCode, String errorMsg, String data) {
                // cancel stops further ticks, and the direct onFinish call restores the clickable
                // prompt at once instead of waiting out the 60 seconds.
                mCount.cancel();
                mCount.onFinish();
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCount stays null until a code is requested. Cancelling stops ticks from updating views
        // after the activity is destroyed.
        if (mCount != null) {
            mCount.cancel();
        }
    }
}
