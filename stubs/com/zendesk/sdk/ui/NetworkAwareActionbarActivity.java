// Stand-in for Zendesk's support screen base (the SDK is not served): an Activity with an action
// bar (the manifest gives it a theme that has one).
package com.zendesk.sdk.ui;

import android.app.Activity;

public class NetworkAwareActionbarActivity extends Activity {
}
