/*
 * Bare platform Activity with no behaviour of its own.
 */
package com.ralbevex.eConnect.pages.common;

import android.app.Activity;

public class QRCodeScanActivity extends Activity {
}
