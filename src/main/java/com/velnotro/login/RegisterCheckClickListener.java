/*
 * Dispatches clicks on the verification page by the Integer tag stored on each button. Tags other
 * than 102, 103 and 104 do nothing.
 */
package com.velnotro.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.velnotro.model.LoginLauncher;
import com.velnotro.model.MethodDef;

//****
//**** RegisterCheckView Button傾聽者，用來監聽註冊的觸發事件
//**** ID表示用來區分不同元件的按鈕
//**** 102：下一步按鈕，收起鍵盤後檢查輸入
//**** 103：認證碼的文字輸入框，收起鍵盤
//**** 104：重新進入註冊流程
//****
class RegisterCheckClickListener implements OnClickListener{
	final RegisterCheckView view;
	
	RegisterCheckClickListener(RegisterCheckView view){
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		// Each registered view must carry an Integer tag, because a missing tag fails the unboxing
		// cast.
		int id = (Integer) v.getTag();
		switch(id){
		case 102:
			MethodDef.hideKeyboard(view, view.checkEdit);
			view.submitVerification();
			break;
		case 103:
			MethodDef.hideKeyboard(view, view.checkEdit);
			break;
		case 104:
			LoginLauncher.startRegister(view);
			break;
		
		}
		
	}

}
