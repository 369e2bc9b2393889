/*
 * Subclass of FKBaseActivity that adds nothing, so all its behavior is inherited.
 */
package com.velnotro.res;

import com.calrelin.android.farawaykingdom.FKBaseActivity;

public class MainActivity extends FKBaseActivity {
}
