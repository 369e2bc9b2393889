package com.velnotro.login;

import android.view.View;
import android.view.View.OnClickListener;

//****
//**** RegisterPasswordView Button傾聽者，用來監聽註冊的觸發事件<br/><br/>
//**** [方法]<br/>
//**** onClick：點選會根據使用者按下的button而進行對應的動作<br/>
//****
class RegisterPasswordClickListener implements OnClickListener{
	final RegisterPasswordView view;
	
	RegisterPasswordClickListener(RegisterPasswordView view){
		this.view = view;
	}
	
	//****
	//**** 點選會根據使用者按下的button而進行對應的動作，
	//**** 目前按鈕的功能如下：
	//**** 102：註冊按鈕
	//****
	@Override
	public void onClick(View v) {
		int id = (Integer) v.getTag();
		switch(id){
		case 102:
			// hideKeyboards runs first and validatePassword second, so this order must be kept.
			view.hideKeyboards();
			view.validatePassword();
			break;
		}
	}

}
