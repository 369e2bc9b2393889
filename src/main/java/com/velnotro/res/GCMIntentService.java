/*
 * Subclass of GCMIntentServiceBase whose only code calls the base constructor.
 */
package com.velnotro.res;

import com.calrelin.android.engine.GCMIntentServiceBase;

public class GCMIntentService extends GCMIntentServiceBase {
	public GCMIntentService() {
		super();
	}
}
