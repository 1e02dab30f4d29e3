// A plain stand-in for the Umeng share service (com.umeng.socialize), which is not rebuilt.
package com.umeng.socialize.bean;

/**
 * Share targets.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
