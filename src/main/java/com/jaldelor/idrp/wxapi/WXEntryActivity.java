/*
 * An empty activity that inherits WeChat callback handling from Umeng's social library.
 */
package com.jaldelor.idrp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
