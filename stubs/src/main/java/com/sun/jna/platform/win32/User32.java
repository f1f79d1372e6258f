/*
 * Stand-in, on Linux, for jna-platform's User32 (Windows' user32.dll, which JNA cannot call here).
 * It keeps only what the program calls: low-level mouse hooks, which GetMessage runs for each press
 * and release of a mouse button that it sees on the X display.
 */
package com.sun.jna.platform.win32;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.jna.Pointer;
import com.sun.jna.platform.unix.X11;
import com.sun.jna.ptr.IntByReference;

public class User32 {
	public static final User32 INSTANCE = new User32();

	private final Map<Thread, List<WinUser.HHOOK>> handles = new HashMap<>();
	private final Map<WinUser.HHOOK, WinUser.HOOKPROC> hooks = new HashMap<>();
	private long lastHandle;

	/**
	 * Keeps the hook for the calling thread, ahead of the ones it already has, as Windows does.
	 */
	public synchronized WinUser.HHOOK SetWindowsHookEx(int idHook, WinUser.HOOKPROC lpfn, WinDef.HINSTANCE hMod,
			int dwThreadId) {
		WinUser.HHOOK hook = new WinUser.HHOOK();
		hook.setPointer(new Pointer(++lastHandle));
		handles.computeIfAbsent(Thread.currentThread(), t -> new ArrayList<>()).add(0, hook);
		hooks.put(hook, lpfn);
		return hook;
	}

	/**
	 * Calls the hook after hhk in its thread's chain, or returns 0 when none follows.
	 */
	public WinDef.LRESULT CallNextHookEx(WinUser.HHOOK hhk, int nCode, WinDef.WPARAM wParam, WinDef.LPARAM lParam) {
		List<WinUser.HHOOK> chain = chain();
		int next = chain.indexOf(hhk) + 1;
		if (next == 0 || next >= chain.size()) {
			return new WinDef.LRESULT(0);
		}
		return call(chain.get(next), nCode, wParam);
	}

	/**
	 * The thread's message loop: every few milliseconds it reads the buttons held on the X display
	 * and calls the first hook of the thread for each press and release. No message comes, so it
	 * does not return.
	 */
	public int GetMessage(WinUser.MSG lpMsg, WinDef.HWND hWnd, int wMsgFilterMin, int wMsgFilterMax) {
		X11 x11 = X11.INSTANCE;
		X11.Display display = x11.XOpenDisplay(null);
		X11.Window root = x11.XDefaultRootWindow(display);
		int[] masks = { X11.Button1Mask, X11.Button3Mask, X11.Button2Mask };
		int[] downs = { 0x201, 0x204, 0x207 }; // 左、右、中键按下，松开是加一
		IntByReference mask = new IntByReference();
		IntByReference any = new IntByReference();
		int old = 0;
		while (true) {
			x11.XQueryPointer(display, root, new X11.WindowByReference(), new X11.WindowByReference(), any, any, any,
					any, mask);
			for (int i = 0; i < masks.length; i++) {
				if ((mask.getValue() & masks[i]) != (old & masks[i])) {
					List<WinUser.HHOOK> chain = chain();
					if (!chain.isEmpty()) {
						int message = (mask.getValue() & masks[i]) != 0 ? downs[i] : downs[i] + 1;
						call(chain.get(0), 0, new WinDef.WPARAM(message));
					}
				}
			}
			old = mask.getValue();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				return -1;
			}
		}
	}

	private synchronized List<WinUser.HHOOK> chain() {
		return new ArrayList<>(handles.getOrDefault(Thread.currentThread(), new ArrayList<>()));
	}

	private WinDef.LRESULT call(WinUser.HHOOK hook, int nCode, WinDef.WPARAM wParam) {
		WinUser.HOOKPROC proc;
		synchronized (this) {
			proc = hooks.get(hook);
		}
		return ((WinUser.LowLevelKeyboardProc) proc).callback(nCode, wParam, new WinUser.KBDLLHOOKSTRUCT());
	}
}
