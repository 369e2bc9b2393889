/*
 * Stand-in for the GCM client library's GCMRegistrar (no registry serves that library). register()
 * asks no server: it derives a registration id from the package and the sender ids and starts the
 * app's GCMBaseIntentService (the one its manifest declares) with it, as the GCM service's answer
 * would.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public final class GCMRegistrar {
	private GCMRegistrar() {
	}

	public static void register(Context context, String... senderIds) {
		String key = context.getPackageName() + "/" + TextUtils.join(",", senderIds);
		Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
		// The same package and sender ids always give the same id, unlike GCM's.
		intent.putExtra("registration_id", UUID.nameUUIDFromBytes(key.getBytes()).toString());
		try {
			for (ServiceInfo service : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services)
				if (GCMBaseIntentService.class.isAssignableFrom(Class.forName(service.name)))
					context.startService(intent.setClassName(context, service.name));
		} catch (Exception e) {
			Log.e("GCMRegistrar", "no GCMBaseIntentService in the manifest", e);
		}
	}
}
