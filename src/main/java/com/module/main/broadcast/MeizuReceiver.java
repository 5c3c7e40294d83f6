package com.module.main.broadcast;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族消息通知广播<br>
 */
public class MeizuReceiver extends MeizuPushReceiver {
}
