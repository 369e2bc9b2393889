/*
 * Shows a member-agreement screen whose only control is a back button, and offers helpers that
 * fetch an XML document over HTTP and copy named string entries into an AgreementText. onCreate
 * builds the close listener before inflating the layout, then looks up the button, attaches that
 * listener and scales the button. parseAgreementXml calls downloadXml itself. Neither runs from
 * onCreate, and both block the calling thread for the whole request.
 */
package com.velnotro.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.model.MethodDef;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MemberAgreementActivity extends Activity {
	 private Button backButton;
	 private View.OnClickListener backListener; //關閉事件
	 private MethodDef.DisplayScale displayScale;//呈現比例
	
	private void initBackListener(){
		
		backListener=new MemberAgreementCloseListener(this);
	}
	
	/**
	 * Opens the URL, reads with a 3000 ms read timeout and parses the body as a DOM document. An
	 * exception of any kind is printed and leaves the result null. The disconnect in finally runs
	 * only after parse has consumed the stream.
	 */
	public Document downloadXml(String urls) {  
		
	Document doc = null;  
	HttpURLConnection conn = null;
    try {  
        URL url = new URL(urls);
        conn = (HttpURLConnection) url.openConnection();  
        conn.setReadTimeout(3000);  
        conn.connect();  
        InputStream is = conn.getInputStream();  
  
        DocumentBuilder builder = DocumentBuilderFactory.newInstance()  
                .newDocumentBuilder();  
        doc = builder.parse(is);  
  
    } catch (Exception e) {  
        e.printStackTrace();  
    } finally {
        // Also closes the response stream.
        if (conn != null) conn.disconnect();
    }
  
    return doc;  
}  
  
	
	
	/**
	 * Every string element anywhere in the document is matched on its name attribute against nine
	 * fixed names. Unknown names are skipped. An element without the attribute yields an empty
	 * name, which matches none of them. If a name repeats, the last occurrence wins.
	 */
	public AgreementText parseAgreementXml(String memberAgreement){
		AgreementText agreement=new AgreementText(this);		 
	    Document doc = downloadXml(memberAgreement);  
	    Element ele ;
	    // A failed download leaves every text empty.
	    if (doc == null) return agreement;
  
        NodeList node = doc.getElementsByTagName("string"); 
      
      
        for (int idx = 0; idx < node.getLength(); ++idx) {  
            ele = (Element) node.item(idx);  
              
            String name=ele.getAttribute("name");
           // Example: a string element named readme_terms_service with text A sets termsService to
           // "A"; getTextContent joins all nested text of the element.
           if(name.equals("readme_member_letter")){
            	agreement.memberLetter=ele.getTextContent(); 
            }
            if(name.equals("readme_personal_information")){
            	agreement.personalInformation=ele.getTextContent(); 
            }
           if(name.equals("readme_personal_information_word")){
            	agreement.personalInformationWord=ele.getTextContent(); 
            }
            if(name.equals("readme_member_consent")){
            	agreement.memberConsent=ele.getTextContent(); 
            }
           if(name.equals("readme_member_consent_word")){
            	agreement.memberConsentWord=ele.getTextContent(); 
            }
           if(name.equals("readme_privacy_policy")){
            	agreement.privacyPolicy=ele.getTextContent(); 
            }
           if(name.equals("readme_privacy_policy_word")){
            	agreement.privacyPolicyWord=ele.getTextContent(); 
            }
           if(name.equals("readme_terms_service")){
            	agreement.termsService=ele.getTextContent(); 
            }
           if(name.equals("readme_terms_service_word")){
            	agreement.termsServiceWord=ele.getTextContent(); 
            }
          
        }  
		return agreement; 
		
	}
	
	
	
	 @Override
	  public void onCreate(Bundle savedInstanceState) {  
	        super.onCreate(savedInstanceState);  
	        
	        //初始化事件
	        this.initBackListener();
      
	        //取得目前裝置解析度
	        this.displayScale = MethodDef.getDisplayScale(this);
	        
	        //加载xml布局
	        setContentView(LayoutRes.member_agreement_activity); 
	        
	        
	        //返回按鈕
	        backButton    =(Button) findViewById(IdRes.btnBack);
	      
	      
	        //註冊事件
	        backButton.setOnClickListener(backListener);
	    
	          
	        //呈現比例調整
	        MethodDef.setDisplayScale(333f, 65f, backButton, this.displayScale);
	        
	    } 
	  
	    @Override  
	    protected void onResume() {  
	        // Only delegates to the superclass, so the agreement text is not reloaded on resume.
	        super.onResume();  
	    }  
	     
}
