/*
 * Holds one low-level mouse hook. The listener must be added before startMouseHook installs it,
 * and getHook returns the handle the callback passes to CallNextHookEx.
 */
package com.weldarix;

import com.sun.jna.platform.win32.Kernel32;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinUser;

/**
 * 全局鼠标钩子：HookThread 的监听器作为低级鼠标钩子安装。
 */
class MouseHook {
	private WinUser.LowLevelKeyboardProc listener;
	private WinUser.HHOOK hook;

	public void addMouseHookListener(WinUser.LowLevelKeyboardProc listener) {
		this.listener = listener;
	}

	// 安装钩子，回调在安装线程的消息循环中运行
	public void startMouseHook() {
		hook = User32.INSTANCE.SetWindowsHookEx(WinUser.WH_MOUSE_LL, listener,
				Kernel32.INSTANCE.GetModuleHandle(null), 0);
	}

	public WinUser.HHOOK getHook() {
		return hook;
	}
}
