/*
 * Graph API callback for request deletion that shows a short toast on completion, whatever the
 * response holds; it keeps the activity only to reach its application context.
 */
package com.velnotro.api;

import android.app.Activity;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;

class DeleteRequestCallback implements Request.Callback {

     private final Activity activity;
     DeleteRequestCallback(Activity activity) {
         this.activity = activity;
      }
     @Override
     public void onCompleted(Response response) {
         // Show a toast
         Toast.makeText(activity.getApplicationContext(),
             "Request deleted",
             Toast.LENGTH_SHORT).show();
     }
 }
